/*
 * Binds a VideoItem and a click listener into the model_supporter_movie_cell layout for an Epoxy
 * list. movie and clickListener call onMutation before writing their fields, id(CharSequence) sets
 * the key, and addTo registers the model with the controller. A first bind pushes both variables,
 * and a rebind against a previous model of this type pushes only the changed ones. equals and
 * hashCode compare data by value and the listener by nullness alone.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.chat.model.VideoItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SupporterMovieCellBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  public VideoItem data;
  public View.OnClickListener listener;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return from setVariable throws IllegalStateException. Ids 22 and 86 must stay the
    // same here and in setDataBindingVariables(binding, previousModel).
    if (!dataBinding.setVariable(22, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(86, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared, so setDataBindingVariables(binding) sets
    // every variable.
    if (!(previousModel instanceof SupporterMovieCellBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    // Example: an equal VideoItem skips id 22, while a listener that was null before and is set
    // now causes id 86 to be set again. Two different non-null listeners count as unchanged.
    SupporterMovieCellBindingModel that = (SupporterMovieCellBindingModel) previousModel;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.setVariable(22, data);
    }
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(86, listener);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_supporter_movie_cell;
  }

  @Override
  public SupporterMovieCellBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * super.addTo places the model in the controller. addWithDebugValidation then records it, so
   * that handlePreBind and handlePostBind can compare the state at bind time with the state when
   * the model was added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "SupporterMovieCellBindingModel_{"
        + "data=" + data
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SupporterMovieCellBindingModel)) return false;
    if (!super.equals(o)) return false;
    SupporterMovieCellBindingModel that = (SupporterMovieCellBindingModel) o;
    if (data != null ? !data.equals(that.data) : that.data != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  /**
   * Example with a superclass hash of 1: the four zero steps give 923521, a null data then gives
   * 28629151, and a non-null listener gives 887503682.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public SupporterMovieCellBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation runs before the write, so a change after addTo can be rejected before the field
   * changes. The argument is stored as data, which data() returns.
   */
  public SupporterMovieCellBindingModel movie(VideoItem data) {
    onMutation();
    this.data = data;
    return this;
  }

  public VideoItem data() {
    return data;
  }

  /**
   * A null listener clears the field. Otherwise the model-aware listener is wrapped in a new
   * WrappedEpoxyModelClickListener, the plain View.OnClickListener that the layout binds under id
   * 86.
   */
  public SupporterMovieCellBindingModel clickListener(OnModelClickListener<SupporterMovieCellBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }
}
