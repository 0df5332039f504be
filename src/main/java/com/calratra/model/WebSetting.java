/*
 * Values parsed from the site's config; the Facebook API key stays null until one is found.
 */
package com.calratra.model;

public class WebSetting {

	private String facebookApiKey;

	public String getFacebookApiKey() {
		return facebookApiKey;
	}

	public void setFacebookApiKey(String facebookApiKey) {
		this.facebookApiKey = facebookApiKey;
	}

}
