// A plain stand-in for Yandex MapKit (stubs/yandex-mapkit): only the members the app calls. Not the real SDK.
package com.yandex.mapkit.geometry;

/** A position in degrees. */
public final class Point {
    private final double latitude;
    private final double longitude;

    public Point(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
