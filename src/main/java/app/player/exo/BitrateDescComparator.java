/*
 * Orders ExoPlayer Formats by bitrate, highest first: for bitrates 500000 and 1500000, compare
 * returns 1000000, which places the 1500000 format first.
 */
package app.player.exo;

import com.google.android.exoplayer2.Format;

import java.util.Comparator;

public final class BitrateDescComparator implements Comparator<Format> {
    public static final BitrateDescComparator INSTANCE = new BitrateDescComparator();

    @Override
    public final int compare(Format first, Format second) {
        return second.bitrate - first.bitrate;
    }
}
