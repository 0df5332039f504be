/*
 * Loads and holds the app's local settings, web settings and stored login account, each through a
 * logic object built on the stored ContentResolver or Context. loadAllConfigurations runs the
 * three loaders in order, and each loader caches its result in the field its getter returns, so
 * getters give null until their loader has run. loadLocalSettings also publishes the setting in
 * the static currentSetting, which saveCurrent writes back without an instance.
 */
package com.calratra.util;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import com.calratra.logic.LoginLogic;
import com.calratra.logic.SettingLogic;
import com.calratra.logic.WebSettingLogic;
import com.calratra.model.Account;
import com.calratra.model.Setting;
import com.calratra.model.WebSetting;

public class Configurations {

	private ContentResolver contentResolver;
	private Context context;

	private LoginLogic loginLogic;
	private Account account;
	private SettingLogic settingLogic;
	private Setting setting;
	private WebSettingLogic webLogic;
	private WebSetting webSetting;

	/**
	 * Shared across instances; whichever instance last ran loadLocalSettings decides what
	 * saveCurrent stores.
	 */
	public static Setting currentSetting = null;

	public Configurations(ContentResolver contentResolver, Context context) {
		this.contentResolver = contentResolver;
		this.context = context;
	}

	public void loadAllConfigurations() {
		loadLocalSettings();
		loadWebSettings();

		loadLogin();
	}

	public Setting loadLocalSettings() {
		settingLogic = new SettingLogic(contentResolver);
		setting = settingLogic.getSetting();
		currentSetting = setting;
		return setting;
	}

	public WebSetting loadWebSettings() {
		webLogic = new WebSettingLogic(context);
		webLogic.load();
		webSetting = webLogic.getConfig();
		Log.d("DEBUG", "finish load webSettings with facebookID -> "
				+ webSetting.getFacebookApiKey());
		return webSetting;
	}

	public Account loadLogin() {
		// A fresh LoginLogic is built on each call, and it is the one deleteLogin later uses.
		loginLogic = new LoginLogic(contentResolver);
		account = loginLogic.getAccount();
		return account;
	}

	/**
	 * Requires loadLogin first, since loginLogic is only assigned there; afterwards getAccount
	 * returns null.
	 */
	public void deleteLogin() {
		loginLogic.delete();
		this.account = null;
	}

	/**
	 * Requires loadLocalSettings first, since settingLogic and setting are only assigned there.
	 */
	public void saveSetting() {
		settingLogic.save(setting);
	}

	public Account getAccount() {
		return account;
	}

	public Setting getSetting() {
		return setting;
	}

	public WebSetting getWebSetting() {
		return webSetting;
	}

	public static void saveCurrent(ContentResolver contentResolver) {
		SettingLogic logic = new SettingLogic(contentResolver);
		logic.save(currentSetting);
	}

}
