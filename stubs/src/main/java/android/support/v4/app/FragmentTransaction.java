/*
 * Stand-in for the Android support library (support-v4) FragmentTransaction. It does the work
 * plainly: commit runs the steps at once, in order, on the calling thread.
 */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of add/show/hide/remove steps for one manager.
 */
public class FragmentTransaction {

    private final FragmentManager manager;
    private final List<Runnable> steps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        steps.add(() -> manager.add(containerViewId, fragment, tag));
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction show(Fragment fragment) {
        steps.add(() -> manager.setHidden(fragment, false));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        steps.add(() -> manager.setHidden(fragment, true));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        steps.add(() -> manager.remove(fragment));
        return this;
    }

    /**
     * Runs the steps; returns -1 as no back stack is kept.
     */
    public int commit() {
        for (Runnable step : steps) {
            step.run();
        }
        // A second commit runs nothing; the library throws IllegalStateException on it.
        steps.clear();
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
