/*
 * Holds one process-wide base location in static fields; GetLocation's listeners write it and its
 * result handler reads it. Both values are 0 until set.
 */
package com.calratra.util;

public class Directions {

	private static double baseLatitude;
	private static double baseLongitude;

	public static void setBaseLatitude(double latitude) {
		Directions.baseLatitude = latitude;
	}

	public static void setBaseLongitude(double longitude) {
		Directions.baseLongitude = longitude;
	}

	public static double getBaseLatitude() {
		return baseLatitude;
	}

	public static double getBaseLongitude() {
		return baseLongitude;
	}

	public static void setBaseLocation(double latitude, double longitude) {
		Directions.baseLatitude = latitude;
		Directions.baseLongitude = longitude;
	}
}
