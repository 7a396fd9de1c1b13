/*
 * Stand-in for the Android support library (support-v4) FragmentManager. The name exists because
 * Glide links it; the app uses its subclass h, which does the work plainly.
 */
package android.support.v4.app;

/**
 * Base type of the fragment manager h.
 */
public abstract class FragmentManager {
}
