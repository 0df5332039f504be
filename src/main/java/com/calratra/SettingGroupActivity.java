/*
 * Hosts the settings tab's activities and, when created, stores itself in the static
 * TabGroups.SETTINGS_GROUP field.
 */
package com.calratra;

import android.app.ActivityGroup;
import android.os.Bundle;

import com.calratra.util.TabGroups;

public class SettingGroupActivity extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabGroups.SETTINGS_GROUP = this;
	}

}
