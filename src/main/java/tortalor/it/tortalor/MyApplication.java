/*
 * Application class whose only job is starting Fresco once per process, before any screen is
 * created.
 */
package tortalor.it.tortalor;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // SimpleDraweeView needs Fresco set up before any layout inflates one.
        Fresco.initialize(this);
    }
}
