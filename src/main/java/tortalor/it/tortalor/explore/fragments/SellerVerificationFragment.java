/*
 * Support-contact screen for a seller who is waiting for verification. ButterKnife binds one click
 * handler to two buttons: one opens the phone dialer with the support number, the other opens the
 * help-desk chat through Navigator.
 */
package tortalor.it.tortalor.explore.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.helpers.Navigator;
import tortalor.it.tortalor.utils.AppPreferences;

public class SellerVerificationFragment extends Fragment {

    public SellerVerificationFragment() {
        // Required empty public constructor
    }

    public static SellerVerificationFragment newInstance() {
        return new SellerVerificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_verification, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One method serves both ids. The switch picks the action by the clicked view's id, and any
     * other id does nothing.
     */
    @OnClick({R.id.f_sv_give_call, R.id.f_sv_drop_msg})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_sv_give_call:
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + getString(R.string.support_phone_num)));
                startActivity(callIntent);
                break;
            case R.id.f_sv_drop_msg:
                openChat();
                break;
        }
    }

    private void openChat() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        // Decrypted again on each tap from the stored secret; a null result leaves the screen
        // unchanged and shows no message.
        String chatKey = appPreferences.decrypt(appPreferences.getSecret(getActivity()),
                "5bd450a0f448e90ce396653c");
        if (chatKey == null) {
            return;
        }
        HashMap<String,String> data = new HashMap<>();
        data.put("chatKey", chatKey);
        data.put("chatName", "Help Desk");
        Navigator.open("chat-message", getActivity(), data);
    }

}
