/*
 * Reads and clears the signed-in account, which is kept in DataProvider's account table.
 */
package com.calratra.logic;

import android.content.ContentResolver;
import android.database.Cursor;

import com.calratra.model.Account;

public class LoginLogic {

	private ContentResolver contentResolver;

	public LoginLogic(ContentResolver contentResolver) {
		this.contentResolver = contentResolver;
	}

	/**
	 * Returns null while nobody is signed in.
	 */
	public Account getAccount() {
		Account account = null;
		Cursor cursor = contentResolver.query(DataProvider.ACCOUNT_URI,
				new String[] { "_id", "name" }, null, null, null);
		// Only the first row is read, and columns 0 and 1 follow the order of the projection.
		if (cursor.moveToFirst()) {
			account = new Account();
			account.setId(cursor.getLong(0));
			account.setName(cursor.getString(1));
		}
		cursor.close();
		return account;
	}

	public void delete() {
		// The null selection removes every account row.
		contentResolver.delete(DataProvider.ACCOUNT_URI, null, null);
	}

}
