// A plain stand-in for Yandex MapKit (stubs/yandex-mapkit): only the members the app calls. Not the real SDK.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.widget.FrameLayout;
import com.yandex.mapkit.map.MapWindow;

/** The map's view: holds the map window; this stand-in draws nothing. */
public class MapView extends FrameLayout {
    private final MapWindow mapWindow = new MapWindow();
    private boolean started;

    public MapView(Context context) { super(context); }

    public MapWindow getMapWindow() { return mapWindow; }

    public void onStart() { started = true; }

    public void onStop() { started = false; }

    /** True between onStart and onStop. */
    public boolean isStarted() { return started; }
}
