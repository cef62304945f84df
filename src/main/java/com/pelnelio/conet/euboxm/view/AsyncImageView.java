package com.pelnelio.conet.euboxm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.Request;

/**
 * An ImageView that shows either a resource named as "drawable://" plus its id, or an http(s)
 * image loaded through Glide and cropped round (a circle, or a rectangle with round corners).
 */
public class AsyncImageView extends AppCompatImageView {

    private static final String DRAWABLE_PREFIX = "drawable://";

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the image cropped to a circle of size by size pixels.
     */
    public void loadUrlHeadRound(String url, int size) {
        load(url, size, size, -1);
    }

    /**
     * Shows the image cropped to width by height pixels with corners of the given radius.
     */
    public void loadUrlRectRound(String url, int width, int height, int radius) {
        load(url, width, height, radius);
    }

    private void load(String url, int width, int height, int radius) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith(DRAWABLE_PREFIX)) {
            // A load still pending on this view would replace the resource when it ends.
            if (getTag() instanceof Request) {
                Glide.clear(this);
            }
            setImageResource(Integer.parseInt(url.substring(DRAWABLE_PREFIX.length())));
            return;
        }
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(getContext())
                .load(url)
                .asBitmap()
                .transform(new RoundTransformation(getContext(), radius))
                .dontAnimate();
        // Without a size given, Glide takes the size of this view.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(this);
    }

    /**
     * Centre-crops the bitmap to the requested size and rounds it: a circle when radius is
     * negative, round corners of radius pixels otherwise.
     */
    private static class RoundTransformation extends BitmapTransformation {

        private final int radius;

        RoundTransformation(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            }
            float scale = Math.max((float) outWidth / toTransform.getWidth(),
                    (float) outHeight / toTransform.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((outWidth - toTransform.getWidth() * scale) / 2f,
                    (outHeight - toTransform.getHeight() * scale) / 2f);
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            float r = radius < 0 ? Math.min(outWidth, outHeight) / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, outWidth, outHeight), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            return "AsyncImageView.RoundTransformation" + radius;
        }
    }
}
