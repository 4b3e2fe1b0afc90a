/*
 * Hosts the NG-word settings screen. It inflates the layout, adds an up button to the toolbar,
 * hides a touch-blocking loading overlay and places a new NgWordSettingFragment in the container.
 * Fragments show or hide that overlay through the static setLoadingVisibility helper.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.legacy.navigation.LegacyBaseActivity;
import app.ui.widget.states.TouchBlockListener;
import app.norlalia.NgWordSettingFragment;

import jp.co.bravolix.openrecviewapp.R;

public class NgWordSettingActivity extends LegacyBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public BottomSheetDialog premiumAppealDialog;
    public View loadingView;

    /**
     * Lets a hosted fragment show or hide the overlay. It does nothing when the fragment is
     * detached, giving a null activity, or when it sits in another activity type.
     */
    public static void setLoadingVisibility(Fragment fragment, boolean visible) {
        final FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof NgWordSettingActivity) {
            ((NgWordSettingActivity) activity).loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ngword_setting);

        setSupportActionBar((Toolbar) findViewById(R.id.ngword_setting_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingView = findViewById(R.id.ngword_setting_loading);
        // The touch blocker keeps taps from reaching the settings content while the overlay is
        // shown. The overlay starts hidden.
        loadingView.setOnTouchListener(new TouchBlockListener());
        loadingView.setVisibility(View.GONE);

        // A new fragment with an empty argument bundle is made on every onCreate call, with no
        // check for one already in the container.
        Fragment movieFragment = new NgWordSettingFragment();
        Bundle args = new Bundle();
        movieFragment.setArguments(args);
        replaceFragment(R.id.ngword_setting_container, movieFragment);
    }

    @Override
    public String getScreenName() {
        return "manage_ng_word";
    }
}
