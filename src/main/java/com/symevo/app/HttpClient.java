/*
 * Turns an ApiRequest into an OkHttp request and runs it asynchronously on one client held by a
 * process-wide instance. execute copies the request's headers, then encodes its parameters as a
 * query string, a form body or JSON, depending on the request type and the method, and enqueues
 * the call. Network outcomes are posted to the request's activity, so callbacks run on its UI
 * thread.
 */
package com.symevo.app;

import com.google.gson.Gson;

import com.codec.strings.runtime.util.StringDecoder;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
	/**
	 * execute compares its method argument with this constant using equals, so the GET branches
	 * apply only to an exact, case-sensitive match.
	 */
	public static final String GET_METHOD = StringDecoder.decode("");
	public static final String SECOND_METHOD = StringDecoder.decode("");
	public static final String THIRD_METHOD = StringDecoder.decode("");
	public static final String FOURTH_METHOD = StringDecoder.decode("");

	private static HttpClient instance;
	protected OkHttpClient client;

	/**
	 * Builds the client on first use and reuses it afterwards, so every call shares its connection
	 * pool and its 15-second connect and 25-second read and write timeouts.
	 */
	private OkHttpClient getClient() throws KeyStoreException, NoSuchAlgorithmException {
		if (client == null) {
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
			builder.readTimeout(25000, TimeUnit.MILLISECONDS);
			builder.writeTimeout(25000, TimeUnit.MILLISECONDS);
			this.client = builder.build();
		}
		return client;
	}

	/**
	 * Synchronized so that two threads asking at the same moment cannot create two instances.
	 */
	public static synchronized HttpClient getInstance() {
		if (null == instance) {
			instance = new HttpClient();
		}
		return instance;
	}

	public void execute(final ApiRequest apiRequest, String method, final String url, final String tag, final ApiRequest.ApiCallback callback) {
		Request.Builder requestBuilder = new Request.Builder();
		Headers.Builder headerBuilder = new Headers.Builder();

		if (apiRequest.getHeaders().size() > 0) {
			for (Map.Entry<String, Object> entry : apiRequest.getHeaders().entrySet()) {
				// Header values of any type are sent as their String.valueOf text, so an Integer 5
				// becomes the header value 5.
				headerBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}

		try {
			// Request type 0 sends params as a query string (GET) or form body; any other type sends them as JSON.
			if (apiRequest.getRequestType() == 0) {
				// With the GET method, params become query parameters on the parsed url; for
				// example, {page=2} on a url ending in /items gives /items?page=2.
				if (method.equals(GET_METHOD)) {
					HttpUrl.Builder urlBuilder;
					try {
						// An unparsable url makes HttpUrl.parse return null; the resulting
						// exception is rethrown with the url in its message, and the outer catch
						// reports it through onFailure.
						urlBuilder = HttpUrl.parse(url).newBuilder();
					} catch (NullPointerException ex) {
						throw new NullPointerException(StringDecoder.decode("") + url);
					}

					if (apiRequest.getParams().size() > 0) {
						for (Map.Entry<String, Object> entry : apiRequest.getParams().entrySet()) {
							urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
						}
					}

					requestBuilder
							.url(urlBuilder.build())
							.headers(headerBuilder.build())
							.get();
				} else {
					FormBody.Builder formBuilder = new FormBody.Builder();
					if (apiRequest.getParams().size() > 0) {
						for (Map.Entry<String, Object> entry : apiRequest.getParams().entrySet()) {
							formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
						}
					}
					RequestBody formBody = formBuilder.build();
					// Any method other than GET gets the form body, even when params is empty, in
					// which case the form has no fields.
					requestBuilder.url(url).headers(headerBuilder.build()).method(method, formBody);
				}
			} else {
				// Gson serializes the whole params map, so {page=2} becomes the body {"page":2};
				// on the GET path this body is built but not attached.
				RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode("")), new Gson().toJson(apiRequest.getParams()));
				if (method.equals(GET_METHOD)) {
					requestBuilder.url(url).headers(headerBuilder.build()).get();
				} else {
					requestBuilder.url(url).headers(headerBuilder.build()).method(method, body);
				}
			}

			final Request request = requestBuilder.build();

			// Results are delivered on the activity's UI thread.
			getClient().newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, final IOException e) {
					apiRequest.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							callback.onFailure(tag, e.getMessage());
						}
					});
				}

				@Override
				public void onResponse(Call call, final Response response) throws IOException {
					// The body is read and trimmed here, on OkHttp's background thread, so the
					// blocking read stays off the UI thread; every HTTP status, error codes
					// included, reaches onSuccess with this text.
					final String responseData = response.body().string().trim();

					apiRequest.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Headers headers = response.headers();
							HashMap<String, Object> headersMap = new HashMap<>();
							for (String name : headers.names()) {
								// When a header name repeats, headers.get returns only its last
								// value, so the map holds one entry per name.
								headersMap.put(name, headers.get(name) != null ? headers.get(name) : StringDecoder.decode(""));
							}
							callback.onSuccess(tag, responseData, headersMap);
						}
					});
				}
			});
		} catch (Exception ex) {
			// Errors raised while building the request or creating the client reach the callback
			// here, on the calling thread, without going through runOnUiThread.
			callback.onFailure(tag, ex.getMessage());
		}
	}
}
