/*
 * Restricts text typed or pasted into a field to a fixed character set by rejecting whole
 * insertions.
 */
package app.account;

import android.text.InputFilter;
import android.text.Spanned;

public final class EmailInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        CharSequence charSequence2 = charSequence;
        // The whole inserted text must match, so one disallowed character drops the entire paste.
        return charSequence.toString().matches("^[0-9a-zA-Z@¥.¥_¥¥-]+$") ? charSequence2 : "";
    }
}
