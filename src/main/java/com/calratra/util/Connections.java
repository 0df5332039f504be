/*
 * Checks device connectivity and GPS availability through Android system services, showing a long
 * toast with a string-resource message when a check fails, so callers only need the boolean.
 */
package com.calratra.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.calratra.R;

public class Connections {

	public static boolean checkInternet(Activity context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network_info = connMgr.getActiveNetworkInfo();
		// True while a network is active and connected or still connecting; with no active network
		// the info is null and the result is false.
		boolean result = (network_info != null && network_info
				.isConnectedOrConnecting());
		if (!result) {
			Toast.makeText(context,
					context.getString(R.string.msg_internet_check_fail),
					Toast.LENGTH_LONG).show();
		}
		return result;
	}

	public static boolean checkGPS(Context context) {
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider counts; network-based location being enabled does not make this
		// true.
		boolean result = manager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!result) {
			Toast.makeText(context,
					context.getString(R.string.msg_gps_check_fail),
					Toast.LENGTH_LONG).show();
		}
		return result;

	}
}
