/*
 * Application subclass that stores itself in a static field on creation. Code that reads
 * AppHolder.context before onCreate sees null.
 */
package core;

import android.app.Application;
import android.content.Context;

/**
 * The application class: keeps the application context for code that has no other.
 */
public class AppHolder extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
