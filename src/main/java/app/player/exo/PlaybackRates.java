/*
 * A fixed table of seven playback speeds from 0.25 to 2.0, with a display label for each at the
 * same index. The labels are built once, from AppContext string resources, when the class
 * initializes.
 */
package app.player.exo;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.R;

import app.legacy.observer.AppContext;

public class PlaybackRates {
    public final static float[] rates = new float[]{0.25f, 0.5f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};
    public final static ArrayList<String> labels = new ArrayList<>();

    static {
        final int count = rates.length;
        for (int i = 0; i < count; i++) {
            final float rate = rates[i];
            // 1.0f gets the plain normal label. Every other rate fills the playback_rate format
            // with String.valueOf(rate), so 1.5f becomes "1.5".
            if (rate == 1.0f) {
                labels.add(AppContext.getString(R.string.playback_rate_normal));
            } else {
                labels.add(AppContext.getFormattedString(R.string.playback_rate, String.valueOf(rate)));
            }
        }
    }
}
