/*
 * Receives a request's parsed JSON result, which may be null when the fetch failed.
 */
package com.tortelor.locatepetrolpump.network;

import org.json.JSONObject;

public interface JsonCallback {
    public void onResult(JSONObject jsonObject);
}
