/*
 * The chosen country, state and city ids of the setting row. Each stays 0 until set, and
 * SettingLogic.save writes the values as they are.
 */
package com.calratra.model;

public class Setting {

	private long countryId;
	private long stateId;
	private long cityId;

	public long getCountryId() {
		return countryId;
	}

	public void setCountryId(long countryId) {
		this.countryId = countryId;
	}

	public long getStateId() {
		return stateId;
	}

	public void setStateId(long stateId) {
		this.stateId = stateId;
	}

	public long getCityId() {
		return cityId;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

}
