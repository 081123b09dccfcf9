/*
 * Robolectric tests of ApiRequest against a local MockWebServer. Each test queues a canned reply,
 * sends through ApiRequest with a callback that records the tag and the outcome, then pumps the
 * main looper until that callback fires. GET requests must carry the params in the query string
 * and other methods must send them as a form-encoded body. A malformed URL or a closed port must
 * reach onFailure.
 */
package com.symevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
	private final MockWebServer server = new MockWebServer();
	private ApiRequest request;
	private String outcome;
	private HashMap<String, Object> responseHeaders;

	/**
	 * Stores the outcome as the tag plus the result, so each assertion also checks which request
	 * the callback came from.
	 */
	private final ApiRequest.ApiCallback callback = new ApiRequest.ApiCallback() {
		@Override
		public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
			outcome = tag + " ok " + response;
			responseHeaders = headers;
		}

		@Override
		public void onFailure(String tag, String error) {
			outcome = tag + " failed";
		}
	};

	@Before
	public void setUp() throws Exception {
		server.start();
		request = new ApiRequest(Robolectric.buildActivity(InternetActivity.class).setup().get());
		// Two params, one of them holding a space, let the tests check both URL and form encoding.
		request.getParams().put("a", "1");
		request.getParams().put("b", "two words");
	}

	@After
	public void tearDown() throws Exception {
		server.shutdown();
	}

	// The callback runs on the main thread, which the test drives.
	private String awaitOutcome() throws InterruptedException {
		// Gives up after ten seconds and returns null, so the assertion fails instead of the test
		// hanging.
		long deadline = System.currentTimeMillis() + 10000;
		while (outcome == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		String result = outcome;
		// Cleared so that a second send in the same test waits for its own callback.
		outcome = null;
		return result;
	}

	@Test
	public void getSendsTheParamsAsAQueryAndDeliversBodyAndHeaders() throws Exception {
		// The padded body checks that the delivered response is trimmed to hello.
		server.enqueue(new MockResponse().setBody(" hello \n").addHeader("X-Reply", "yes"));
		request.send(HttpClient.GET_METHOD, server.url("/items").toString(), "get", callback);
		assertEquals("get ok hello", awaitOutcome());
		assertEquals("yes", responseHeaders.get("X-Reply"));
		RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
		assertEquals("GET", sent.getMethod());
		assertEquals("1", sent.getRequestUrl().queryParameter("a"));
		assertEquals("two words", sent.getRequestUrl().queryParameter("b"));
	}

	@Test
	public void anotherMethodSendsTheParamsAsAFormBody() throws Exception {
		server.enqueue(new MockResponse().setBody("done"));
		request.send("POST", server.url("/items").toString(), "post", callback);
		assertEquals("post ok done", awaitOutcome());
		RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
		assertEquals("POST", sent.getMethod());
		assertTrue(sent.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
		String body = sent.getBody().readUtf8();
		assertEquals(2, body.split("&").length);
		// The space is expected as %20, not +.
		assertTrue(body.contains("a=1") && body.contains("b=two%20words"));
	}

	@Test
	public void aBadUrlOrADeadPortReachesOnFailure() throws Exception {
		request.send(HttpClient.GET_METHOD, "not a url", "bad", callback);
		assertEquals("bad failed", awaitOutcome());
		int deadPort;
		// Port 0 asks the system for a free port; closing the socket leaves nothing listening
		// there.
		try (ServerSocket socket = new ServerSocket(0)) {
			deadPort = socket.getLocalPort();
		}
		request.send(HttpClient.GET_METHOD, "http://127.0.0.1:" + deadPort + "/", "down", callback);
		assertEquals("down failed", awaitOutcome());
	}
}
