/*
 * Stand-in for the Android support library (support-v4) FragmentActivity. It does the work plainly:
 * it owns a fragment manager and passes its resume, pause and destroy on to the fragments.
 */
package android.support.v4.app;

import android.app.Activity;

/**
 * An activity that hosts support fragments.
 */
public class FragmentActivity extends Activity {

    private FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this, null);
        }
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No onStart or onStop reaches fragments, unlike the library.
        getSupportFragmentManager().resume();
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().destroy();
        super.onDestroy();
    }
}
