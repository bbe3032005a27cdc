/*
 * Stand-in for Baidu's navigation SDK: one point of a route (start or end), Serializable so that
 * it can go to NavigationGuideActivity in an Intent's extras.
 */
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {

    private static final long serialVersionUID = 1L;

    /** How the coordinates are given; the app gives Baidu's BD09 latitude/longitude. */
    public enum CoordinateType {
        BD09LL
    }

    private final double longitude;
    private final double latitude;
    /** The place's name and description, carried with the node; the stand-in shows neither. */
    private final String name;
    private final String description;
    private final CoordinateType coordinateType;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description,
            CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
        this.coordinateType = coordinateType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public CoordinateType getCoordinateType() {
        return coordinateType;
    }
}
