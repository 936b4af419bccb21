/*
 * Performs a blocking HTTP GET and parses the response body as a JSON object. On an Android app's
 * main thread it must not be called, so it runs on a background thread. It returns null instead of
 * throwing when the request or the parse fails.
 */
package com.tortelor.locatepetrolpump.network;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JsonFetcher {
    public JSONObject fetchJson(String url) {
        JSONObject json = null;
        HttpClient defaultHttpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        String result = null;
        try {
            HttpResponse response = defaultHttpClient.execute(httpGet);
            result = EntityUtils.toString(response.getEntity());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The client is shut down on every path, even after a failed request, before parsing
        // starts.
        defaultHttpClient.getConnectionManager().shutdown();
        try {
            // If the request failed, result is still null, so the parse throws and the broad catch
            // leaves json null.
            json = new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
