/*
 * Downloads the site's XML configuration and keeps the parsed values in a WebSetting, which
 * getConfig returns.
 */
package com.calratra.logic;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import com.calratra.R;
import com.calratra.model.WebSetting;
import com.calratra.util.DownloadManager;

public class WebSettingLogic {

	private Context context;
	private WebSetting config;

	public WebSettingLogic(Context context) {
		this.context = context;
	}

	/**
	 * Downloads the site's config. When that fails, the config stays empty.
	 */
	public void load() {
		Resources res = context.getResources();
		// For example, site S and version V give the URL S/iapp/V/setting/config.php.
		String url = res.getString(R.string.applicationSite) + "/iapp/"
				+ res.getString(R.string.applicationVersion) + "/setting/config.php";
		// The config is created before the download, so after load getConfig is never null, though
		// its fields may be unset. Before load it returns null.
		config = new WebSetting();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(new DownloadManager(url).getStrXml("UTF-8")));
			// getName is null on text events, so only facebookApiKey start tags match; when the
			// tag appears more than once, the last value wins.
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if ("facebookApiKey".equals(parser.getName())
						&& parser.getEventType() == XmlPullParser.START_TAG) {
					config.setFacebookApiKey(parser.nextText());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public WebSetting getConfig() {
		return config;
	}

}
