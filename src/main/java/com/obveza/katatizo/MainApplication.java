package com.obveza.katatizo;

import android.app.Application;

import java.io.File;

/**
 * Keeps the running application so that static helpers can reach its cache folder.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static File getCacheDirectory() {
        return instance.getCacheDir();
    }
}
