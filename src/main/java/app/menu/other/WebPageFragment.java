/*
 * Shows a web page whose address newInstance stores in the fragment arguments under "key_url";
 * onCreate copies it into url, and getUrl hands it to BaseWebFragment.
 */
package app.menu.other;

import android.os.Bundle;

import app.legacy.navigation.BaseWebFragment;

public class WebPageFragment extends BaseWebFragment {
    public String url;

    public static WebPageFragment newInstance(String url) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString("key_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until onCreate has read the arguments, or when no address was set.
     */
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("key_url");
        }
    }
}
