/*
 * Builds the account menu screen: onCreateView inflates the layout, stores the fragment's context
 * in a field and passes the view to setupClickListeners. setupClickListeners wires each button and
 * hides some entries based on the buyer, seller, verified and shop flags that AppPreferences
 * reports for the current user. Profile, orders, returns, open-shop and contact go through
 * Navigator with a string destination, while rate, share and logout build Android intents
 * directly. The context field is set only in onCreateView, so the listeners that read it depend on
 * the view having been created first. Logout refuses to run while AppPreferences still reports an
 * active trip.
 */
package tortalor.it.tortalor.explore.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;

import java.util.HashMap;

import tortalor.it.tortalor.MyTextView;
import tortalor.it.tortalor.R;
import tortalor.it.tortalor.helpers.Navigator;
import tortalor.it.tortalor.phone.WelcomeActivity;
import tortalor.it.tortalor.twilio.TwilioCallService;
import tortalor.it.tortalor.utils.AppPreferences;

public class MoreFragment extends Fragment {

    /**
     * Captured from getContext() when the view is created and read later by the click listeners;
     * it stays null until onCreateView runs.
     */
    private Context context;

    public MoreFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so the fragment carries no Bundle state.
     */
    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        context = getContext();
        setupClickListeners(view);
        return view;
    }

    /**
     * The visibility checks below run once, at view creation, so a change in buyer, seller or shop
     * status shows only when the view is recreated.
     */
    private void setupClickListeners(View view) {

        view.findViewById(R.id.f_more_btn_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.open("profile", context);
            }
        });

        view.findViewById(R.id.f_more_btn_my_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.open("orders", context);
            }
        });

        view.findViewById(R.id.f_more_btn_returns).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.open("returns", context);
            }
        });

        view.findViewById(R.id.f_more_open_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.open("become-seller", context);
            }
        });

        // The three checks combine. Open-shop is hidden when the user is verified with an open
        // shop, or is a buyer or a seller at all. For example, a buyer who is not a seller sees
        // none of orders, returns or open-shop, while a seller keeps orders and returns but loses
        // open-shop.
        if (AppPreferences.getInstance().isVerifiedUser(getActivity()) && AppPreferences.getInstance().isShopOpen(getActivity())) {
            view.findViewById(R.id.f_more_open_shop).setVisibility(View.GONE);
        }
        if (AppPreferences.getInstance().isBuyer(getActivity()) && !AppPreferences.getInstance().isSeller(getActivity())) {
            view.findViewById(R.id.f_more_btn_my_orders).setVisibility(View.GONE);
            view.findViewById(R.id.f_more_btn_returns).setVisibility(View.GONE);
        }
        if (AppPreferences.getInstance().isSeller(getActivity()) || AppPreferences.getInstance().isBuyer(getActivity())) {
            view.findViewById(R.id.f_more_open_shop).setVisibility(View.GONE);
        }

        AppPreferences appPreferences = AppPreferences.getInstance();
        // Decrypted once here from the stored secret and the fixed string argument, then captured
        // as final by the contact listener; if decrypt returns null, every tap on contact does
        // nothing.
        final String chatKey = appPreferences.decrypt(appPreferences.getSecret(getContext()),
                "5bd450a0f448e90ce396653c");
        view.findViewById(R.id.f_more_btn_contact).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatKey == null) {
                            return;
                        }
                        // Navigator gets the key and a fixed display name for the chat screen.
                        HashMap<String,String> data = new HashMap<>();
                        data.put("chatKey", chatKey);
                        data.put("chatName", "Help Desk");
                        Navigator.open("chat-message", getContext(), data);
                    }
                }
        );

        // falls back to the web store page when no app can open market links
        view.findViewById(R.id.f_more_btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ActivityNotFoundException triggers the second intent, and that exception is
                // then logged to Crashlytics; if the web intent also fails, that failure is not
                // caught here.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + context.getPackageName())));
                    Crashlytics.logException(anfe);
                }
            }
        });

        MyTextView version_num = view.findViewById(R.id.f_more_version_num);
        // The label comes from a literal, not from the package info, so the shown version changes
        // only when this string is edited.
        version_num.setText("Version 2.2.8");

        view.findViewById(R.id.f_more_btn_legal).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openUrl(context, "https://marketplace.example/privacy");
                    }
                }
        );

        view.findViewById(R.id.f_more_btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is plain text made of the app name and the web store link for
                // this package; createChooser makes the user pick the target app on each tap.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id="
                        + getActivity().getPackageName());
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Install "
                        + getString(R.string.app_name)
                        + "!! \nAPP LINK : " + uri);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "select an option"));
            }
        });

        view.findViewById(R.id.f_more_btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An active trip blocks logout entirely: nothing is cleared and the user stays on
                // this screen.
                if (AppPreferences.getInstance().getActiveTrip(getContext()) != null) {
                    Toast.makeText(getContext(), "Can't logout because a trip is still active."
                            + " Stop the trip to continue", Toast.LENGTH_LONG).show();
                    return;
                }
                // The user's push-notification tags are removed before the local session is
                // cleared, so later notifications are not matched to this user's id or category.
                OneSignal.deleteTag("user_id");
                OneSignal.deleteTag("category");
                AppPreferences.getInstance().clearSession(getContext());
                Intent intent = new Intent(getContext(), WelcomeActivity.class);
                // NEW_TASK together with CLEAR_TASK discards every activity in the current task,
                // so pressing back on the welcome screen cannot return into the logged-in app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // stops twilio call service if it is running
                Intent stopIntent = new Intent(getActivity(), TwilioCallService.class);
                // getActivity() is still attached here because finish() comes last; stopping a
                // service that is not running has no effect.
                getActivity().stopService(stopIntent);
                getActivity().finish();
            }
        });
    }

}
