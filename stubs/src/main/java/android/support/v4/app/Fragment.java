/*
 * Stand-in for the Android support library (support-v4) Fragment. It does the work plainly: the
 * FragmentManager attaches it, creates its view, resumes, pauses and destroys it.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment: arguments, its host activity, its view and its life-cycle callbacks.
 */
public class Fragment {

    Bundle arguments;
    Activity activity;
    View view;
    String tag;
    FragmentManager children;
    boolean added, hidden, resumed;
    private boolean userVisibleHint = true;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Created on first use; its containers are looked up in this fragment's view.
     */
    public FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(null, this);
            children.resumed = resumed;
        }
        return children;
    }

    public View getView() {
        return view;
    }

    public boolean isAdded() {
        return added;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isResumed() {
        return resumed;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void startActivity(Intent intent) {
        // Without a host this throws NullPointerException; the library throws
        // IllegalStateException.
        getActivity().startActivity(intent);
    }

    /* 生命周期回调，由 FragmentManager 依次调用 */

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }
}
