/*
 * Android service that does nothing itself; onBind returns null, so it can be started and stopped
 * but not bound.
 */
package tortalor.it.tortalor.twilio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Declared for the call feature; nothing in this code starts a call, logout only stops it.
 */
public class TwilioCallService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
