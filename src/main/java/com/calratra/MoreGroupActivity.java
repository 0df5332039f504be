/*
 * Hosts the more tab's activities and, when created, stores itself in TabGroups.MORE_GROUP.
 */
package com.calratra;

import android.app.ActivityGroup;
import android.os.Bundle;

import com.calratra.util.TabGroups;

public class MoreGroupActivity extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabGroups.MORE_GROUP = this;
	}

}
