// A plain stand-in for Yandex MapKit (stubs/yandex-mapkit): only the members the app calls. Not the real SDK.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

/** An image for a marker. */
public final class ImageProvider {
    private final Bitmap image;

    private ImageProvider(Bitmap image) { this.image = image; }

    public static ImageProvider fromBitmap(Bitmap bitmap) { return new ImageProvider(bitmap); }

    public Bitmap getImage() { return image; }
}
