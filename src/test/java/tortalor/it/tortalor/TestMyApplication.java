/*
 * Test application that puts Fresco's native loader into test mode, then runs the normal startup.
 */
package tortalor.it.tortalor;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's application for the tests: Fresco's native loader has no libraries here.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
