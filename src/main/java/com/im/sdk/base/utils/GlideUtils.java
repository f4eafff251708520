/*
 * Loads images into an ImageView with Glide, giving a circle crop, center crop, or center crop
 * with rounded corners. Every overload ends in one of the two loadImg methods, and rounded()
 * builds the corner options. The placeholder and error images are the defaults unless they are
 * passed in.
 */
package com.im.sdk.base.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.im.sdk.R;

/**
 * Image loading with the app's placeholders. Radii are in dp.
 */
public class GlideUtils {

    /** isCircle crops to a circle; otherwise the corners are rounded by radius. */
    public static void loadImg(ImageView iv, String url, int radius, boolean isCircle) {
        // With isCircle the radius is ignored.
        RequestOptions options = isCircle ? RequestOptions.bitmapTransform(new CircleCrop()) : rounded(iv, radius);
        // The same default avatar serves as both placeholder and error image.
        Glide.with(iv).load(url).apply(options.placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default)).into(iv);
    }

    public static void loadImg(ImageView iv, String url, int placeholder, int error, int radius) {
        Glide.with(iv).load(url).apply(rounded(iv, radius).placeholder(placeholder).error(error)).into(iv);
    }

    public static void loadAvatarImg(ImageView iv, String url) {
        // Radius 0 with isCircle true gives a circular avatar.
        loadImg(iv, url, 0, true);
    }

    public static void loadAvatarImg(ImageView iv, String url, int radius) {
        loadImg(iv, url, R.mipmap.ic_avatar_default, R.mipmap.ic_avatar_default, radius);
    }

    /** For list rows (RecyclerView): same as loadImg with rounded corners. */
    public static void loadImgByRv(ImageView iv, String url, int radius) {
        // List rows use the error icon as the placeholder as well as the error image.
        loadImg(iv, url, R.mipmap.ic_error_default, R.mipmap.ic_error_default, radius);
    }

    public static void loadImgByRv(ImageView iv, String url, int placeholder, int error, int radius) {
        loadImg(iv, url, placeholder, error, radius);
    }

    public static void loadRoundImg(ImageView iv, String url, int placeholder, int error, int radius) {
        loadImg(iv, url, placeholder, error, radius);
    }

    private static RequestOptions rounded(ImageView iv, int radius) {
        // A zero or negative radius gives plain center crop with square corners.
        if (radius <= 0) {
            return RequestOptions.bitmapTransform(new CenterCrop());
        }
        // dp becomes pixels for the view's screen: 8 dp at density 3 is 24 px.
        int px = Dimens.dpToPx(iv.getContext(), radius);
        // CenterCrop runs first, so the corners are rounded on the image already cropped to the
        // view.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px));
    }
}
