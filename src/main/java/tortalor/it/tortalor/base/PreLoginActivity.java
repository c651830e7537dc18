package tortalor.it.tortalor.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens shown around login and verification.
 */
public class PreLoginActivity extends AppCompatActivity {
}
