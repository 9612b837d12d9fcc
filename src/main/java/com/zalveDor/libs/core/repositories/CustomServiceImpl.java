/*
 * Runs each request on the AsyncTask thread pool and brings the outcome back to the main thread.
 * post sends the given form to its postURL, while getAndSave sends a GET to the getURL of the
 * model passed to the constructor. The background step returns either the parsed answer or the
 * exception it met, and onPostExecute routes exceptions to onError and anything else to onSuccess.
 * GET answers that parse are also kept as raw JSON under their address through
 * SharedPreferenceUtil.
 */
package com.zalveDor.libs.core.repositories;

import android.content.Context;
import android.os.AsyncTask;

import com.zalveDor.libs.core.exceptions.BaseException;
import com.zalveDor.libs.core.models.BaseDO;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.SharedPreferenceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * HttpURLConnection off the main thread, Jackson both ways. A status of 400 or more, a failed
 * connection or an unreadable answer reaches the listener's onError.
 */
public class CustomServiceImpl implements CustomService {

    /**
     * Preference file in which getAndSave keeps the last answer of each address.
     */
    private static final String SAVED_ANSWERS = "custom_service";

    /**
     * Shared by every request; unknown keys in an answer are skipped instead of failing the parse.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private Context context;
    private BaseDO baseDO;

    public CustomServiceImpl(Context context, BaseDO baseDO) {
        this.context = context;
        this.baseDO = baseDO;
    }

    @Override
    public <T> void post(Class<T> responseClass, BaseDO formDO, CustomRepoListener<T> listener) {
        new Request<T>(formDO.getPostURL(), formDO, responseClass, listener)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public <T> void getAndSave(Class<T> responseClass, CustomRepoListener<T> listener) {
        // A null body is what makes this a GET: no method is set, nothing is written, and the
        // answer is saved once it has parsed.
        new Request<T>(baseDO.getGetURL(), null, responseClass, listener)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class Request<T> extends AsyncTask<Void, Void, Object> {
        private final String address;
        private final BaseDO body;
        private final Class<T> responseClass;
        private final CustomRepoListener<T> listener;

        Request(String address, BaseDO body, Class<T> responseClass, CustomRepoListener<T> listener) {
            this.address = address;
            this.body = body;
            this.responseClass = responseClass;
            this.listener = listener;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            HttpURLConnection connection = null;
            try {
                // Any failure from here on, whether a malformed address, a timeout after 15 s
                // connecting or 30 s reading, or a parse error, is caught below and returned as
                // the result.
                connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setRequestProperty("Accept", "application/json");
                if (body != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = connection.getOutputStream();
                    MAPPER.writeValue(out, body);
                    out.close();
                }
                int status = connection.getResponseCode();
                // Example: a 404 with error body abc becomes a BaseException with the message
                // "Server answered 404 abc" and code 404, and no parse is tried.
                if (status >= 400) {
                    return new BaseException("Server answered " + status + " " + read(connection.getErrorStream()), status);
                }
                String json = read(connection.getInputStream());
                // Parsing comes before saving, so an answer that cannot be read as responseClass
                // goes to onError and is never stored.
                T value = MAPPER.readValue(json, responseClass);
                if (body == null) {
                    SharedPreferenceUtil.addStringToSharedPreference(context, SAVED_ANSWERS, address, json);
                }
                return value;
            } catch (Exception e) {
                return e;
            } finally {
                if (connection != null) connection.disconnect();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object result) {
            // Runs on the main thread. The cast below holds because every result that is not an
            // exception is the value parsed as T.
            if (result instanceof Exception) {
                listener.onError((Exception) result);
            } else {
                listener.onSuccess((T) result);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // The error stream can be null when a failing answer has no body; that case reads as an
        // empty string.
        if (in == null) return "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Bytes are gathered first and decoded as UTF-8 only at the end, so a multi-byte character
        // split across two 4096-byte reads still decodes correctly.
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
