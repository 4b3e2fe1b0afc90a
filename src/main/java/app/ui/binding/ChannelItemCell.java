/*
 * Backs one video cell in an Epoxy list: it holds a VideoItem and a View.OnClickListener and
 * pushes them into the model_movie_cell layout through data binding. Every setter calls onMutation
 * before changing a field, and handlePreBind and handlePostBind call
 * validateStateHasNotChangedSinceAdded, so the model must stay unchanged from addTo through
 * binding. The diffing bind, equals and hashCode share one notion of sameness: data by equals, the
 * listener only by being set. The many setter aliases for data and the click listener all end in
 * the same two fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.model.VideoItem;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;

public class ChannelItemCell
    extends DataBindingEpoxyModel
    implements GeneratedModel, MovieCellModelBuilder {

  /**
   * Compared with equals in equals, hashCode and the diffing bind, with two nulls counting as the
   * same.
   */
  public VideoItem data;

  /**
   * Because only its presence is compared, swapping one non-null listener for another leaves
   * equals and hashCode unchanged, and the diffing bind does not push the new one.
   */
  public View.OnClickListener listener;

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  // 22 and 86 are the layout's data and listener variable ids
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no such variable, so a mismatched layout
    // fails here instead of binding nothing.
    if (!binding.setVariable(22, this.data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(86, this.listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this type, null included, there is nothing to diff, so every
    // variable is set.
    if (!(previousModel instanceof ChannelItemCell)) {
      setDataBindingVariables(binding);
      return;
    }
    ChannelItemCell that = (ChannelItemCell) previousModel;
    // Example: previous data A and this data equal to A, so no rebind; previous null and this B,
    // so B is set.
    if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
      binding.setVariable(22, this.data);
    }
    // listeners are only compared by whether they are set
    if ((this.listener == null) != (that.listener == null)) {
      binding.setVariable(86, this.listener);
    }
  }

  public ChannelItemCell id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public MovieCellModelBuilder setOnModelClickListener(OnModelClickListener listener) {
    onMutation();
    // The wrapper adapts the model-level callback into a View.OnClickListener the layout can take.
    this.listener = new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  public MovieCellModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MovieCellModelBuilder setTitle(CharSequence title) {
    // The title only becomes the model id; no field keeps it.
    id(title);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChannelItemCell)) {
      return false;
    }
    // super.equals covers the base model's own state.
    if (!super.equals(o)) {
      return false;
    }
    ChannelItemCell that = (ChannelItemCell) o;
    if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
      return false;
    }
    return (this.listener == null) == (that.listener == null);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
    // Fails if the model was mutated after being added to a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MovieCellModelBuilder setOnClickListener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the pre- and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 31;
    // The +0 steps only scale the value by 31; what varies is the base hash, data's hash and a
    // final 0 or 1 for the listener, so setting a listener on an otherwise equal model raises the
    // hash by exactly 1.
    return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.data != null ? this.data.hashCode() : 0)) * 31
        + (this.listener != null ? 1 : 0);
  }

  @Override
  public MovieCellModelBuilder setData(VideoItem data) {
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public ChannelItemCell id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return new StringBuilder("MovieCellBindingModel_{data=").append(this.data).append(", listener=").append(this.listener)
        .append("}").append(super.toString()).toString();
  }

  @Override
  public void handlePostBind(Object o, int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    // This layout must declare both binding variables, or setDataBindingVariables throws.
    return R.layout.model_movie_cell;
  }

  @Override
  public ChannelItemCell id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChannelItemCell spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public ChannelItemCell spanSizeLookup(EpoxyModel.SpanSizeOverrideCallback callback) {
    return spanSizeOverride(callback);
  }

  @Override
  public ChannelItemCell data(VideoItem value) {
    // data, movie, setMovie and video all go through setData, so each one calls onMutation.
    setData(value);
    return this;
  }

  public ChannelItemCell movie(VideoItem value) {
    setData(value);
    return this;
  }

  public ChannelItemCell setMovie(VideoItem value) {
    setData(value);
    return this;
  }

  public ChannelItemCell video(VideoItem value) {
    setData(value);
    return this;
  }

  public VideoItem data() {
    return data;
  }

  @Override
  public ChannelItemCell clickListener(OnModelClickListener<ChannelItemCell, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null listener clears the field rather than being wrapped.
    this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  public ChannelItemCell clickListener(View.OnClickListener listener) {
    onMutation();
    // A plain View.OnClickListener is stored as is, without wrapping.
    this.listener = listener;
    return this;
  }

  public ChannelItemCell onClick(OnModelClickListener<ChannelItemCell, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  public ChannelItemCell onClick(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }
}
