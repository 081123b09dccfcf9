/*
 * Holds one request's parameters, headers and the activity whose UI thread receives results, and
 * passes itself to the shared HttpClient in send.
 */
package com.symevo.app;

import android.app.Activity;

import java.util.HashMap;

public class ApiRequest {
	/**
	 * getParams returns this same map, so callers add entries through the getter before send;
	 * HttpClient later turns each value into text with String.valueOf.
	 */
	private HashMap<String, Object> params = new HashMap<>();
	private HashMap<String, Object> headers = new HashMap<>();
	private int requestType = 0;
	private Activity activity;

	public ApiRequest(Activity act) {
		this.activity = act;
	}

	public void send(String method, String url, String tag, ApiCallback callback) {
		HttpClient.getInstance().execute(this, method, url, tag, callback);
	}

	public interface ApiCallback {
		void onSuccess(String tag, String response, HashMap<String, Object> headers);
		void onFailure(String tag, String error);
	}

	public Activity getActivity() {
		return activity;
	}

	public HashMap<String, Object> getHeaders() {
		return headers;
	}

	public HashMap<String, Object> getParams() {
		return params;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setHeaders(HashMap<String, Object> headers) {
		this.headers = headers;
	}
}
