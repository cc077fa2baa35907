package com.s.m.future.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.s.m.future.core.JCodeExecutor;
import com.sun.net.httpserver.HttpServer;

public class JHttpRequestTest {
	private HttpServer server;
	private ExecutorService background;
	private String base;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			byte[] out = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
					+ new String(body, "UTF-8")).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		background = Executors.newSingleThreadExecutor();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
		background.shutdownNow();
	}

	private static class Handler extends JHttpResponseHandler {
		boolean ran;

		Handler(JCodeExecutor executor) {
			super(executor);
		}

		@Override
		protected void run() {
			ran = true;
		}
	}

	private static void waitFor(JCodeExecutor executor, Handler handler) throws InterruptedException {
		for (int i = 0; i < 500 && !handler.ran; i++) {
			Thread.sleep(10);
			executor.update(0.01f);
		}
	}

	@Test
	public void getAndPostReachTheServerAndAnswerOnTheExecutor() throws Exception {
		JCodeExecutor executor = new JCodeExecutor();

		Handler get = new Handler(executor);
		JHttpRequest.get(background, JHttpUtil.url(base + "/echo", "a", "x y"), get);
		waitFor(executor, get);
		assertTrue(get.requestSuccess);
		assertEquals(200, get.responseCode);
		assertEquals("GET a=x+y ", get.response);

		Handler post = new Handler(executor);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("score", 12);
		JHttpRequest.post(background, base + "/echo", params, post);
		waitFor(executor, post);
		assertEquals("POST null score=12", post.response);
	}

	@Test
	public void anErrorStatusIsAFailure() throws Exception {
		JCodeExecutor executor = new JCodeExecutor();
		Handler missing = new Handler(executor);
		JHttpRequest.get(background, base + "/missing", missing);
		waitFor(executor, missing);
		assertTrue(missing.ran);
		assertFalse(missing.requestSuccess);
		assertEquals(0, missing.responseCode);
	}
}
