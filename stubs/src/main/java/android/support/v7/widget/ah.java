/*
 * Stand-in for a class of the Android support library (recyclerview-v7) under its obfuscated name
 * ah. It does the work plainly: it only holds a_2, the layout params of RecyclerView items.
 */
package android.support.v7.widget;

/**
 * Holder of the item layout params a_2.
 */
public class ah {

    /**
     * RecyclerView.LayoutParams under its obfuscated name.
     */
    public static class a_2 extends RecyclerView.LayoutParams {
        public a_2(int width, int height) {
            super(width, height);
        }
    }
}
