package com.minoza.base.methods;

/**
 * Great-circle distance between two points given in degrees.
 */
public class CalculateDistance {

    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * Haversine formula; the result is in kilometres.
     */
    public static float calculateDistance(float latitude1, float longitude1, float latitude2, float longitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLng = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
