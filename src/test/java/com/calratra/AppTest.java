/*
 * Robolectric tests of the tab screen and of the location lookup. Each location test registers an
 * anonymous CheckGPSResult that records either the message or the coordinates into the fields,
 * then polls the main looper until one of them arrives. The last test checks that both Connections
 * checks fail, with their toast, when GPS is off and there is no active network.
 */
package com.calratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.calratra.interfaces.CheckGPSResult;
import com.calratra.util.Connections;
import com.calratra.util.Directions;
import com.calratra.util.GetLocation;
import com.calratra.util.TabGroups;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private Context context = RuntimeEnvironment.getApplication();
	private LocationManager locationManager = (LocationManager) context
			.getSystemService(Context.LOCATION_SERVICE);
	private String message;
	private double[] found;

	/**
	 * Turning GPS off makes Connections.checkGPS false, so onCreate starts no location lookup and
	 * these tests never wait on one.
	 */
	private MainActivity launch() {
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void launcherShowsTheSixTabs() {
		MainActivity main = launch();
		assertEquals(6, main.getTabHost().getTabWidget().getTabCount());
		// The first tab is the current one, and its activity must be the very group that onCreate
		// stored in TabGroups.
		assertSame(main.getCurrentActivity(), TabGroups.NEARBY_GROUP);
	}

	@Test
	public void locationResetsTheNearbyGroup() {
		MainActivity main = launch();
		LocalActivityManager manager = TabGroups.NEARBY_GROUP.getLocalActivityManager();
		manager.startActivity("screen", new Intent(main, MoreGroupActivity.class));
		Activity screen = manager.getActivity("screen");
		// The coordinates don't matter here; the call must destroy the child and remove it from
		// the manager.
		main.finishWithLocation(1, 2);
		assertTrue(screen.isDestroyed());
		assertNull(manager.getActivity("screen"));
	}

	private void locate(Location fix) throws InterruptedException {
		// Starting from 0,0 lets reportedLocationIsFound see that the fix was copied into
		// Directions.
		Directions.setBaseLocation(0, 0);
		GetLocation location = new GetLocation(context);
		location.setCheckGPSResult(new CheckGPSResult() {
			public void finishWithMessage(String text) {
				message = text;
			}

			public void finishWithLocation(double latitude, double longitude) {
				found = new double[] { latitude, longitude };
			}
		});
		location.start();
		if (fix != null)
			shadowOf(locationManager).simulateLocation(fix);
		// The loop runs at most 400 rounds of 100 ms, about 40 s. Each round idles the main looper
		// so that posted callbacks run, and the loop ends once either field is set.
		for (int i = 0; i < 400 && message == null && found == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	@Test
	public void reportedLocationIsFound() throws InterruptedException {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-23.5);
		fix.setLongitude(-46.6);
		locate(fix);
		assertEquals(-23.5, found[0], 0);
		assertEquals(-46.6, found[1], 0);
		// A base longitude of -46.6 shows that Directions moved away from the 0 set in locate.
		assertEquals(-46.6, Directions.getBaseLongitude(), 0);
	}

	@Test
	public void noFixEndsWithMessage() throws InterruptedException {
		locate(null);
		// Without a simulated fix, the lookup must give up with the GPS failure text.
		assertEquals(context.getString(R.string.msg_gps_fail), message);
	}

	@Test
	public void checksFailWithToast() {
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertFalse(Connections.checkGPS(context));
		assertEquals(context.getString(R.string.msg_gps_check_fail), ShadowToast.getTextOfLatestToast());
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(Connections.checkInternet(Robolectric.buildActivity(Activity.class).get()));
		assertEquals(context.getString(R.string.msg_internet_check_fail), ShadowToast.getTextOfLatestToast());
	}

}
