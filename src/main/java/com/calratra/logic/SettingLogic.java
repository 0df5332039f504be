/*
 * Reads and writes the saved location choice, that is the country, state and city ids, kept in
 * DataProvider's setting table.
 */
package com.calratra.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.calratra.model.Setting;

public class SettingLogic {

	private ContentResolver contentResolver;

	public SettingLogic(ContentResolver contentResolver) {
		this.contentResolver = contentResolver;
	}

	/**
	 * Returns a new Setting while none is stored.
	 */
	public Setting getSetting() {
		Setting setting = new Setting();
		Cursor cursor = contentResolver.query(DataProvider.SETTING_URI,
				new String[] { "country_id", "state_id", "city_id" }, null, null, null);
		// The ids stay 0 when there is no row, and a NULL column also reads as 0. For example, a
		// row holding only city_id 5 gives country 0, state 0 and city 5.
		if (cursor.moveToFirst()) {
			setting.setCountryId(cursor.getLong(0));
			setting.setStateId(cursor.getLong(1));
			setting.setCityId(cursor.getLong(2));
		}
		cursor.close();
		return setting;
	}

	/**
	 * Updates the stored row, or inserts it when there is none yet.
	 */
	public void save(Setting setting) {
		ContentValues values = new ContentValues();
		values.put("country_id", setting.getCountryId());
		values.put("state_id", setting.getStateId());
		values.put("city_id", setting.getCityId());
		// The null selection updates every row. A row is inserted only when that update changes
		// nothing, as on the first save, so later saves never add rows.
		if (contentResolver.update(DataProvider.SETTING_URI, values, null, null) == 0) {
			contentResolver.insert(DataProvider.SETTING_URI, values);
		}
	}

}
