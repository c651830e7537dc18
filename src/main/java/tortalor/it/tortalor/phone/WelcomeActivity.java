/*
 * Pre-login screen that only sets its welcome layout; the tests expect logout to open it in a
 * fresh task.
 */
package tortalor.it.tortalor.phone;

import android.os.Bundle;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.base.PreLoginActivity;

/**
 * Where logout lands; the login flow itself is not part of this code.
 */
public class WelcomeActivity extends PreLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }
}
