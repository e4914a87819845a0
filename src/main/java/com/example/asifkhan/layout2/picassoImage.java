package com.example.asifkhan.layout2;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads product and banner images from their urls into image views through Picasso.
 */
public class picassoImage {

    public static void downloadImage(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }

    // slider pages are filled edge to edge
    public static void downloadSliderImage(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).fit().centerCrop().into(imageView);
    }
}
