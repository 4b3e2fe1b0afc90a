package app.base;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder for HeaderModel. Each click has two setters: one takes a raw View.OnClickListener, the
 * other an OnModelClickListener callback that HeaderModel wraps.
 */
public interface HeaderModelBase {
    HeaderModelBase setOnClickMoreCallback(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase setButtonText(String buttonText);

    HeaderModelBase setOnClickButtonCallback(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase setId(CharSequence id);

    HeaderModelBase setIdArray(CharSequence id, CharSequence... otherIds);

    /**
     * Sets the span-size callback on the model directly.
     */
    HeaderModelBase setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    HeaderModelBase setText(String text);

    HeaderModelBase setOnClickButton(View.OnClickListener listener);

    HeaderModelBase setOnClickMore(View.OnClickListener listener);
}
