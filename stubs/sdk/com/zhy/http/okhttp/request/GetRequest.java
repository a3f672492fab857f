package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Request;

/**
 * Stand-in for okhttputils (com.zhy:okhttputils) in this project: a GET request. The url already
 * carries the query string (GetBuilder appends the params), so params are not added again here.
 */
public class GetRequest {

    private final String url;
    private final Object tag;
    private final Map<String, String> headers;
    private final int id;

    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.headers = headers;
        this.id = id;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (tag != null) {
            builder.tag(tag);
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return new RequestCall(builder.build(), id);
    }
}
