/*
 * Parses the backend's QR answer into an entity whose data may be null.
 */
package com.starry.base.user.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend's answer to a payment-QR request: {"data":{"url":"..."}}.
 */
public class QrCodeDataEntity {
    private final Data data;

    public QrCodeDataEntity(Data data) {
        this.data = data;
    }

    public static QrCodeDataEntity parse(String json) throws JSONException {
        JSONObject data = new JSONObject(json).optJSONObject("data");
        // A missing or non-object data gives an entity with null data, so callers must check
        // getData(). Malformed JSON throws instead.
        return new QrCodeDataEntity(data == null ? null : new Data(data.optString("url")));
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private final String url;

        public Data(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
