package com.melnolor.MelnolorRouter.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picture scaled down (by a power of two) to about maxWidth x maxHeight.
 */
public class ImageCompress {

    public static class CompressOptions {
        public int maxWidth;
        public int maxHeight;
        /** picture from the gallery */
        public Uri uri;
        /** picture file path */
        public String url;
    }

    /** @return the bitmap, null when the picture cannot be read */
    public Bitmap compressFromUri(Context context, CompressOptions options) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(options.uri);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            in = context.getContentResolver().openInputStream(options.uri);
            // The first stream was used up by the bounds pass, so a second one is opened for the
            // real decode.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, sampled(bounds, options));
            in.close();
            return bitmap;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** @return the bitmap, null when the file cannot be read */
    public Bitmap compressFromUrl(Context context, CompressOptions options) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(options.url, bounds);
        // With no try here, an unreadable file makes decodeFile return null rather than throw.
        return BitmapFactory.decodeFile(options.url, sampled(bounds, options));
    }

    private static BitmapFactory.Options sampled(BitmapFactory.Options bounds, CompressOptions options) {
        int sample = 1;
        // Doubles while the halved size still reaches the limit: 4000x3000 with max 1000x1000
        // gives 4, so a 1000x750 bitmap. A limit of 0 or less is ignored, and unknown bounds keep
        // 1.
        while ((options.maxWidth > 0 && bounds.outWidth / (sample * 2) >= options.maxWidth)
                || (options.maxHeight > 0 && bounds.outHeight / (sample * 2) >= options.maxHeight)) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        return decode;
    }
}
