/*
 * Builds map points and the location-lookup URLs, each formed as applicationSite + "/iapp/" +
 * applicationVersion + "/location/" + a script name and logged under LocationUtil-XML before it is
 * returned.
 */
package com.calratra.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.maps.GeoPoint;
import com.calratra.R;

public class LocationUtil {

	public static GeoPoint getPoint(double lat, double lon) {
		// Converts degrees to integer microdegrees, truncating toward zero: 12.5 becomes 12500000
		// and 0.0000019 becomes 1.
		return new GeoPoint((int) (lat * 1000000.0), (int) (lon * 1000000.0));
	}

	public static String countryUrl(Context context) {
		Resources res = context.getResources();
		String url = res.getString(R.string.applicationSite)+"/iapp/"
				+ res.getString(R.string.applicationVersion)
				+ "/location/country.php";
		Log.d("LocationUtil-XML", url);

		return url;
	}

	/**
	 * Same city.php script as cityUrl, but without a state_id parameter.
	 */
	public static String city2Url(Context context) {
		Resources res = context.getResources();
		String url = res.getString(R.string.applicationSite)+"/iapp/"
				+ res.getString(R.string.applicationVersion)
				+ "/location/city.php";
		Log.d("LocationUtil-XML", url);

		return url;
	}

	/**
	 * The numeric id is appended directly as the country_id query parameter.
	 */
	public static String stateUrl(Context context, long country_id) {
		Resources res = context.getResources();
		String url = res.getString(R.string.applicationSite)+"/iapp/"
				+ res.getString(R.string.applicationVersion)
				+ "/location/state.php?country_id=" + country_id;
		Log.d("LocationUtil-XML", url);

		return url;
	}

	public static String cityUrl(Context context, long state_id) {
		Resources res = context.getResources();
		String url = res.getString(R.string.applicationSite)+"/iapp/"
				+ res.getString(R.string.applicationVersion)
				+ "/location/city.php?state_id=" + state_id;
		Log.d("LocationUtil-XML", url);

		return url;
	}
}
