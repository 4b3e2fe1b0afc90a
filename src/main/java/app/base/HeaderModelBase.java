package app.base;

import android.view.View;

import x0.a.a.j;
import x0.a.a.s0;
import x0.a.a.u;

/**
 * Builder for HeaderModel. Each click has two setters: one takes a raw View.OnClickListener, the
 * other an s0 callback that HeaderModel wraps.
 */
public interface HeaderModelBase {
    HeaderModelBase setOnClickMoreCallback(s0<HeaderModel, j.a> listener);

    HeaderModelBase setButtonText(String buttonText);

    HeaderModelBase setOnClickButtonCallback(s0<HeaderModel, j.a> listener);

    HeaderModelBase setId(CharSequence id);

    HeaderModelBase setIdArray(CharSequence id, CharSequence... otherIds);

    /**
     * Sets the span-size callback on the model directly.
     */
    HeaderModelBase setSpanSizeOverride(u.b callback);

    HeaderModelBase setText(String text);

    HeaderModelBase setOnClickButton(View.OnClickListener listener);

    HeaderModelBase setOnClickMore(View.OnClickListener listener);
}
