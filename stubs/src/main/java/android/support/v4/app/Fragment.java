/*
 * Stand-in for the Android support library (support-v4) Fragment. It does the work plainly: the
 * manager h attaches it, creates its view, resumes, pauses and destroys it.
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
 * A fragment: arguments, its host activity, its view and its life-cycle callbacks. Where the app
 * calls a member by an obfuscated name too, both names exist and the obfuscated one calls the plain
 * one, so that an override of either runs.
 */
public class Fragment {

    Bundle arguments;
    Activity activity;
    View view;
    String tag;
    h children;
    boolean added, hidden, resumed;
    private boolean userVisibleHint = true;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    // setArguments
    public void g(Bundle args) {
        setArguments(args);
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Activity getActivity() {
        return activity;
    }

    // getActivity
    public Activity n() {
        return getActivity();
    }

    public Context getContext() {
        return activity;
    }

    // getContext
    public Context aj_() {
        return getContext();
    }

    /**
     * Created on first use; its containers are looked up in this fragment's view.
     */
    public h getChildFragmentManager() {
        if (children == null) {
            children = new h(null, this);
            children.resumed = resumed;
        }
        return children;
    }

    // getChildFragmentManager
    public h q() {
        return getChildFragmentManager();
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
        getActivity().startActivity(intent);
    }

    /* 生命周期回调，由 h 依次调用 */

    public void onAttach(Context context) {
    }

    // onCreate
    public void b(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onResume
    public void r_() {
        onResume();
    }

    public void onResume() {
    }

    // onPause
    public void s_() {
        onPause();
    }

    public void onPause() {
    }

    // onDestroyView
    public void h() {
        onDestroyView();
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
