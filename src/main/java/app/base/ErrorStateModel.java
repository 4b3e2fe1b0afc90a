/*
 * Holds the retry row's state between Epoxy builds. Chained setters call onMutation before writing
 * and fill two fields that setDataBindingVariables applies on every bind. All nine listener
 * aliases route through retryClickListener, so it is the only writer of the listener field, and
 * setErrorMessage is the only writer of the message. equals and hashCode decide when Epoxy treats
 * a rebuilt row as changed.
 */
package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Error row with a retry button (R.layout.model_retry_connect). The retry listener is bound to the
 * layout's clickListener variable; the optional message is read out as the row's description.
 */
public class ErrorStateModel extends DataBindingEpoxyModel implements ErrorStateModelBuilder {
    /** Variable id of clickListener in the model_retry_connect binding. */
    private static final int VAR_CLICK_LISTENER = 86;

    private View.OnClickListener retryClickListener;
    private String errorMessage;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_retry_connect;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // The listener is bound even when null, which replaces whatever an earlier row put into
        // this variable.
        binding.setVariable(VAR_CLICK_LISTENER, retryClickListener);
        // Set on every bind, so a null message clears a description left by the row that used this
        // view before.
        binding.getRoot().setContentDescription(errorMessage);
    }

    @Override
    public ErrorStateModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ErrorStateModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ErrorStateModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * spanSizeLookup and spanLookup are declared only here and not on ErrorStateModelBuilder, so
     * the Kotlin initializers reach span size only through spanSizeOverride.
     */
    public ErrorStateModel spanSizeLookup(EpoxyModel.SpanSizeOverrideCallback callback) {
        return spanSizeOverride(callback);
    }

    public ErrorStateModel spanLookup(EpoxyModel.SpanSizeOverrideCallback callback) {
        return spanSizeOverride(callback);
    }

    /** Called when the retry button is tapped. */
    @Override
    public ErrorStateModel retryClickListener(View.OnClickListener listener) {
        // The listener is stored as given, without wrapping; passing null clears it.
        onMutation();
        this.retryClickListener = listener;
        return this;
    }

    @Override
    public ErrorStateModel onRetryClick(View.OnClickListener listener) {
        return retryClickListener(listener);
    }

    @Override
    public ErrorStateModel onRetry(View.OnClickListener listener) {
        return retryClickListener(listener);
    }

    @Override
    public ErrorStateModel onClickListener(View.OnClickListener listener) {
        return retryClickListener(listener);
    }

    @Override
    public ErrorStateModel clickListener(View.OnClickListener listener) {
        return retryClickListener(listener);
    }

    @Override
    public ErrorStateModel onClickRetry(View.OnClickListener listener) {
        return retryClickListener(listener);
    }

    @Override
    public ErrorStateModel retryListener(View.OnClickListener listener) {
        return retryClickListener(listener);
    }

    @Override
    public ErrorStateModel listener(View.OnClickListener listener) {
        return retryClickListener(listener);
    }

    @Override
    public ErrorStateModel onClick(View.OnClickListener listener) {
        return retryClickListener(listener);
    }

    /**
     * Not on ErrorStateModelBuilder, so the initializers in the Kotlin builders cannot set the
     * message without a cast, and it otherwise stays null.
     */
    public ErrorStateModel setErrorMessage(String errorMessage) {
        onMutation();
        this.errorMessage = errorMessage;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ErrorStateModel) || !super.equals(o)) {
            return false;
        }
        ErrorStateModel that = (ErrorStateModel) o;
        // Listeners take part only by presence, as in generated models.
        if ((retryClickListener == null) != (that.retryClickListener == null)) {
            return false;
        }
        // Messages compare by value and are null-aware: two null messages are equal, while null
        // against any text is not.
        return errorMessage == null ? that.errorMessage == null : errorMessage.equals(that.errorMessage);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash 2, a listener and no message: 31*2+1 = 63, then 31*63+0 = 1953.
        result = 31 * result + (retryClickListener != null ? 1 : 0);
        result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
        return result;
    }
}
