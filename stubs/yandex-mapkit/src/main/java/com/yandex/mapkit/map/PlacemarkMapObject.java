// A plain stand-in for Yandex MapKit (stubs/yandex-mapkit): only the members the app calls. Not the real SDK.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

/** A marker put on the map. */
public final class PlacemarkMapObject {
    private Point geometry;
    private ImageProvider icon;

    PlacemarkMapObject() {}

    public Point getGeometry() { return geometry; }

    public void setGeometry(Point geometry) { this.geometry = geometry; }

    public ImageProvider getIcon() { return icon; }

    public void setIcon(ImageProvider icon) { this.icon = icon; }
}
