/*
 * Wraps Glide for loading a url into an ImageView.
 */
package cn.com.ixsarex.zhongye.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.com.ixsarex.zhongye.R;

import com.bumptech.glide.Glide;

/**
 * Loads images by url.
 */
public class ImageUtil {

    /** Loads the url into the view; a plain placeholder shows while loading and on error. */
    public static void loadErrorImageView(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the context's lifecycle. The line colour fills the view
        // while the image loads and when the url fails.
        Glide.with(context).load(url).placeholder(R.color.line).error(R.color.line).into(imageView);
    }
}
