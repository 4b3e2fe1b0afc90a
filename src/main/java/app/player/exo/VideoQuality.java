/*
 * Builds the quality labels shown for HLS variants. `describeQuality` picks a tier word by
 * comparing the bitrate against two `BitrateLevel` thresholds, then appends the resolution and
 * rate. `QualityOption` copies a variant's format values into serializable fields and builds both
 * an English label and a localized description; a null variant yields the Auto option.
 */
package app.player.exo;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;

import app.settings.ad.BitrateLevel;
import app.legacy.App;

import java.io.Serializable;
import java.util.Locale;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Represents a video quality.
 */
public class VideoQuality {

    public static final int DEFAULT_INDEX = 0;

    static {
        // initializes the bitrate levels; the value is unused
        BitrateLevel.HIGH.getMaxBitrate();
    }

    /**
     * Read once, when the class is initialized. Above MIDDLE means High, above LOW means Middle,
     * and anything else means Low.
     */
    public static final long MIDDLE_BITRATE = BitrateLevel.MIDDLE.getMaxBitrate();
    public static final long LOW_BITRATE = BitrateLevel.LOW.getMaxBitrate();

    /**
     * A non-empty prefix replaces the tier word. For example, prefix "Source" with 1920x1080 at 60
     * fps and bitrate 6000000 gives "Source (1080p60, 6Mbps)".
     */
    public static String describeQuality(String prefix, Format format, boolean useEnglish) {
        StringBuilder quality = new StringBuilder();

        if (!android.text.TextUtils.isEmpty(prefix)) {
            quality.append(prefix);
        } else if (format.bitrate > MIDDLE_BITRATE) {
            quality.append(useEnglish ? "High" : App.getResString(R.string.video_quality_high));
        } else if (format.bitrate > LOW_BITRATE) {
            quality.append(useEnglish ? "Middle" : App.getResString(R.string.video_quality_middle));
        } else {
            quality.append(useEnglish ? "Low" : App.getResString(R.string.video_quality_low));
        }

        // Converts bits per second to kbps; integer division truncates, so 1999 bps becomes 1.
        long bitrate = format.bitrate / 1000;
        quality.append(" (");
        if (format.width > 0 && format.height > 0) {
            // The shorter side names the resolution, so portrait 1080x1920 also prints 1080. The
            // part is left out unless both sides are positive.
            quality.append(Math.min(format.width, format.height));
            if (format.frameRate == 60) {
                quality.append("p60, ");
            } else {
                quality.append("p, ");
            }
        }

        if (bitrate >= 1000) {
            // Rounds to one decimal. 2540 kbps becomes 2.5 and prints "2.5Mbps"; 3000 kbps becomes
            // 3.0, which the whole-number test prints as "3Mbps".
            float number = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", (float) bitrate / 1000));
            if (number % 1 == 0) {
                quality.append((int) number);
            } else {
                quality.append(number);
            }
            quality.append("Mbps");
        } else {
            quality.append(bitrate);
            quality.append("kbps");
        }

        quality.append(")");
        return quality.toString();
    }

    public interface MovieCallback {
    }

    public static class QualityOption implements Serializable {
        public String description;
        public String label;
        public int width;
        public int height;
        public float frameRate;
        public boolean source;
        public boolean dvr;
        public boolean ull;
        public String url;
        public long bitrate;

        /**
         * Null marks the Auto option, as `isAuto` checks; a variant option carries its position.
         */
        public Integer index;

        public QualityOption() {
            // Passes a null variant, giving the Auto option with bitrate 0 and label "Auto".
            this(null, "", null, false, false, false, false);
        }

        public boolean isAuto() {
            return index == null;
        }

        /** HD: the shorter side is at least 720 pixels, the way the labels name the resolution. */
        public boolean isHd() {
            // 1280x720 gives 720 and counts as HD; so does 720x1280.
            return Math.min(width, height) >= 720;
        }

        /** Bitrates of the top ("High") tier of the labels. */
        public static boolean isHighBitrate(long bitrate) {
            return bitrate > MIDDLE_BITRATE;
        }

        @Override
        public String toString() {
            return "index:" + index + ", ull:" + ull + ", dvr:" + dvr + ", bitrate:" + bitrate + ", url:" + url;
        }

        public QualityOption(HlsMasterPlaylist.Variant variant, String url, Integer index, boolean source, boolean dvr, boolean ull, boolean auto) {
            this.index = index;
            this.url = url;
            this.source = source;
            this.dvr = dvr;
            this.ull = ull;
            if (variant != null) {
                Format format = variant.format;
                this.bitrate = format.bitrate;
                this.frameRate = format.frameRate;
                this.width = format.width;
                this.height = format.height;
                String prefix;
                if (ull) {
                    // The English label shows the ULL and Source prefixes. The localized
                    // description shows only Source, so ULL never appears in it.
                    prefix = source ? "ULL Source" : "ULL";
                } else {
                    prefix = source ? "Source" : null;
                }
                this.label = describeQuality(prefix, format, true);
                String desp = source ? App.getResString(R.string.source) : null;
                this.description = describeQuality(desp, variant.format, false);
            } else {
                this.bitrate = 0L;
                this.frameRate = 0.0F;
                this.description = App.getResString(R.string.video_quality_auto);
                this.label = ull ? "ULL Auto" : "Auto";
            }
        }
    }
}
