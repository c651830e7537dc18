/*
 * Confirmation screen shown after a profile is verified. onCreate binds views with ButterKnife,
 * fills in the fixed texts and illustration, and installs the toolbar with a back arrow. Tapping
 * continue calls submitVerification, which shows a loading dialog and enqueues the verifyUser
 * request. The callback dismisses the dialog, then either stores the returned token, marks the
 * user verified and opens the shop home, or clears the saved token. The loadingDialog field is
 * shared between submitVerification and dismissLoadingDialog.
 */
package tortalor.it.tortalor.phone.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import tortalor.it.tortalor.MyTextView;
import tortalor.it.tortalor.R;
import tortalor.it.tortalor.helpers.ApiConfig;
import tortalor.it.tortalor.helpers.Navigator;
import tortalor.it.tortalor.network.ApiClient;
import tortalor.it.tortalor.base.PreLoginActivity;
import tortalor.it.tortalor.common.dialogs.LoadingDialog;
import tortalor.it.tortalor.phone.responses.Token;
import tortalor.it.tortalor.utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserVerified extends PreLoginActivity {

    @BindView(R.id.a_ve_toolbar)
    Toolbar toolbar;
    @BindView(R.id.vlt_title)
    MyTextView title;
    @BindView(R.id.vlt_sub_title)
    MyTextView subTitle;
    @BindView(R.id.vlt_toolbar_illustration)
    ImageView toolbarIllustration;
    @BindView(R.id.a_ve_toolbar_title)
    MyTextView toolbarTitle;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verified);
        ButterKnife.bind(this);

        toolbarTitle.setText(getString(R.string.verification));
        title.setText(getString(R.string.all_set));
        subTitle.setText(getString(R.string.your_profile_has_been_verified));
        toolbarIllustration.setImageResource(R.drawable.namaste_illustration);

        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, because before it getSupportActionBar() has no
        // toolbar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow behaves like the system back button, and super is still called for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.a_u_ver_continue)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.a_u_ver_continue:
                submitVerification();
                break;
        }
    }

    private void submitVerification() {
        // Each tap creates a new dialog and replaces the reference held in the field.
        loadingDialog = LoadingDialog.newInstance(null, this);
        loadingDialog.show(getSupportFragmentManager(), null);

        HashMap<String, String> body = new HashMap<>();
        String token = AppPreferences.getInstance().getSavedToken(this);
        body.put("token", token);

        ApiClient apiClient = ApiClient.create(ApiConfig.BASE_URL, this);
        Call<Token> verifyUserCall = apiClient.verifyUser();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so UI work and finish() are allowed inside it.
        verifyUserCall.enqueue(new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                dismissLoadingDialog();
                if (response.isSuccessful()) {
                    Token token = response.body();
                    // On success the server's token replaces the saved one before the user is
                    // marked verified and sent to the shop home; finish() then removes this screen
                    // from the back stack.
                    AppPreferences.getInstance().saveToken(UserVerified.this, token.getToken());
                    AppPreferences.getInstance().markVerified(UserVerified.this);
                    Navigator.open("shop/home", UserVerified.this);
                    finish();
                } else {
                    // A non-2xx response and a network failure are handled alike: both clear the
                    // saved token and leave the user on this screen with no message.
                    AppPreferences.getInstance().clearToken(UserVerified.this, null);
                }
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                dismissLoadingDialog();
                AppPreferences.getInstance().clearToken(UserVerified.this, null);
            }
        });
    }

    private void dismissLoadingDialog() {
        // Skips dismissal when the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
