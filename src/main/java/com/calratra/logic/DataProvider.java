/*
 * Stores the app's setting and account in a local SQLite database and serves them through the
 * ContentProvider calls that SettingLogic and LoginLogic make. Every operation takes its table
 * name from the URI's last path segment, so the URI picks the table directly, with no matching
 * step.
 */
package com.calratra.logic;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's data, one table per path: content://com.calratra/setting and content://com.calratra/account.
 */
public class DataProvider extends ContentProvider {

	public static final Uri SETTING_URI = Uri.parse("content://com.calratra/setting");
	public static final Uri ACCOUNT_URI = Uri.parse("content://com.calratra/account");

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		// The database file is opened on first use, not here, and the two tables are created the
		// first time it is opened.
		helper = new SQLiteOpenHelper(getContext(), "calratra.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE setting (_id INTEGER PRIMARY KEY, country_id INTEGER, state_id INTEGER, city_id INTEGER)");
				db.execSQL("CREATE TABLE account (_id INTEGER PRIMARY KEY, name TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// No grouping or having clause is used, and a null selection returns every row.
		return helper.getReadableDatabase().query(uri.getLastPathSegment(),
				projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The new row id is appended to the URI; SQLiteDatabase.insert gives -1 when the insert
		// fails, so the returned URI then ends in -1.
		return ContentUris.withAppendedId(uri, helper.getWritableDatabase()
				.insert(uri.getLastPathSegment(), null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Returns the number of rows changed, and SettingLogic.save reads 0 as meaning that no row
		// exists yet.
		return helper.getWritableDatabase().update(uri.getLastPathSegment(),
				values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(uri.getLastPathSegment(),
				selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

}
