/*
 * Loads images into ImageViews with Glide. Every URL overload funnels into one load method, which
 * resolves relative paths through ApiClient.url and applies the placeholder. For a positive
 * radius, it center-crops the image and then rounds the chosen corners with a private
 * BitmapTransformation. A separate overload loads local resource images without any
 * transformation.
 */
package com.zalnevel.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zalnevel.shoppingguide.util.net.ApiClient;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions.CornerMode;

/**
 * 图片加载（Glide）：所有按网址加载的名字都走 load(Context, String, int, int, CornerMode, ImageView)
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * 加载网址图片到view；radiusPx大于0时按mode给对应的角加圆角
     *
     * @param url         完整网址，或数据服务上的相对路径
     * @param placeholder 占位图资源id，0为无
     */
    public static void load(Context context, String url, int placeholder, int radiusPx, CornerMode mode, ImageView view) {
        Context appContext = context.getApplicationContext();
        // Using the application context makes Glide follow the application's lifecycle, so the
        // request is not paused or cancelled when an Activity stops.
        DrawableRequestBuilder<String> request = Glide.with(appContext).load(ApiClient.url(appContext, url)).placeholder(placeholder);
        if (radiusPx > 0) {
            // CenterCrop runs first so that the corners are rounded on the cropped bitmap, whose
            // edges are the visible ones; a radius of 0 or less loads the image unchanged.
            request = request.transform(new CenterCrop(appContext), new CornerTransformation(appContext, radiusPx, mode));
        }
        request.into(view);
    }

    /**
     * 加载本地资源图片
     */
    public static void load(Context context, int resId, ImageView view) {
        Glide.with(context.getApplicationContext()).load(resId).into(view);
    }

    public static void load(Context context, String url, ImageView view) {
        // Plain load: no placeholder and zero radius, so the ALL mode has no effect.
        load(context, url, 0, 0, CornerMode.ALL, view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, 0, 0, CornerMode.ALL, view);
    }

    /**
     * loadImage, loadCornerImage, loadRoundCorner, loadRounded and display all make the same call
     * with the same arguments.
     */
    public static void loadImage(Context context, String url, int placeholder, int radiusPx, CornerMode mode, ImageView view) {
        load(context, url, placeholder, radiusPx, mode, view);
    }

    public static void loadCornerImage(Context context, String url, int placeholder, int radiusPx, CornerMode mode, ImageView view) {
        load(context, url, placeholder, radiusPx, mode, view);
    }

    public static void loadRoundCorner(Context context, String url, int placeholder, int radiusPx, CornerMode mode, ImageView view) {
        load(context, url, placeholder, radiusPx, mode, view);
    }

    public static void loadRounded(Context context, String url, int placeholder, int radiusPx, CornerMode mode, ImageView view) {
        load(context, url, placeholder, radiusPx, mode, view);
    }

    public static void display(Context context, String url, int placeholder, int radiusPx, CornerMode mode, ImageView view) {
        load(context, url, placeholder, radiusPx, mode, view);
    }

    /**
     * 按CornerMode把位图的对应角裁成圆角
     */
    private static class CornerTransformation extends BitmapTransformation {
        /**
         * Corner radius in pixels, applied to both axes of each rounded corner.
         */
        private final int radius;
        private final CornerMode mode;

        CornerTransformation(Context context, int radius, CornerMode mode) {
            super(context);
            this.radius = radius;
            this.mode = mode;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            // Reuses a pooled bitmap of the source's size when one is available; ARGB_8888 keeps
            // an alpha channel for the cut-away corners.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            float r = radius;
            float[] radii; // 左上、右上、右下、左下，各为(x, y)
            // ALL, like any mode not listed, takes the default branch and rounds all four corners.
            // Example: radius 8 with TOP_RIGHT gives {0, 0, 8, 8, 0, 0, 0, 0}.
            switch (mode) {
                case TOP:
                    radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                    break;
                case TOP_RIGHT:
                    radii = new float[]{0, 0, r, r, 0, 0, 0, 0};
                    break;
                case BOTTOM_RIGHT:
                    radii = new float[]{0, 0, 0, 0, r, r, 0, 0};
                    break;
                default:
                    radii = new float[]{r, r, r, r, r, r, r, r};
                    break;
            }
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The shader paints source pixels only inside the rounded path, and anti-aliasing
            // smooths the curved edges. The output keeps the source size rather than outWidth and
            // outHeight.
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys its cache on this id, so radius and mode are included to keep differently
            // rounded copies of the same image apart.
            return "CornerTransformation(radius=" + radius + ", mode=" + mode + ")";
        }
    }
}
