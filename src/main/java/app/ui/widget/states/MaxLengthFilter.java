/*
 * An InputFilter that caps the text at maxCodePoints Unicode code points rather than chars.
 * Inserted text is trimmed to whatever room is left after the replaced range is removed.
 */
package app.ui.widget.states;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLengthFilter implements InputFilter {
    public final int maxCodePoints;

    public MaxLengthFilter(int maxCodePoints) {
        this.maxCodePoints = maxCodePoints;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                                 Spanned dest, int dstart, int dend) {
        int destCodePoints = dest.toString().codePointCount(0, dest.length());
        // An empty field takes input within the cap unchanged
        if (destCodePoints == 0 && Character.codePointCount(source, start, end) <= maxCodePoints) {
            // Returning null accepts the source unchanged.
            return null;
        }
        // Room left once the replaced range is removed. Example: cap 5, dest "abcd", nothing
        // replaced, source "xyz" gives 5 - 4 = 1, so only "x" is returned.
        int keep = maxCodePoints - (destCodePoints - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // Keep a cut surrogate pair whole
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                ++keep;
            }
            return source.subSequence(start, keep);
        }
    }
}
