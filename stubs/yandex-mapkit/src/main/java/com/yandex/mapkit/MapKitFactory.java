// A plain stand-in for Yandex MapKit (stubs/yandex-mapkit): only the members the app calls. Not the real SDK.
package com.yandex.mapkit;

import android.content.Context;

/** The MapKit session: started and stopped with the screen that shows a map. */
public final class MapKitFactory {
    private static final MapKitFactory INSTANCE = new MapKitFactory();
    private int started;

    public static MapKitFactory getInstance() { return INSTANCE; }

    /** Readies MapKit for the app; this stand-in has nothing to ready. */
    public static void initialize(Context context) {}

    public void onStart() { started++; }

    public void onStop() { if (started > 0) started--; }

    /** True between onStart and the matching onStop. */
    public boolean isStarted() { return started > 0; }
}
