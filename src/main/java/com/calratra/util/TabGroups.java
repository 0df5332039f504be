/*
 * Keeps static references to the tab group activities so other code can reach them; each field
 * stays null until assigned.
 */
package com.calratra.util;

import com.calratra.DealNotificationGroupActivity;
import com.calratra.ListingGroupActivity;
import com.calratra.MoreGroupActivity;
import com.calratra.NearbyGroupActivity;
import com.calratra.SearchGroupActivity;
import com.calratra.SettingGroupActivity;

public class TabGroups {

	public static NearbyGroupActivity NEARBY_GROUP;
	public static SearchGroupActivity SEARCH_GROUP;
	public static DealNotificationGroupActivity DEAL_NOTIFICATION_GROUP;
	public static MoreGroupActivity MORE_GROUP;
	public static ListingGroupActivity LISTING_GROUP;
	public static SettingGroupActivity SETTINGS_GROUP;

	/**
	 * Only the nearby and search groups are reset, each skipped when null.
	 */
	public static void resetGroups() {
		if (NEARBY_GROUP != null)
			NEARBY_GROUP.resetGroup();

		if (SEARCH_GROUP != null)
			SEARCH_GROUP.resetGroup();
	}

}
