// Stand-in for androidx.fragment's FragmentManager (not served by any registry here): wraps the framework android.app.FragmentManager that DialogFragment.show commits to.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager framework;

    public FragmentManager(android.app.FragmentManager framework) { this.framework = framework; }

    public boolean isStateSaved() { return framework.isStateSaved(); }
}
