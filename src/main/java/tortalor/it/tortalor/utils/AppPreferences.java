/*
 * Lazy singleton that holds no session state of its own. Every method opens the same private
 * preferences file through the Context it is given and reads or writes one key. Readers return
 * null or false for a missing key. Writers use apply, so the next read sees the new value at once
 * while the disk write happens later.
 */
package tortalor.it.tortalor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved session: one SharedPreferences file.
 */
public class AppPreferences {

    private static final String FILE = "tortalor_preferences";
    private static final String TOKEN = "token";
    private static final String VERIFIED = "verified";
    private static final String SHOP_OPEN = "shop_open";
    private static final String BUYER = "buyer";
    private static final String SELLER = "seller";
    private static final String ACTIVE_TRIP = "active_trip";
    private static final String SECRET = "secret";

    private static AppPreferences instance;

    /**
     * Synchronized so that two threads calling it first can't each create an instance.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getSavedToken(Context context) {
        // Null when no token has been saved, or after it was cleared.
        return preferences(context).getString(TOKEN, null);
    }

    public void saveToken(Context context, String token) {
        // Passing null removes the key, the same as clearToken without a callback.
        preferences(context).edit().putString(TOKEN, token).apply();
    }

    /**
     * Runs the callback, when given, once the token is gone.
     */
    public void clearToken(Context context, Runnable callback) {
        preferences(context).edit().remove(TOKEN).apply();
        if (callback != null) {
            // The callback runs on the calling thread right after apply, when the in-memory value
            // is already gone but the disk write may still be pending.
            callback.run();
        }
    }

    public void markVerified(Context context) {
        preferences(context).edit().putBoolean(VERIFIED, true).apply();
    }

    public boolean isVerifiedUser(Context context) {
        return preferences(context).getBoolean(VERIFIED, false);
    }

    public boolean isShopOpen(Context context) {
        return preferences(context).getBoolean(SHOP_OPEN, false);
    }

    public boolean isBuyer(Context context) {
        return preferences(context).getBoolean(BUYER, false);
    }

    public boolean isSeller(Context context) {
        return preferences(context).getBoolean(SELLER, false);
    }

    /**
     * The id of the trip in progress, or null when there is none.
     */
    public String getActiveTrip(Context context) {
        return preferences(context).getString(ACTIVE_TRIP, null);
    }

    public void clearSession(Context context) {
        // Removes every key in one edit: token, roles, verification and active trip alike.
        preferences(context).edit().clear().apply();
    }

    public String getSecret(Context context) {
        return preferences(context).getString(SECRET, null);
    }

    /**
     * The text handed in here is one of the app's hidden strings, and this code has no decoder
     * for it: the answer is always null, which every caller takes as "no key".
     */
    public String decrypt(String secret, String text) {
        return null;
    }
}
