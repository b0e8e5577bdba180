/*
 * Appends timestamped lines to app.log in the app's files directory. LogUploader sends that file.
 */
package core.common.base.qrcode.event;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import core.AppHolder;

/**
 * The app's log file: each event is a timed line.
 */
public class QrEventLog {
    private static final QrEventLog INSTANCE = new QrEventLog();

    public static QrEventLog getInstance() {
        return INSTANCE;
    }

    public File getFile() {
        return new File(AppHolder.context.getFilesDir(), "app.log");
    }

    /**
     * synchronized keeps lines from interleaving within the process. The formatter is built on
     * each call.
     */
    public synchronized void log(String text) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // The true argument opens the file in append mode, and write failures are dropped.
        try (FileWriter writer = new FileWriter(getFile(), true)) {
            writer.write(time + " " + text + "\n");
        } catch (IOException ignored) {
        }
    }
}
