/*
 * Builds the app's six-tab screen, with each tab running one group activity, then starts
 * background work that depends on the device. With a network connection it loads all
 * configurations on a worker thread. With GPS on it starts a location lookup whose outcome comes
 * back through the CheckGPSResult methods below.
 */
package com.calratra;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.Toast;

import com.calratra.interfaces.CheckGPSResult;
import com.calratra.util.Configurations;
import com.calratra.util.Connections;
import com.calratra.util.GetLocation;
import com.calratra.util.TabGroups;

public class MainActivity extends TabActivity implements CheckGPSResult {

	/**
	 * GROUPS and LABELS are parallel: index i gives tab i its activity and its label, so both
	 * arrays must keep the same length and order.
	 */
	private static final Class<?>[] GROUPS = { NearbyGroupActivity.class,
			SearchGroupActivity.class, DealNotificationGroupActivity.class,
			ListingGroupActivity.class, MoreGroupActivity.class,
			SettingGroupActivity.class };
	private static final int[] LABELS = { R.string.tab_nearby,
			R.string.tab_search, R.string.tab_deals, R.string.tab_listing,
			R.string.tab_more, R.string.tab_settings };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		for (int i = 0; i < GROUPS.length; i++) {
			// The tab tag is the group class's simple name, for example NearbyGroupActivity for
			// the first tab.
			tabHost.addTab(tabHost.newTabSpec(GROUPS[i].getSimpleName())
					.setIndicator(getString(LABELS[i]))
					.setContent(new Intent(this, GROUPS[i])));
		}

		if (Connections.checkInternet(this)) {
			// The web settings are downloaded, so they load off the main thread.
			new Thread(new Runnable() {
				public void run() {
					new Configurations(getContentResolver(), MainActivity.this)
							.loadAllConfigurations();
				}
			}).start();
		}
		if (Connections.checkGPS(this)) {
			GetLocation location = new GetLocation(this);
			location.setCheckGPSResult(this);
			location.start();
		}
	}

	public void finishWithLocation(double latitude, double longitude) {
		// A found location resets the tab groups; AppTest shows that this destroys the nearby
		// group's child activities.
		TabGroups.resetGroups();
	}

	public void finishWithMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

}
