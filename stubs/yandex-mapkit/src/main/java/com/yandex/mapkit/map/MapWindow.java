// A plain stand-in for Yandex MapKit (stubs/yandex-mapkit): only the members the app calls. Not the real SDK.
package com.yandex.mapkit.map;

/** The window a map view shows its map in. */
public final class MapWindow {
    private final Map map = new Map();

    public Map getMap() { return map; }
}
