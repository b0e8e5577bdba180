/*
 * Performs one GET and returns the body as UTF-8 text, turning every failure into null.
 */
package core.net;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

    /** The body of a GET as text; null on any failure or a status other than 200. */
    public static String get(String url, long connectTimeoutMs, long readTimeoutMs) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts are given in milliseconds and narrowed to int for HttpURLConnection.
            connection.setConnectTimeout((int) connectTimeoutMs);
            connection.setReadTimeout((int) readTimeoutMs);
            // Any status other than 200, including other 2xx codes, yields null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // A malformed URL, a timeout and I/O errors all end here as null.
            return null;
        } finally {
            if (connection != null) {
                // The connection is released on every path, including early returns.
                connection.disconnect();
            }
        }
    }
}
