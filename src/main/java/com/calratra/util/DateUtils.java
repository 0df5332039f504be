/*
 * Formats a Date as day/month/year text, with or without a 24-hour time of day.
 */
package com.calratra.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	private static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";
	private static final String DATE_FORMAT = "dd/MM/yyyy";

	public static String changeDateTimeFormat(Date dateTime) {
		return changeFormat(DATE_TIME_FORMAT, dateTime);
	}

	public static String changeDateFormat(Date date) {
		return changeFormat(DATE_FORMAT, date);
	}

	private static String changeFormat(String format, Date date) {
		// A new formatter per call, so no SimpleDateFormat instance is shared between threads; the
		// default locale and time zone apply.
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(date);
	}

}
