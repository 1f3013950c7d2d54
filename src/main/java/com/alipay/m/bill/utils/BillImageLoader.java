/*
 * Decodes a bitmap from the app's assets by path through the Context's AssetManager, returning
 * null when it can't.
 */
package com.alipay.m.bill.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the bank logos bundled in the module's assets.
 */
public class BillImageLoader {

    /**
     * A missing asset makes open throw IOException, which yields null, so the caller leaves the
     * image hidden.
     */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        AssetManager am = context.getAssets();
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = am.open(assetPath);
            // decodeStream also returns null for data it can't decode, so null covers both a
            // missing and an unreadable asset.
            bitmap = BitmapFactory.decodeStream(is);
        }catch (IOException ex){

        }
        return bitmap;
    }
}
