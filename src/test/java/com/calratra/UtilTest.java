/*
 * Checks the URLs that LocationUtil builds, its conversion to a point, and the two formats of
 * DateUtils.
 */
package com.calratra;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.calratra.util.DateUtils;
import com.calratra.util.LocationUtil;
import com.google.android.maps.GeoPoint;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void locationUrlsFollowTheSiteScheme() {
		Context context = RuntimeEnvironment.getApplication();
		// Version 1.0 is written in here, as in ConfigurationsTest. The state and city URLs add
		// their id as a query, while city2Url adds none.
		String base = context.getString(R.string.applicationSite) + "/iapp/1.0/location/";
		assertEquals(base + "country.php", LocationUtil.countryUrl(context));
		assertEquals(base + "city.php", LocationUtil.city2Url(context));
		assertEquals(base + "state.php?country_id=7", LocationUtil.stateUrl(context, 7));
		assertEquals(base + "city.php?state_id=9", LocationUtil.cityUrl(context, 9));
	}

	@Test
	public void pointTruncatesTowardZero() {
		// Each value is multiplied by 1e6 and then cut toward zero. So -23555555.5 gives
		// -23555555, not the floor -23555556, and 46633333.9 gives 46633333, not the rounded
		// 46633334.
		GeoPoint point = LocationUtil.getPoint(-23.5555555, 46.6333339);
		assertEquals(-23555555, point.getLatitudeE6());
		assertEquals(46633333, point.getLongitudeE6());
	}

	@Test
	public void datesUseTheirFormats() {
		// Month 11 is December, because GregorianCalendar counts months from 0; hour 15 shows that
		// the 24-hour clock is used.
		GregorianCalendar date = new GregorianCalendar(2026, 11, 6, 15, 4, 5);
		assertEquals("06/12/2026 15:04:05", DateUtils.changeDateTimeFormat(date.getTime()));
		assertEquals("06/12/2026", DateUtils.changeDateFormat(date.getTime()));
	}

}
