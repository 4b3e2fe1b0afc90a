/*
 * Sets the leanback error screen's message and button text from string resources, and wires the
 * button to end the hosting activity with a result.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.error;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import jp.co.bravolix.openrecviewapp.R;

/**
 * The TV error screen's content: the network error message and a retry button. Retry closes the
 * screen with RESULT_OK, which BaseTvActivity turns into onRetry.
 */
public class ErrorFragment extends androidx.leanback.app.ErrorFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMessage(getString(R.string.message_error_network));
        setButtonText(getString(R.string.retry));
        setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // The click is ignored while the fragment has no activity; otherwise the result is
                // set before finish so that the caller receives it.
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        });
    }
}
