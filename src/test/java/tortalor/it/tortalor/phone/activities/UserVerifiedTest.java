/*
 * Runs the verification screen under Robolectric while a MockWebServer listens on the host and
 * port of ApiConfig.BASE_URL, so the activity's real HTTP calls reach the ApiServer dispatcher.
 * The shared preferences file carries the token in and the saved result out. The server is started
 * before each activity is built, and submit clicks Continue, checks the loading dialog, waits for
 * the request and then runs the main looper until the reply is handled.
 */
package tortalor.it.tortalor.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.common.dialogs.LoadingDialog;
import tortalor.it.tortalor.explore.ExploreActivity;
import tortalor.it.tortalor.helpers.ApiConfig;
import tortalor.it.tortalor.stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserVerifiedTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * JUnit makes a new instance for each test, and Robolectric gives each test a fresh
     * application, so the refused test starts with no token saved.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("tortalor_preferences", Context.MODE_PRIVATE);

    @Before
    public void serveApi() throws Exception {
        HttpUrl base = HttpUrl.get(ApiConfig.BASE_URL);
        server.setDispatcher(new ApiServer());
        // Binding to the base URL's own host and port means the app needs no redirect, but the
        // start fails if that port is already in use.
        server.start(InetAddress.getByName(base.host()), base.port());
    }

    @After
    public void stopApi() throws Exception {
        // Shutting down frees the port for the next test's server.
        server.shutdown();
    }

    private String text(UserVerified activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks Continue and waits until the reply has been handled on the main thread. */
    private RecordedRequest submit(UserVerified activity) throws Exception {
        activity.findViewById(R.id.a_u_ver_continue).performClick();
        // Forces the dialog's fragment commit to run now, so the fragment list can be read at
        // once.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Assumes the loading dialog is the only fragment, at index 0.
        LoadingDialog loading = (LoadingDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(loading.getDialog().isShowing());
        // Waits up to 10 seconds; on timeout this gives null, and the caller fails when it reads
        // the request.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The reply arrives on another thread and is posted to the paused main looper, so the loop
        // sleeps 25 ms and idles the looper up to 200 times, about 5 seconds, until the dialog
        // fragment is gone.
        for (int i = 0; i < 200 && !activity.getSupportFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        return request;
    }

    @Test
    public void showsVerifiedStateAndUpActsAsBack() {
        UserVerified activity = Robolectric.buildActivity(UserVerified.class).setup().get();
        assertEquals("Verification", text(activity, R.id.a_ve_toolbar_title));
        assertEquals("All set!", text(activity, R.id.vlt_title));
        assertEquals("Your profile has been verified", text(activity, R.id.vlt_sub_title));
        // The Up button is sent as the home item, and it must finish the screen as Back does.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueSavesNewTokenAndOpensShopHome() throws Exception {
        // commit writes at once, so the token is saved before the activity reads it.
        preferences.edit().putString("token", "abc").commit();
        UserVerified activity = Robolectric.buildActivity(UserVerified.class).setup().get();
        RecordedRequest request = submit(activity);
        assertEquals("/user/verify", request.getPath());
        // The token goes out as the raw Authorization header, with no scheme prefix.
        assertEquals("abc", request.getHeader("Authorization"));
        // The stub answers with verified. plus the sent token, so abc becomes verified.abc.
        assertEquals("verified.abc", preferences.getString("token", null));
        assertTrue(preferences.getBoolean("verified", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("tortalor://shop/home", next.getDataString());
        // The deep link is resolved through the package manager, so this checks that
        // ExploreActivity's intent filter handles it.
        assertEquals(ExploreActivity.class.getName(),
                activity.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedVerificationClearsTokenAndStays() throws Exception {
        UserVerified activity = Robolectric.buildActivity(UserVerified.class).setup().get();
        // With no saved token the header is missing, the stub replies 401, and the activity must
        // leave the token unset and stay open.
        assertNull(submit(activity).getHeader("Authorization"));
        assertNull(preferences.getString("token", null));
        assertFalse(preferences.getBoolean("verified", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
