/*
 * Hosts the nearby tab's activities, stores itself in TabGroups.NEARBY_GROUP when created, and can
 * destroy all of its child activities.
 */
package com.calratra;

import android.app.ActivityGroup;
import android.os.Bundle;

import com.calratra.util.TabGroups;

public class NearbyGroupActivity extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabGroups.NEARBY_GROUP = this;
	}

	public void resetGroup() {
		getLocalActivityManager().removeAllActivities();
	}

}
