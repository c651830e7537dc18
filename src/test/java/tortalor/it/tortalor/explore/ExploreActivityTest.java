/*
 * Robolectric tests that drive ExploreActivity through its deep-link intents and button clicks.
 * Each test seeds the session by writing the same preferences file AppPreferences reads, then
 * launches a fresh activity and clicks a view. It then checks the intent that was started, the
 * toast, the stored preferences or which buttons are visible. The helpers below build the launch
 * intent, write typed values, click a view and collect the next started activity.
 */
package tortalor.it.tortalor.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.phone.WelcomeActivity;
import tortalor.it.tortalor.twilio.TwilioCallService;

@RunWith(RobolectricTestRunner.class)
public class ExploreActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    /**
     * Same file name as AppPreferences uses, so the values written here are what the app reads.
     */
    private final SharedPreferences preferences =
            app.getSharedPreferences("tortalor_preferences", Context.MODE_PRIVATE);

    private ExploreActivity launch(String route) {
        Intent intent = route == null ? new Intent(app, ExploreActivity.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse("tortalor://" + route));
        // setup drives the activity through create, start, resume and visible, so fragments are
        // attached before views are looked up.
        return Robolectric.buildActivity(ExploreActivity.class, intent).setup().get();
    }

    private void save(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, (String) value);
        // commit writes synchronously, so the next launch sees the value.
        editor.commit();
    }

    private Intent click(ExploreActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets ButterKnife's debouncing listener take clicks again, as a device's looper would.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started no activity.
        return shadowApp.getNextStartedActivity();
    }

    private boolean shown(ExploreActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void launcherShowsMoreTabWithVersion() {
        ExploreActivity activity = launch(null);
        assertEquals("Version 2.2.8",
                ((TextView) activity.findViewById(R.id.f_more_version_num)).getText().toString());
    }

    @Test
    public void navigationButtonsOpenTheirRoutes() {
        ExploreActivity activity = launch(null);
        assertEquals("tortalor://profile", click(activity, R.id.f_more_btn_profile).getDataString());
        assertEquals("tortalor://orders", click(activity, R.id.f_more_btn_my_orders).getDataString());
        assertEquals("tortalor://returns", click(activity, R.id.f_more_btn_returns).getDataString());
        Intent openShop = click(activity, R.id.f_more_open_shop);
        assertEquals(Intent.ACTION_VIEW, openShop.getAction());
        assertEquals("tortalor://become-seller", openShop.getDataString());
        // The route is served by the app itself: it opens the seller help.
        assertEquals(ExploreActivity.class.getName(),
                app.getPackageManager().resolveActivity(openShop, 0).activityInfo.name);
        // Feeding that intent back shows the seller help instead of the More tab.
        ExploreActivity sellerHelp = Robolectric.buildActivity(ExploreActivity.class, openShop).setup().get();
        assertTrue(shown(sellerHelp, R.id.f_sv_give_call));
    }

    @Test
    public void buttonsHiddenByRole() {
        // With no role keys saved, open shop and orders are both visible.
        ExploreActivity guest = launch(null);
        assertTrue(shown(guest, R.id.f_more_open_shop) && shown(guest, R.id.f_more_btn_my_orders));

        // A buyer alone loses open shop, orders and returns.
        save("buyer", true);
        ExploreActivity buyer = launch(null);
        assertFalse(shown(buyer, R.id.f_more_open_shop));
        assertFalse(shown(buyer, R.id.f_more_btn_my_orders) || shown(buyer, R.id.f_more_btn_returns));

        // Adding the seller role brings orders and returns back, while open shop stays hidden.
        save("seller", true);
        ExploreActivity buyerAndSeller = launch(null);
        assertFalse(shown(buyerAndSeller, R.id.f_more_open_shop));
        assertTrue(shown(buyerAndSeller, R.id.f_more_btn_my_orders) && shown(buyerAndSeller, R.id.f_more_btn_returns));

        // Clearing first tests verification on its own: verified shows open shop, and shop_open
        // then hides it.
        preferences.edit().clear().commit();
        save("verified", true);
        assertTrue(shown(launch(null), R.id.f_more_open_shop));
        save("shop_open", true);
        assertFalse(shown(launch(null), R.id.f_more_open_shop));
    }

    @Test
    public void contactWithoutKeyOpensNothing() {
        // A secret is present, but decrypt always yields null, so neither contact path has a key
        // and nothing starts.
        save("secret", "s3cret");
        click(launch(null), R.id.f_more_btn_contact);
        click(launch("become-seller"), R.id.f_sv_drop_msg);
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void rateOpensStoreOrFallsBackToWeb() {
        ExploreActivity activity = launch(null);
        assertEquals("market://details?id=tortalor.it.tortalor",
                click(activity, R.id.f_more_btn_rate).getDataString());

        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the market URI fails and the click falls back to the web
        // page.
        shadowApp.checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=tortalor.it.tortalor"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a resolver, so the fallback is the only intent that can start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), click(activity, R.id.f_more_btn_rate).getDataString());
        // The failed market attempt is expected to be logged under the Crashlytics tag.
        assertFalse(ShadowLog.getLogsForTag("Crashlytics").isEmpty());
    }

    @Test
    public void legalAndShare() {
        ExploreActivity activity = launch(null);
        assertEquals("https://marketplace.example/privacy", click(activity, R.id.f_more_btn_legal).getDataString());
        Intent chooser = click(activity, R.id.f_more_btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "APP LINK : http://play.google.com/store/apps/details?id=tortalor.it.tortalor"));
    }

    @Test
    public void logoutRefusedWhileTripIsActive() {
        save("token", "t1");
        // An active trip id blocks logout.
        save("active_trip", "trip-7");
        ExploreActivity activity = launch(null);
        // No activity starts, a toast explains, the token stays and the activity keeps running.
        assertNull(click(activity, R.id.f_more_btn_logout));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't logout"));
        assertEquals("t1", preferences.getString("token", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logoutClearsSessionAndOpensWelcome() {
        save("token", "t1");
        ExploreActivity activity = launch(null);
        Intent welcome = click(activity, R.id.f_more_btn_logout);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // Masking keeps only the two flags under test; both must be set, so the welcome screen
        // starts a new task with the old stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                welcome.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Logout wipes the whole file, not just the token.
        assertTrue(preferences.getAll().isEmpty());
        // Logout also stops the call service.
        assertEquals(TwilioCallService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The first child of android.R.id.content is the inflated welcome layout.
        ViewGroup content = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get()
                .findViewById(android.R.id.content);
        assertEquals("Tortalor", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void callSupportDialsSupportNumber() {
        Intent dial = click(launch("become-seller"), R.id.f_sv_give_call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The support number comes from resources, so the check follows whatever that string
        // holds.
        assertEquals("tel:" + app.getString(R.string.support_phone_num), dial.getDataString());
    }
}
