/*
 * Declares what the Kotlin error-row builders, such as error, errorState and space, let their
 * initializers call: ids, span size and the nine listener names, each returning the builder for
 * chaining. The span-size aliases and setErrorMessage of ErrorStateModel are absent, so a row
 * configured only through this interface has no message.
 */
package app.base;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating an ErrorStateModel. Every listener setter sets the same retry listener.
 */
public interface ErrorStateModelBuilder {
    ErrorStateModelBuilder id(CharSequence key);

    ErrorStateModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ErrorStateModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * This is the setter the eight aliases delegate to in ErrorStateModel.
     */
    ErrorStateModelBuilder retryClickListener(View.OnClickListener listener);

    ErrorStateModelBuilder onRetryClick(View.OnClickListener listener);

    ErrorStateModelBuilder onRetry(View.OnClickListener listener);

    ErrorStateModelBuilder onClickRetry(View.OnClickListener listener);

    ErrorStateModelBuilder retryListener(View.OnClickListener listener);

    ErrorStateModelBuilder onClickListener(View.OnClickListener listener);

    ErrorStateModelBuilder clickListener(View.OnClickListener listener);

    ErrorStateModelBuilder listener(View.OnClickListener listener);

    ErrorStateModelBuilder onClick(View.OnClickListener listener);
}
