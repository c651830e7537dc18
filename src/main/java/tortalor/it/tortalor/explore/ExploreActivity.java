/*
 * Entry activity that picks one fragment from the launching intent's data and places it in the
 * container view.
 */
package tortalor.it.tortalor.explore;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.explore.fragments.MoreFragment;
import tortalor.it.tortalor.explore.fragments.SellerVerificationFragment;

/**
 * The launcher: shows the More tab, or the seller help when opened on tortalor://become-seller.
 */
public class ExploreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        // On recreation the fragment manager restores the fragment already shown, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            Uri route = getIntent().getData();
            Fragment fragment = route != null && "become-seller".equals(route.getHost())
                    ? SellerVerificationFragment.newInstance() : MoreFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.a_explore_container, fragment).commit();
        }
    }
}
