/*
 * Describes one header row in an Epoxy list whose layout holds a text, a button text and two click
 * listeners. Setters on HeaderModelBase, and their alias names, write the four public fields, and
 * each setter calls onMutation() before it writes. equals and hashCode compare the two strings by
 * value but the listeners only by whether they are set. The two-argument setDataBindingVariables
 * uses the same rules to push only the values that changed. handlePreBind and handlePostBind check
 * that no field changed between addTo and the end of the bind.
 */
package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

//テキストたん。＋ボタンあり
public class HeaderModel extends DataBindingEpoxyModel implements GeneratedModel, HeaderModelBase {
    /**
     * The four bound values are text (144), buttonText (12), onClickButton (107) and onClickMore
     * (114). Both setDataBindingVariables overloads must use the same ids.
     */
    public String text;
    public String buttonText;
    public View.OnClickListener onClickButton;
    public View.OnClickListener onClickMore;

    @Override
    public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type says nothing about this layout's variables, so every
        // value is bound in full and the diff is skipped.
        if (!(previousModel instanceof HeaderModel)) {
            setDataBindingVariables(binding);
            return;
        }
        final HeaderModel that = (HeaderModel) previousModel;
        // This is a null-safe compare, so a value is pushed only when it changed. For example,
        // previous "A" and new "A" skip the set, while previous "A" and new null push null.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            binding.setVariable(144, this.text);
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
            binding.setVariable(12, this.buttonText);
        }
        // Each side of != is true when its model has a button listener, so id 107 is pushed only
        // when one model has a listener and the other has none.
        if (!(onClickButton == null)
                != !(that.onClickButton == null)) {
            binding.setVariable(107, this.onClickButton);
        }
        if (!(onClickMore == null)
                != !(that.onClickMore == null)) {
            // This uses the same presence test as the button listener, applied to the "more"
            // listener under id 114.
            binding.setVariable(114, this.onClickMore);
        }
    }

    @Override
    public int getDefaultLayout() {
        // The inflated layout must declare data variables with ids 144, 12, 107 and 114, or the
        // full bind throws.
        return R.layout.model_large_title_grid;
    }

    @Override
    public HeaderModelBase setOnClickMoreCallback(final OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // onMutation() runs before the write, so Epoxy can detect a change made after the model
        // was added to a controller.
        onMutation();
        // The wrapper is non-null even for a null listener, so equals and hashCode count the click
        // as set, and setDataBindingVariables(binding) binds the wrapper.
        this.onClickMore = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public HeaderModelBase setButtonText(String buttonText) {
        onMutation();
        this.buttonText = buttonText;
        return this;
    }

    @Override
    public HeaderModelBase setOnClickButtonCallback(final OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // This wraps the listener the same way as setOnClickMoreCallback, so even a null listener
        // leaves onClickButton non-null and the button click counts as set.
        this.onClickButton = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public HeaderModelBase setId(CharSequence id) {
        // super.id stores the id in EpoxyModel, and this override returns the model typed as the
        // builder interface.
        super.id(id);
        return this;
    }

    @Override
    public HeaderModelBase setIdArray(CharSequence id, CharSequence[] otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public HeaderModelBase setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // This delegates to the covariant spanSizeOverride below, which passes the callback to
        // EpoxyModel.
        spanSizeOverride(callback);
        return this;
    }

    @Override
    public HeaderModel setText(String text) {
        // title, text and titleText all end here, so onMutation() runs once per call, whichever
        // name is used.
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public HeaderModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public HeaderModel id(CharSequence id, CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public HeaderModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public HeaderModel title(String text) {
        setText(text);
        return this;
    }

    @Override
    public HeaderModel text(String text) {
        setText(text);
        return this;
    }

    @Override
    public HeaderModel titleText(String text) {
        setText(text);
        return this;
    }

    @Override
    public HeaderModel buttonText(String buttonText) {
        setButtonText(buttonText);
        return this;
    }

    @Override
    public HeaderModel actionText(String buttonText) {
        setButtonText(buttonText);
        return this;
    }

    @Override
    public HeaderModel sortLabel(String buttonText) {
        setButtonText(buttonText);
        return this;
    }

    @Override
    public HeaderModel body(String buttonText) {
        setButtonText(buttonText);
        return this;
    }

    @Override
    public HeaderModel onActionClick(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setOnClickButtonCallback(listener);
        return this;
    }

    @Override
    public HeaderModel onActionClick(View.OnClickListener listener) {
        // A null View.OnClickListener here leaves onClickButton null, unlike the callback
        // overload, so the button click then counts as unset.
        setOnClickButton(listener);
        return this;
    }

    @Override
    public HeaderModel onSortClick(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setOnClickButtonCallback(listener);
        return this;
    }

    @Override
    public HeaderModel onSortClick(View.OnClickListener listener) {
        setOnClickButton(listener);
        return this;
    }

    @Override
    public HeaderModel onCellClick(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setOnClickButtonCallback(listener);
        return this;
    }

    @Override
    public HeaderModel onCellClick(View.OnClickListener listener) {
        setOnClickButton(listener);
        return this;
    }

    @Override
    public HeaderModel clickListener(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setOnClickMoreCallback(listener);
        return this;
    }

    @Override
    public HeaderModel clickListener(View.OnClickListener listener) {
        // A raw listener is stored unwrapped, so passing null clears the "more" click, unlike the
        // callback overload.
        setOnClickMore(listener);
        return this;
    }

    @Override
    public HeaderModel onClickListener(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setOnClickMoreCallback(listener);
        return this;
    }

    @Override
    public HeaderModel onClickListener(View.OnClickListener listener) {
        setOnClickMore(listener);
        return this;
    }

    @Override
    public HeaderModel onClick(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setOnClickMoreCallback(listener);
        return this;
    }

    @Override
    public HeaderModel onClick(View.OnClickListener listener) {
        setOnClickMore(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderModel)) {
            return false;
        }
        // super.equals compares the state EpoxyModel itself keeps, such as the id, before this
        // class's own fields are checked.
        if (!super.equals(o)) {
            return false;
        }
        HeaderModel that = (HeaderModel) o;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
            return false;
        }
        // This is the same presence-only rule as in setDataBindingVariables(binding,
        // previousModel), so models that differ only in which listener they hold are equal.
        if (!(onClickButton == null)
                != !(that.onClickButton == null)) {
            return false;
        }
        if (!(onClickMore == null)
                != !(that.onClickMore == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: with h from super, both strings null and both listeners set, the four
        // zero steps give h*31^4. The two null strings give h*31^6, and the two listeners then
        // give h*31^8 + 32, which wraps on int overflow.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
        // A listener adds 1 when set and 0 when not, which matches equals, where only presence
        // counts.
        result = 31 * result + (onClickButton != null ? 1 : 0);
        result = 31 * result + (onClickMore != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object, int position) {
        // The state is compared with the state recorded when the model was added, and the check
        // throws with this message if it differs.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public HeaderModelBase setOnClickButton(View.OnClickListener listener) {
        onMutation();
        // The listener is stored as given, without wrapping, so equality still sees only whether
        // it is null.
        this.onClickButton = listener;
        return this;
    }

    @Override
    public HeaderModelBase setOnClickMore(View.OnClickListener listener) {
        onMutation();
        this.onClickMore = listener;
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // This second check catches a field changed while the bind itself was running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id, and the model
        // then throws IllegalStateException naming the attribute. Values go in the order 144, 12,
        // 107, 114, so a missing earlier id stops the later ones from being set.
        if (!binding.setVariable(144, text)) {
            throw new IllegalStateException(
                    "The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
        if (!binding.setVariable(12, buttonText)) {
            throw new IllegalStateException(
                    "The attribute buttonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
        if (!binding.setVariable(107, onClickButton)) {
            throw new IllegalStateException(
                    "The attribute onClickButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
        if (!binding.setVariable(114, onClickMore)) {
            throw new IllegalStateException(
                    "The attribute onClickMore was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Prints all four fields, followed by EpoxyModel's own description.
        return "LargeTitleGridBindingModel_{"
                + "text=" + text
                + ", buttonText=" + buttonText
                + ", onClickButton=" + onClickButton
                + ", onClickMore=" + onClickMore
                + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model to the controller, and addWithDebugValidation then ties it to
        // that controller for the later state checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
