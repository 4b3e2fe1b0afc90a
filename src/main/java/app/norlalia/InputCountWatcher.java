/*
 * Refreshes the length counter of the word input row after each edit, using the holder's own
 * label, for example "12/100" for twelve characters.
 */
package app.norlalia;

import android.text.Editable;

import app.widget.SimpleTextWatcher;

public class InputCountWatcher extends SimpleTextWatcher {
    public final NgWordSettingFragment.NgWordInputHolder holder;

    public InputCountWatcher(NgWordSettingFragment.NgWordInputHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.holder.countText.setText(this.holder.countLabel());
    }
}
