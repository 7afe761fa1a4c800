// A plain stand-in for Yandex MapKit (stubs/yandex-mapkit): only the members the app calls. Not the real SDK.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polyline;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The lines and markers on a map, in the order they were added. */
public final class MapObjectCollection {
    private final List<Object> objects = new ArrayList<>();

    MapObjectCollection() {}

    public void clear() { objects.clear(); }

    public PolylineMapObject addPolyline(Polyline polyline) {
        PolylineMapObject line = new PolylineMapObject(polyline);
        objects.add(line);
        return line;
    }

    public PlacemarkMapObject addPlacemark() {
        PlacemarkMapObject placemark = new PlacemarkMapObject();
        objects.add(placemark);
        return placemark;
    }

    /** Everything on the map (PolylineMapObject and PlacemarkMapObject items). */
    public List<Object> getObjects() { return Collections.unmodifiableList(objects); }
}
