/*
 * Holds a text and an open-click listener for R.layout.model_playlist_header, as an Epoxy data
 * binding model. Each setter marks a mutation and stores one field. The pre-bind and post-bind
 * hooks check that nothing changed after the model was added. Binding writes both fields, or,
 * against a previous header model, only the ones that differ.
 */
package app.playlist.ui;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import android.view.View;

/**
 * Binds text and onOpen into R.layout.model_playlist_header. Both setDataBindingVariables
 * overloads, equals and hashCode must cover the same two fields.
 */
public class PlaylistHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PlaylistHeaderBindingModelBuilder {
  /**
   * Set through title(String) and bound under variable id 144.
   */
  public String text;

  /**
   * Both clickListener overloads and both listener overloads write this one field, so the last
   * call wins.
   */
  public android.view.View.OnClickListener onOpen;

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout has no variable with this id. It is reported as an exception
    // that names the attribute.
    if (!binding.setVariable(144, this.text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(120, this.onOpen)) {
      throw new IllegalStateException("The attribute onOpen was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // Any previous model that is not a header model, null included, gets the full bind.
    if (!(previouslyBoundModel instanceof PlaylistHeaderBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    PlaylistHeaderBindingModel that = (PlaylistHeaderBindingModel) previouslyBoundModel;
    if ((this.text != null ? !this.text.equals(that.text) : that.text != null)) {
      binding.setVariable(144, this.text);
    }
    // Listeners are compared only by whether they are null. A non-null listener replaced by
    // another non-null one is not rebound.
    if ((this.onOpen == null) != (that.onOpen == null)) {
      binding.setVariable(120, this.onOpen);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public PlaylistHeaderBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_playlist_header;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaylistHeaderBindingModel)) return false;
    if (!super.equals(o)) return false;
    PlaylistHeaderBindingModel that = (PlaylistHeaderBindingModel) o;
    if ((this.text != null ? !this.text.equals(that.text) : that.text != null)) {
      return false;
    }
    if ((this.onOpen == null) != (that.onOpen == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with base hash h = 1, a null text and onOpen set: the four zero slots give
    // 923521, the text slot gives 28629151, and the final slot gives 28629151 * 31 + 1 =
    // 887503682.
    int result = super.hashCode();
    // the four leading slots are always zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (text != null ?  text.hashCode() : 0);
    result = 31 * result + (onOpen != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaylistHeaderBindingModel_{" +
        "text=" + text +
        ", onOpen=" + onOpen +
        "}" +
        super.toString();
  }

  @Override
  public PlaylistHeaderBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlaylistHeaderBindingModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PlaylistHeaderBindingModel title(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public PlaylistHeaderBindingModel clickListener(OnModelClickListener<PlaylistHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null callback stores null rather than a wrapper, keeping the null checks in equals and the
    // partial bind accurate.
    this.onOpen = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  @Override
  public PlaylistHeaderBindingModel clickListener(View.OnClickListener listener) {
    onMutation();
    this.onOpen = listener;
    return this;
  }

  /**
   * Has the same effect as clickListener with the same callback type.
   */
  public PlaylistHeaderBindingModel listener(OnModelClickListener<PlaylistHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onOpen = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  public PlaylistHeaderBindingModel listener(View.OnClickListener listener) {
    onMutation();
    this.onOpen = listener;
    return this;
  }
}
