/*
 * Builds in code a plain centered screen showing a title and an address, both read from the intent
 * extras that open() sets. The address text is selectable, so the viewer can mark it on the
 * screen.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

/**
 * Shows the address of a page (such as the privacy policy) for the viewer to open on another
 * device, since the TV has no browser.
 */
public class TVSettingUrlDisplayActivity extends BaseTvActivity {

    /**
     * Stores the title and url under the same extra keys that onCreate reads back. The key strings
     * in both places must match, or the screen shows empty text.
     */
    public static void open(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, TVSettingUrlDisplayActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Padding is given in dp and turned into pixels with the display density, so 48 dp becomes
        // 96 px on a density-2 screen.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (48 * density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setTextSize(28f);
        title.setGravity(Gravity.CENTER);
        title.setText(getIntent().getStringExtra("extra_title"));
        layout.addView(title);

        TextView url = new TextView(this);
        url.setTextSize(22f);
        url.setGravity(Gravity.CENTER);
        url.setPadding(0, (int) (24 * density), 0, 0);
        url.setTextIsSelectable(true);
        url.setText(getIntent().getStringExtra("extra_url"));
        layout.addView(url);

        setContentView(layout);
    }

    @Override
    public String getScreenName() {
        return "tv_setting_url";
    }
}
