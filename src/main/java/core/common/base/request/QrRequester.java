/*
 * Fetches the payment QR data for a product code from the backend on a background thread. The
 * parsed data, the HTTP error code, a timeout or any other failure goes to a callback on the main
 * thread. request records its callback as pending before the fetch starts. deliver then drops any
 * outcome whose callback is no longer pending when the posted task runs. Because the instance is
 * shared, a later request or a release silences every earlier answer still on its way.
 */
package core.common.base.request;

import com.starry.base.user.entity.QrCodeDataEntity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import core.common.base.qrcode.event.QrCallback;
import core.common.base.util.AppConfig;
import core.util.AppExecutors;

/**
 * Asks the backend for a product's payment QR; the answer reaches the pending callback on the main
 * thread.
 */
public class QrRequester {
    private static final QrRequester INSTANCE = new QrRequester();
    /**
     * Written by request and release and read on the main thread inside deliver; volatile makes
     * the latest write visible there.
     */
    private volatile QrCallback pending;

    public static QrRequester getInstance() {
        return INSTANCE;
    }

    public void request(String pCode, QrCallback callback, String from, String scene) {
        // Set before the fetch is started, so the answer of this call is compared against this
        // callback and not an older one.
        pending = callback;
        // Each parameter is URL-encoded and a null one becomes empty, so a null scene still yields
        // a trailing "&scene=".
        String url = AppConfig.getInstance().serverUrl + "/qr?pcode=" + encode(pCode)
                + "&from=" + encode(from) + "&scene=" + encode(scene);
        AppExecutors.getInstance().execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // A connect or read that exceeds ten seconds throws SocketTimeoutException and
                // ends in onTimeout rather than onFailure.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                // Any status other than 200, for example 404 or 500, calls onError with that code
                // and reads no body.
                if (code != HttpURLConnection.HTTP_OK) {
                    deliver(callback, c -> c.onError(code));
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    // The whole body is read as UTF-8 before parsing; an exception from reading or
                    // parsing falls to the generic catch and becomes onFailure.
                    QrCodeDataEntity data = QrCodeDataEntity.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    deliver(callback, c -> c.onSuccess(data));
                }
            } catch (SocketTimeoutException e) {
                // This catch must stay ahead of the Exception catch, or timeouts would be reported
                // as plain failures.
                deliver(callback, QrCallback::onTimeout);
            } catch (Exception e) {
                // Covers a bad URL, a refused connection and parse errors alike.
                deliver(callback, QrCallback::onFailure);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /** Drops the pending callback: an answer still on its way reaches nobody. */
    public void release() {
        pending = null;
    }

    private void deliver(QrCallback callback, java.util.function.Consumer<QrCallback> event) {
        AppExecutors.getInstance().runOnMain(() -> {
            // Identity comparison: if the callback was replaced by a newer request or cleared by
            // release meanwhile, the event is dropped.
            if (pending == callback) {
                event.accept(callback);
            }
        });
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
