/*
 * Callback for a location lookup, which ends either with a failure message or with the found
 * coordinates.
 */
package com.calratra.interfaces;

public interface CheckGPSResult {

	void finishWithMessage(String message);

	void finishWithLocation(double latitude, double longitude);

}
