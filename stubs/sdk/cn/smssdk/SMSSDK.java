package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mob SMS SDK (SMSSDK 2.x) in this project: sending SMS is a service that is not
 * rebuilt. The codes are made and kept by the app's backend (its host is the system property
 * shipper.api.host): getVerificationCode asks it to send a code to a phone, and
 * submitVerificationCode asks it whether a code is the one sent to that phone. Each answer
 * ({"status":"0"} when it worked, else a status and a message) is reported on the main thread to
 * the registered handlers, as the SDK does: a failure carries a Throwable whose message is
 * {"status":n,"detail":"..."}.
 */
public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final String PATH = "/belvavan_app/rest/v1/universal/smssdk/";
    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();

    /** The app key and secret are not checked. */
    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            if (!handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public static void unregisterAllEventHandler() {
        synchronized (handlers) {
            handlers.clear();
        }
    }

    public static void getVerificationCode(String country, String phone) {
        request(EVENT_GET_VERIFICATION_CODE, "getVerificationCode", "zone=" + encode(country) + "&phone=" + encode(phone), phone);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        request(EVENT_SUBMIT_VERIFICATION_CODE, "submitVerificationCode",
                "zone=" + encode(country) + "&phone=" + encode(phone) + "&code=" + encode(code), phone);
    }

    /** Posts the form to the backend on a worker thread and reports its answer. */
    private static void request(final int event, final String name, final String form, final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject answer = new JSONObject(post(name, form));
                    String status = answer.optString("status");
                    if ("0".equals(status)) {
                        report(event, RESULT_COMPLETE, phone);
                    } else {
                        JSONObject error = new JSONObject();
                        error.put("status", answer.optInt("status", -1));
                        error.put("detail", answer.optString("message"));
                        report(event, RESULT_ERROR, new Throwable(error.toString()));
                    }
                } catch (Exception e) {
                    report(event, RESULT_ERROR, e);
                }
            }
        }).start();
    }

    private static String post(String name, String form) throws IOException {
        String host = System.getProperty("shipper.api.host");
        if (host == null) {
            throw new IOException("no SMS backend: shipper.api.host is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(host + PATH + name).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** Calls every registered handler on the main thread. */
    private static void report(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> copy;
                synchronized (handlers) {
                    copy = new ArrayList<EventHandler>(handlers);
                }
                for (EventHandler handler : copy) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
