package com.s.m.future.http;

import com.s.m.future.core.JCommon;
import com.s.m.future.log.JLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Sends GET and POST requests on the given executor. The result is stored in the handler, which is
 * then queued through addToExecutor.
 */
public final class JHttpRequest {
    public static final String GET_METHOD = "GET";
    public static final String POST_METHOD = "POST";

    private final static int TEMPORARY_BYTE_ARRAY_SIZE = 1024;

    /**
     * One shared instance with 5000 ms connect and read timeouts and UTF-8. Changing its fields
     * changes the defaults for every later call that omits parameters.
     */
    private static final JHttpRequestParameters defaultRequestParameters = new JHttpRequestParameters();

    public static void get(Executor executor,
                           String url,
                           JHttpRequestParameters requestParameters,
                           JHttpResponseHandler responseTask) {
        // GET never sends a body, so any query must already be part of the URL, for example one
        // built with JHttpUtil.url.
        executor.execute(new HttpTask(GET_METHOD, url, requestParameters, null, responseTask));
    }

    public static void get(Executor executor,
                           String url,
                           JHttpResponseHandler responseTask) {
        get(executor, url, defaultRequestParameters, responseTask);
    }

    public static void post(Executor executor,
                            String url,
                            JHttpRequestParameters requestParameters,
                            HashMap<String, Object> queryMap,
                            JHttpResponseHandler responseTask) {
        executor.execute(new HttpTask(POST_METHOD, url, requestParameters, queryMap, responseTask));
    }

    public static void post(Executor executor,
                            String url,
                            HashMap<String, Object> queryMap,
                            JHttpResponseHandler responseTask) {
        post(executor, url, defaultRequestParameters, queryMap, responseTask);
    }

    /**
     * These fields are read when the task runs, not when it is queued.
     */
    public static class JHttpRequestParameters {
        public int connectTimeoutMilliseconds = 5000;
        public int readTimeoutMillisecons = 5000;
        public String charset = "UTF-8";
    }

    private static class HttpTask implements Runnable {
        private final String method;
        private final String url;
        private final JHttpRequestParameters requestParameters;
        private final HashMap<String, Object> queryMap;
        private final JHttpResponseHandler responseTask;

        public HttpTask(String method, String url, JHttpRequestParameters requestParameters, HashMap<String, Object> requestProperties, JHttpResponseHandler responseTask) {
            this.method = method;
            this.url = url;
            this.requestParameters = requestParameters;
            this.queryMap = requestProperties;
            this.responseTask = responseTask;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                connection.setConnectTimeout(requestParameters.connectTimeoutMilliseconds);
                connection.setReadTimeout(requestParameters.readTimeoutMillisecons);
                connection.setRequestProperty("Accept-Charset", requestParameters.charset);

                // A body is written only for POST with a non-null map; a POST with a null map
                // sends none.
                if (method.equalsIgnoreCase(POST_METHOD) && queryMap != null) {
                    connection.setDoOutput(true);
                    StringBuilder builder = new StringBuilder();

                    // Pairs are form-encoded as key=value joined by '&'. For example {a=1, b="x
                    // y"} gives "a=1&b=x+y", in HashMap order. A null value throws and is reported
                    // as a failure.
                    for (Map.Entry<String, Object> entry : queryMap.entrySet()) {
                        builder.append(URLEncoder.encode(entry.getKey(), requestParameters.charset));
                        builder.append("=");
                        builder.append(URLEncoder.encode(entry.getValue().toString(), requestParameters.charset));
                        builder.append("&");
                    }

                    // Drops the trailing '&'. An empty map leaves an empty body.
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + requestParameters.charset);

                    OutputStream output = connection.getOutputStream();
                    // A failed body write is only logged, and the request still goes on to read
                    // the response.
                    try {
                        output.write(builder.toString().getBytes(requestParameters.charset));
                    } catch (IOException e) {
                        JLogger.error("write parameters to post http error", e);
                    } finally {
                        try {
                            output.close();
                        } catch (IOException e) {
                            JLogger.error("close http output stream error", e);
                        }
                    }
                }

                // For status 400 and above, HttpURLConnection.getInputStream throws. The handler
                // then gets a failure with code 0 instead of that status.
                int responseCode = connection.getResponseCode();

                inputStream = connection.getInputStream();

                ByteArrayOutputStream outputBytes = new ByteArrayOutputStream();
                byte[] tmp = new byte[TEMPORARY_BYTE_ARRAY_SIZE];
                int tmpLen;
                // Collects the body in 1024-byte chunks until read returns -1.
                while (true) {
                    tmpLen = inputStream.read(tmp);
                    if (tmpLen != -1) {
                        outputBytes.write(tmp, 0, tmpLen);
                    } else {
                        break;
                    }
                }
                outputBytes.close();
                inputStream.close();

                if (responseTask != null) {
                    // The body is decoded with JCommon.HTTP_CHARSET_NAME, not
                    // requestParameters.charset.
                    responseTask.set(true, responseCode, new String(outputBytes.toByteArray(), JCommon.HTTP_CHARSET_NAME));
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            } catch (Exception e) {
                JLogger.error("Http task failed", e);
                if (responseTask != null) {
                    responseTask.set(false, 0, null);
                }
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        JLogger.error("close http input stream error", e);
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // Runs after a success or a caught failure, so the handler always sees the values set
            // above.
            if (responseTask != null) {
                responseTask.addToExecutor();
            }
        }
    }
}
