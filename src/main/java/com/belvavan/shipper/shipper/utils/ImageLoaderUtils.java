/*
 * Loads images into ImageViews with Glide, always scaled with fitCenter. The methods differ only
 * in how they build the URL and in their caching and placeholder options. Each one goes through
 * the application context, so requests are tied to the application lifecycle rather than to the
 * calling screen.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Description: 图片加载方法封装
 */
public class ImageLoaderUtils {

    /**
     * Shared by loadImage and loadImageSpendBaseurl. The other two methods build their own
     * options.
     */
    static RequestOptions options = new RequestOptions().fitCenter();

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Passing the application context means the request is not cancelled when the calling
        // activity is destroyed.
        Glide.with(context.getApplicationContext()).load(url).apply(options).into(imageView);

    }

    public static void loadImageSpendBaseurl(Context context, String url, ImageView imageView) {
        // Passes the string through StringUtils.getUrlFromStr before loading, and the result of
        // that call is what is fetched.
        Glide.with(context.getApplicationContext()).load(StringUtils.getUrlFromStr(url)).apply(options).into(imageView);

    }

    public static void loadImageWithoutCache(Context context, String url, ImageView imageView) {
        // Skips both disk and memory caches, so every call fetches the image again.
        RequestOptions noCacheOptions = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(context.getApplicationContext()).load(url).apply(noCacheOptions).into(imageView);
    }

    public static void loadImageWithPalceHolder(Context context, String url, int palceHolderResId, ImageView imageView) {
        // Uses the same resource as placeholder, error and fallback images. Fallback is used when
        // the URL is null. Disk cache ALL stores both the source and the transformed images.
        RequestOptions placeHolderOptions = new RequestOptions().fitCenter().placeholder(palceHolderResId).error(palceHolderResId).fallback(palceHolderResId).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context.getApplicationContext()).load(url).apply(placeHolderOptions).into(imageView);
    }
}
