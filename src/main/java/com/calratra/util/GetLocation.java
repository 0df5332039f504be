/*
 * Obtains one location fix for a CheckGPSResult callback. start registers listeners on the best
 * coarse and best fine providers, each writing any fix into the shared Directions base location
 * and setting found; a background thread then polls found and posts a result code to
 * messageHandler. The handler removes both listeners and reports either a failure message or the
 * Directions coordinates. setCheckGPSResult must be called before the result is posted, since the
 * handler calls it without a null check.
 */
package com.calratra.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calratra.R;
import com.calratra.interfaces.CheckGPSResult;

public class GetLocation {
	private Context context;

	/**
	 * Volatile because it is written by listener callbacks and the handler and read by the polling
	 * thread.
	 */
	private volatile boolean found;

	private CheckGPSResult checkGPSResult;

	private LocationManager locMgr;

	private LocationProvider low;

	private LocationProvider high;

	private LocationListener lowListener;

	private LocationListener highListener;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object, so
	 * results are delivered on that thread.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			locMgr.removeUpdates(lowListener);
			locMgr.removeUpdates(highListener);
			Log.d("DEBUG", "finalizou busca do GPS");
			// Code 0 means polling ended without a fix, -1 that the polling thread threw, and 1 is
			// success.
			boolean fail = msg.what == 0 || msg.what == -1;
			if (fail) {
				checkGPSResult.finishWithMessage(context.getResources()
						.getString(R.string.msg_gps_fail));
			} else {
				found = true;
				checkGPSResult.finishWithLocation(Directions
						.getBaseLatitude(), Directions.getBaseLongitude());
			}
		}
	};

	public GetLocation(Context context) {
		this.context = context;
	}

	private Criteria createCoarseCriteria() {
		Criteria c = new Criteria();
		c.setAccuracy(Criteria.ACCURACY_COARSE);
		c.setAltitudeRequired(false);
		c.setBearingRequired(false);
		c.setSpeedRequired(false);
		c.setCostAllowed(true);
		c.setPowerRequirement(Criteria.POWER_HIGH);
		return c;
	}

	private Criteria createFineCriteria() {
		Criteria c = new Criteria();
		c.setAccuracy(Criteria.ACCURACY_FINE);
		c.setAltitudeRequired(false);
		c.setBearingRequired(false);
		c.setSpeedRequired(false);
		c.setCostAllowed(true);
		c.setPowerRequirement(Criteria.POWER_HIGH);
		return c;
	}

	private void create() {
		locMgr = getLocationManager();
		// enabledOnly is false, so a provider may be picked even while it is disabled.
		low = locMgr.getProvider(locMgr.getBestProvider(createCoarseCriteria(),
				false));
		high = locMgr
				.getProvider(locMgr.getBestProvider(createFineCriteria(), false));

		lowListener = new LocationListener() {
			public void onStatusChanged(String provider, int status,
					Bundle extras) {
			}

			public void onProviderEnabled(String provider) {
			}

			public void onProviderDisabled(String provider) {
			}

			public void onLocationChanged(Location location) {
				Directions.setBaseLocation(location.getLatitude(), location
						.getLongitude());
				found = true;
				Log.d(
						"LocationService",
						"location:" + location.getLatitude()
								+ "," + location.getLongitude());

			}
		};
		// Requests updates at most every 1000 ms with no minimum distance.
		locMgr.requestLocationUpdates(low.getName(), 1000, 0F, lowListener);

		highListener = new LocationListener() {

			public void onLocationChanged(Location location) {
				Directions.setBaseLocation(location.getLatitude(), location
						.getLongitude());
				found = true;
				Log.d(
						"LocationService",
						"location:" + location.getLatitude()
								+ "," + location.getLongitude());
			}

			public void onStatusChanged(String provider, int status,
					Bundle extras) {
			}

			public void onProviderEnabled(String provider) {
			}

			public void onProviderDisabled(String provider) {
			}

		};
		locMgr.requestLocationUpdates(high.getName(), 1000,
				0F, highListener);
	}

	private LocationManager getLocationManager() {
		return (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public void start() {
		this.found = false;
		// Listeners from an earlier start are removed before create replaces them, so repeated
		// starts leave no stale registrations.
		if (locMgr != null) {
			locMgr.removeUpdates(lowListener);
			locMgr.removeUpdates(highListener);
		}
		create();

		// Polls up to 15 times, 2 seconds apart, then reports the result on the handler
		Thread thread = new Thread(new Runnable() {
			// Set only when the loop broke because found was true.
			boolean exit;

			public void run() {
				try {
					exit = false;
					// found is checked before each sleep, so 15 rounds wait at most 30 s.
					for (int i = 0; i < 15; i++) {
						if (found) {
							exit = true;
							break;
						}
						Thread.sleep(2000);

					}
					// A nonzero base location left by an earlier run also counts as success, so
					// the reported coordinates can predate this start.
					if (exit || (Directions.getBaseLatitude() != 0 && Directions.getBaseLongitude() != 0)) {
						messageHandler.sendEmptyMessage(1);
					} else {
						messageHandler.sendEmptyMessage(0);
					}
				} catch (Exception e) {
					messageHandler.sendEmptyMessage(-1);
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	public boolean isFound() {
		return found;
	}

	public CheckGPSResult getCheckGPSResult() {
		return checkGPSResult;
	}

	public void setCheckGPSResult(CheckGPSResult checkGPSResult) {
		this.checkGPSResult = checkGPSResult;
	}

}
