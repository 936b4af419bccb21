/*
 * Runs JsonFetcher for one URL on an AsyncTask background thread. It hands the result, possibly
 * null, to the callback on the main thread in onPostExecute. The JSON travels through the result
 * field rather than the task's return value.
 */
package com.tortelor.locatepetrolpump.network;

import android.os.AsyncTask;

import org.json.JSONObject;

public class JsonRequestTask
        extends AsyncTask<Object, Object, Object> {
    private String url;
    private JsonCallback callback;
    JSONObject result;

    public JsonRequestTask(String url, JsonCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params) {
        result = new JsonFetcher().fetchJson(this.url);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        callback.onResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
