// Stand-in for androidx.fragment's DialogFragment (not served by any registry here): drives a framework android.app.DialogFragment (Host) that the framework FragmentManager shows, forwarding its callbacks here.
// It cannot extend the framework class: android.app.Fragment.getChildFragmentManager() is final and returns the framework type.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("deprecation")
public class DialogFragment {
    private Host host = new Host();

    public DialogFragment() { host.owner = this; }

    // As androidx does when the activity is recreated: a new fragment of the same class, made by its empty public constructor.
    static DialogFragment instantiate(Host host, String clase) {
        try {
            DialogFragment fragment = (DialogFragment) Class.forName(clase).getConstructor().newInstance();
            fragment.host = host;
            host.owner = fragment;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + clase + ": make sure it has an empty constructor that is public", e);
        }
    }

    public static final class Host extends android.app.DialogFragment {
        DialogFragment owner;

        @Override public void onCreate(Bundle state) {
            if (owner == null) DialogFragment.instantiate(this, state.getString("owner"));
            owner.onCreate(state);
        }
        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            owner.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        @Override public void onSaveInstanceState(Bundle state) {
            super.onSaveInstanceState(state);
            // The class name shares the Bundle with the fragment's own state and is written first,
            // so a subclass that puts its own "owner" key in onSaveInstanceState replaces it;
            // androidx keeps no such key in that Bundle.
            state.putString("owner", owner.getClass().getName());
            owner.onSaveInstanceState(state);
        }
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return owner.onCreateView(inflater, container, state); }
        @Override public Dialog onCreateDialog(Bundle state) { return owner.onCreateDialog(state); }
        @Override public void onStart() { owner.onStart(); }
        @Override public void onResume() { owner.onResume(); }
        @Override public void onPause() { owner.onPause(); }
        @Override public void onDestroy() { owner.onDestroy(); }
        @Override public void onLowMemory() { owner.onLowMemory(); }

        void superCreate(Bundle state) { super.onCreate(state); }
        Dialog superCreateDialog(Bundle state) { return super.onCreateDialog(state); }
        void superStart() { super.onStart(); }
        void superResume() { super.onResume(); }
        void superPause() { super.onPause(); }
        void superDestroy() { super.onDestroy(); }
        void superLowMemory() { super.onLowMemory(); }
    }

    public void onCreate(Bundle savedInstanceState) { host.superCreate(savedInstanceState); }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onSaveInstanceState(Bundle outState) {}
    public Dialog onCreateDialog(Bundle savedInstanceState) { return host.superCreateDialog(savedInstanceState); }
    public void onStart() { host.superStart(); }
    public void onResume() { host.superResume(); }
    public void onPause() { host.superPause(); }
    public void onDestroy() { host.superDestroy(); }
    public void onLowMemory() { host.superLowMemory(); }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    // Commits to the framework manager and runs the transaction at once, so the dialog is showing when show() returns.
    public void show(FragmentManager manager, String tag) {
        host.show(manager.framework, tag);
        manager.framework.executePendingTransactions();
    }

    public void dismiss() { host.dismiss(); }
    public void requestPermissions(String[] permissions, int requestCode) { host.requestPermissions(permissions, requestCode); }
    public Dialog getDialog() { return host.getDialog(); }
    public boolean isVisible() { return host.isVisible(); }
    public Activity getActivity() { return host.getActivity(); }
    public Resources getResources() { return host.getResources(); }
    public String getString(int resId) { return host.getString(resId); }
    public void startActivity(Intent intent) { host.startActivity(intent); }
    /**
     * This returns a new wrapper on each call, whereas androidx returns the same child
     * FragmentManager object each time, so comparing two results by identity differs here.
     */
    public FragmentManager getChildFragmentManager() { return new FragmentManager(host.getChildFragmentManager()); }

    public Context requireContext() {
        if (host.getContext() == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host.getContext();
    }

    public Activity requireActivity() {
        if (host.getActivity() == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host.getActivity();
    }
}
