// A plain stand-in for Yandex MapKit (stubs/yandex-mapkit): only the members the app calls. Not the real SDK.
package com.yandex.mapkit.map;

/** A map: its objects and its camera. */
public final class Map {
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition;

    public MapObjectCollection getMapObjects() { return mapObjects; }

    public void move(CameraPosition position) { cameraPosition = position; }

    /** The last position moved to, or null. */
    public CameraPosition getCameraPosition() { return cameraPosition; }
}
