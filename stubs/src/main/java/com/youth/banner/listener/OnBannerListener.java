/*
 * Stand-in for the youth Banner library's click listener. It does the work plainly.
 */
package com.youth.banner.listener;

/**
 * Told the 0-based position of a tapped banner page.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
