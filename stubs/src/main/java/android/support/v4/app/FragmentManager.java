/*
 * Stand-in for the Android support library (support-v4) FragmentManager. It does the work plainly:
 * every transaction runs at once on the calling thread.
 */
package android.support.v4.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment manager of an activity (parent null) or of a parent fragment (its child manager).
 * Adding runs onAttach, onCreate(null), onCreateView, puts the view into its container and, when the
 * host is resumed, onResume(). Child fragments follow their parent: resumed, paused and destroyed
 * with it.
 */
public class FragmentManager {

    private final Activity activity;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    boolean resumed;

    FragmentManager(Activity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        // Searches from the first added; the library searches from the last, so duplicate tags
        // give a different fragment.
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    /**
     * The container is looked up in the activity, or in the parent fragment's view.
     */
    void add(int containerViewId, Fragment fragment, String tag) {
        View container = parent != null ? parent.getView().findViewById(containerViewId) : activity.findViewById(containerViewId);
        // A missing container gives NullPointerException at addView; the library throws
        // IllegalArgumentException.
        add((ViewGroup) container, fragment, tag);
    }

    void add(ViewGroup container, Fragment fragment, String tag) {
        Activity host = parent != null ? parent.getActivity() : activity;
        fragment.tag = tag;
        fragment.added = true;
        fragment.activity = host;
        added.add(fragment);
        fragment.onAttach(host);
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        if (resumed) {
            resume(fragment);
        }
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    void remove(Fragment fragment) {
        pause(fragment);
        if (fragment.children != null) {
            fragment.children.destroy();
        }
        fragment.onDestroyView();
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
        fragment.onDestroy();
        fragment.onDetach();
        fragment.added = false;
        fragment.activity = null;
        added.remove(fragment);
    }

    void resume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(added)) {
            resume(fragment);
        }
    }

    void pause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(added)) {
            pause(fragment);
        }
    }

    void destroy() {
        for (Fragment fragment : new ArrayList<>(added)) {
            remove(fragment);
        }
    }

    // 父先恢复，子随后
    private void resume(Fragment fragment) {
        if (!fragment.resumed) {
            fragment.resumed = true;
            fragment.onResume();
        }
        if (fragment.children != null) {
            fragment.children.resume();
        }
    }

    // 子先暂停，父随后
    private void pause(Fragment fragment) {
        if (fragment.children != null) {
            fragment.children.pause();
        }
        if (fragment.resumed) {
            fragment.resumed = false;
            fragment.onPause();
        }
    }
}
