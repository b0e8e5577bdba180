/*
 * Sends the app's log file to the server's /log endpoint as the body of one POST, off the calling
 * thread, and writes the outcome back into the same log.
 */
package core.common.base.log;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import core.common.base.qrcode.event.QrEventLog;
import core.common.base.util.AppConfig;
import core.util.AppExecutors;

public class LogUploader {

    /** Posts the app's log file to the backend, on a background thread. */
    public static void upload() {
        // The address is built on the caller's thread, while the file is read on the executor.
        String url = AppConfig.getInstance().serverUrl + "/log";
        AppExecutors.getInstance().execute(() -> {
            File file = QrEventLog.getInstance().getFile();
            HttpURLConnection connection = null;
            try {
                // A missing file sends an empty body.
                byte[] body = file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // This result line is written after the body was read, so it goes out with the
                // next upload.
                QrEventLog.getInstance().log("log upload: " + connection.getResponseCode());
            } catch (Exception e) {
                // Any failure, including a connect or read timeout after 10 seconds, is only
                // logged.
                QrEventLog.getInstance().log("log upload failed: " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
