/*
 * Hosts the yell history list in a fragment container under a toolbar with an up button, and
 * reloads that list when request code 291 returns RESULT_OK. start() launches it from another
 * activity, onCreate reuses a fragment already in the container, and reload() passes through to
 * that fragment.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.yell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseActivity;
import app.ui.widget.states.TouchBlockListener;

public class YellHistoryActivity extends BaseActivity {

    /**
     * Does nothing when given no activity, so callers may pass a possibly null reference.
     */
    public static void start(final Activity from) {
        if (from == null) {
            return;
        }
        from.startActivity(new Intent(from, YellHistoryActivity.class));
    }

    private YellHistoryFragment historyFragment;
    private View loadingView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yell_history);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.yell_history_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingView = findViewById(R.id.yell_history_loading);
        // The overlay swallows touches while shown; it starts hidden and nothing in this class
        // shows it.
        loadingView.setOnTouchListener(new TouchBlockListener());
        loadingView.setVisibility(View.GONE);

        // After recreation the system restores the fragment, so looking it up first keeps a single
        // instance and its state; a new one is created and placed only when none is found.
        historyFragment = (YellHistoryFragment) findFragment(R.id.yell_history_container);
        if (historyFragment == null) {
            historyFragment = YellHistoryFragment.newInstance();
            replaceFragment(R.id.yell_history_container, historyFragment);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            // Only a successful result for this code triggers a reload; every other request code
            // goes to the superclass so base handling still sees it.
            case 291:
                if (resultCode == RESULT_OK) {
                    reload();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Loads the history again, as after a purchase. */
    public void reload() {
        // historyFragment is assigned in onCreate, so this check only matters if reload is called
        // before that.
        if (historyFragment != null) {
            historyFragment.reload();
        }
    }

    @Override
    public final String getScreenName() {
        return "point_history";
    }
}
