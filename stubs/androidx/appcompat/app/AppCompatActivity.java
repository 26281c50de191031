// Stand-in for androidx.appcompat's AppCompatActivity (not served by any registry here): a framework Activity whose support fragment manager and action bar are the framework's own.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragments;

    @SuppressWarnings("deprecation")
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(getFragmentManager());
        return fragments;
    }

    /**
     * Returns the framework ActionBar here, not AppCompat's ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
