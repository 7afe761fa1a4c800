// A plain stand-in for Yandex MapKit (stubs/yandex-mapkit): only the members the app calls. Not the real SDK.
package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

/** A line through points, in order. */
public final class Polyline {
    private final List<Point> points;

    public Polyline(List<Point> points) { this.points = new ArrayList<>(points); }

    public List<Point> getPoints() { return points; }
}
