/*
 * Thin helpers that turn a URL and a map of parameters into an xUtils request of the named method,
 * then hand it to x.http() with the caller's callback. All of them build their params in one
 * shared step, and only the file variant changes them afterwards.
 */
package com.belvavan.shipper.utils;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Requests of the older screens through xUtils: GET params go in the query string, the others in
 * the body; a map with files is sent as multipart.
 */
public class HttpUtils {

    public static void sendGet(String url, Map<String, String> map, Callback.CommonCallback<String> callback) {
        x.http().request(HttpMethod.GET, params(url, HttpMethod.GET, map), callback);
    }

    public static void sendPost(String url, Map<String, String> map, Callback.CommonCallback<String> callback) {
        x.http().request(HttpMethod.POST, params(url, HttpMethod.POST, map), callback);
    }

    public static void sendPut(String url, Map<String, String> map, Callback.CommonCallback<String> callback) {
        x.http().request(HttpMethod.PUT, params(url, HttpMethod.PUT, map), callback);
    }

    public static void sendDelete(String url, Map<String, String> map, Callback.CommonCallback<String> callback) {
        x.http().request(HttpMethod.DELETE, params(url, HttpMethod.DELETE, map), callback);
    }

    public static void sendFilePost(String url, Map<String, Object> map, Callback.CommonCallback<String> callback) {
        RequestParams params = params(url, HttpMethod.POST, map);
        // Multipart is forced here, so the body is sent as form parts even if no value in the map
        // is a file.
        params.setMultipart(true);
        x.http().request(HttpMethod.POST, params, callback);
    }

    private static RequestParams params(String url, HttpMethod method, Map<String, ?> map) {
        RequestParams params = new RequestParams(url);
        params.setMethod(method);
        // A null map sends the URL with no added parameters.
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // Values go in unchanged, so a map of Object can carry file values for the
                // multipart post.
                params.addParameter(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }
}
