/*
 * Sorts quality options with an isAuto option first and the rest by bitrate, highest first.
 * Bitrates 800000 and 2000000 give 1200000, so the 2000000 option comes first.
 */
package app.player.exo;

import java.util.Comparator;

public final class QualityItemComparator implements Comparator<VideoQuality.QualityOption> {
    public static final QualityItemComparator instance = new QualityItemComparator();

    @Override
    public final int compare(VideoQuality.QualityOption first, VideoQuality.QualityOption second) {
        return first.isAuto() ? -1 : second.isAuto() ? 1 : (int) (second.bitrate - first.bitrate);
    }
}
