/*
 * Holds a checked flag, a title, a private flag, a playlist summary and a click listener for one
 * row, as an Epoxy model backed by data binding. Each setter calls onMutation and then stores one
 * field. After the model is added to a controller, the pre-bind and post-bind hooks check that no
 * field has changed since. Binding writes every field into the layout, or, when the previous model
 * is of the same class, only the fields whose values differ.
 */
package app.playlist.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.playlist2.PlaylistSummary;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Binds five public fields into R.layout.model_playlist_checkbox. Both setDataBindingVariables
 * overloads, equals and hashCode must all list the same fields, or change detection and rebinding
 * stop agreeing.
 */
public class PlaylistCheckboxBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PlaylistModelMarker {
  /**
   * Bound under variable id 50. The setter in this class that writes it is includeSpecified.
   */
  public Boolean isChecked;

  public String title;

  /**
   * Written by checked(Boolean) and read back by checked(). It is bound under variable id 74.
   */
  public Boolean isPrivate;

  public PlaylistSummary data;

  /**
   * A listener counts in equals, hashCode and the partial bind only by whether it is null.
   * Replacing one non-null listener with another therefore changes neither equality nor what gets
   * rebound.
   */
  public View.OnClickListener listener;

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id. The bind throws
    // in that case, so a missing variable surfaces at once and the view is not left half bound.
    if (!binding.setVariable(50, this.isChecked)) {
      throw new IllegalStateException("The attribute isCheck was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(149, this.title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(74, this.isPrivate)) {
      throw new IllegalStateException("The attribute isPrivate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(22, this.data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(86, this.listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // A null previous model, or one of another class, has no old values to compare against, so it
    // gets the full, checked bind.
    if (!(previouslyBoundModel instanceof PlaylistCheckboxBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    PlaylistCheckboxBindingModel that = (PlaylistCheckboxBindingModel) previouslyBoundModel;
    // A field is rewritten only when it differs from the previous model's value, and two nulls
    // count as equal. The setVariable results are not checked on this path.
    if ((this.isChecked != null ? !this.isChecked.equals(that.isChecked) : that.isChecked != null)) {
      binding.setVariable(50, this.isChecked);
    }
    if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) {
      binding.setVariable(149, this.title);
    }
    if ((this.isPrivate != null ? !this.isPrivate.equals(that.isPrivate) : that.isPrivate != null)) {
      binding.setVariable(74, this.isPrivate);
    }
    if ((this.data != null ? !this.data.equals(that.data) : that.data != null)) {
      binding.setVariable(22, this.data);
    }
    // A write happens only on a switch between null and non-null. For example, old listener A and
    // new listener B, both non-null, leave A bound to the view.
    if ((this.listener == null) != (that.listener == null)) {
      binding.setVariable(86, this.listener);
    }
  }

  public PlaylistModelMarker onClick(OnModelClickListener<PlaylistCheckboxBindingModel, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    // onMutation comes before the write, so the Epoxy base class can report a change made after
    // the model was added to a controller.
    onMutation();
    // The callback is wrapped into a View.OnClickListener. The return type is the marker
    // interface, so chained calls continue on that type.
    this.listener = new WrappedEpoxyModelClickListener<PlaylistCheckboxBindingModel, DataBindingEpoxyModel.DataBindingHolder>(clickListener);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Compares the current state with the state recorded when the model was added. The message
    // tells which window the change happened in.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration, so the debug validation sees the model as it was when
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public PlaylistCheckboxBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_playlist_checkbox;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaylistCheckboxBindingModel)) return false;
    if (!super.equals(o)) return false;
    PlaylistCheckboxBindingModel that = (PlaylistCheckboxBindingModel) o;
    if ((this.isChecked != null ? !this.isChecked.equals(that.isChecked) : that.isChecked != null)) {
      return false;
    }
    if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((this.isPrivate != null ? !this.isPrivate.equals(that.isPrivate) : that.isPrivate != null)) {
      return false;
    }
    if ((this.data != null ? !this.data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((this.listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The four zero slots turn a base hash h into 923521 * h, which is 31 to the fourth power,
    // before any field is mixed in. int overflow wraps silently.
    int result = super.hashCode();
    // the four leading slots are always zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (isChecked != null ?  isChecked.hashCode() : 0);
    result = 31 * result + (title != null ?  title.hashCode() : 0);
    result = 31 * result + (isPrivate != null ?  isPrivate.hashCode() : 0);
    result = 31 * result + (data != null ?  data.hashCode() : 0);
    // Adds 1 or 0, matching equals, which tests the listener only for null.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Appends super.toString() after the closing brace, so base-class details follow this model's
    // own fields.
    return "PlaylistCheckboxBindingModel_{" +
        "isCheck=" + isChecked +
        ", title=" + title +
        ", isPrivate=" + isPrivate +
        ", data=" + data +
        ", listener=" + listener +
        "}" +
        super.toString();
  }

  @Override
  public PlaylistCheckboxBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlaylistCheckboxBindingModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PlaylistCheckboxBindingModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Stores into isPrivate, the same field that checked() returns.
   */
  @Override
  public PlaylistCheckboxBindingModel checked(Boolean isPrivate) {
    onMutation();
    this.isPrivate = isPrivate;
    return this;
  }

  public Boolean checked() {
    return isPrivate;
  }

  /**
   * Stores into isChecked, which is bound under variable id 50.
   */
  public PlaylistCheckboxBindingModel includeSpecified(Boolean isChecked) {
    onMutation();
    this.isChecked = isChecked;
    return this;
  }

  public PlaylistCheckboxBindingModel playlist(PlaylistSummary data) {
    onMutation();
    this.data = data;
    return this;
  }

  public PlaylistCheckboxBindingModel setClickListener(OnModelClickListener<PlaylistCheckboxBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null callback stores null instead of a wrapper, so the null tests in equals and the
    // partial bind see no listener.
    this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  /**
   * Stores the listener unwrapped, so it receives only the clicked View.
   */
  public PlaylistCheckboxBindingModel setClickListener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }
}
