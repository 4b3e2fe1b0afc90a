/*
 * Holds a single click listener for R.layout.model_playlist_manage_empty, as an Epoxy data binding
 * model. The listener overloads mark a mutation and store it. The pre-bind and post-bind hooks
 * check that it did not change after the model was added to a controller. Binding writes it either
 * unconditionally or, against a previous model of this class, only when its nullness changed.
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

public class PlaylistManageEmptyBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound under variable id 105. Both bind overloads, equals and hashCode must keep covering this
   * field, or the diff and the rebind stop agreeing.
   */
  public android.view.View.OnClickListener onClick;

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout lacks this variable, and that is raised as an exception
    // naming the attribute.
    if (!binding.setVariable(105, this.onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // A null or foreign previous model offers nothing to compare, so the full bind runs.
    if (!(previouslyBoundModel instanceof PlaylistManageEmptyBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    PlaylistManageEmptyBindingModel that = (PlaylistManageEmptyBindingModel) previouslyBoundModel;
    // Only a switch between null and non-null is rebound. A different non-null listener keeps the
    // old one on the view.
    if ((this.onClick == null) != (that.onClick == null)) {
      binding.setVariable(105, this.onClick);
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
    // Called after the base registration, so the debug validation records the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public PlaylistManageEmptyBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_playlist_manage_empty;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaylistManageEmptyBindingModel)) return false;
    if (!super.equals(o)) return false;
    PlaylistManageEmptyBindingModel that = (PlaylistManageEmptyBindingModel) o;
    if ((this.onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With base hash h, the result is 28629151 * h + 1 when onClick is set and 28629151 * h when
    // it is null, since 31 to the fifth power is 28629151. int overflow wraps.
    int result = super.hashCode();
    // the four leading slots are always zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaylistManageEmptyBindingModel_{" +
        "onClick=" + onClick +
        "}" +
        super.toString();
  }

  @Override
  public PlaylistManageEmptyBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlaylistManageEmptyBindingModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public PlaylistManageEmptyBindingModel listener(OnModelClickListener<PlaylistManageEmptyBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null callback stays null instead of becoming a wrapper, so the nullness checks treat it as
    // absent.
    this.onClick = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  public PlaylistManageEmptyBindingModel listener(View.OnClickListener listener) {
    onMutation();
    // Stored unwrapped, so the listener receives only the clicked View.
    this.onClick = listener;
    return this;
  }
}
