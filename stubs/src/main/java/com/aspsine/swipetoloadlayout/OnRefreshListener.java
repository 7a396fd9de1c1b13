/*
 * Stand-in for the SwipeToLoadLayout library's OnRefreshListener. It does the work plainly.
 */
package com.aspsine.swipetoloadlayout;

/**
 * Told when a refresh starts.
 */
public interface OnRefreshListener {
    void onRefresh();
}
