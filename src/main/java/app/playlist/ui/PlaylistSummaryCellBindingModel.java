/*
 * Holds a playlist summary and a click listener for R.layout.model_playlist_summary_cell, as an
 * Epoxy data binding model, and implements the builder interface through its chained setters. Each
 * setter marks a mutation and stores a field. The pre-bind and post-bind hooks check that nothing
 * changed after the model was added. Binding writes both fields in full, or, against a previous
 * model of this class, only those that differ, using the same comparisons as equals.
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
 * Binds a PlaylistSummary and a click listener into R.layout.model_playlist_summary_cell. Each
 * field must appear in both setDataBindingVariables overloads, equals and hashCode.
 */
public class PlaylistSummaryCellBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PlaylistSummaryCellBuilder {
  /**
   * Bound under variable id 22. It is compared with equals, so the summary's own equality decides
   * whether a rebind happens.
   */
  public PlaylistSummary data;

  /**
   * Counted only by whether it is null, in equals, hashCode and the partial bind alike.
   */
  public View.OnClickListener onClick;

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id. Throwing there stops
    // a silently unbound cell.
    if (!binding.setVariable(22, this.data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(105, this.onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // A null previous model, or one of another class, gets the full checked bind.
    if (!(previouslyBoundModel instanceof PlaylistSummaryCellBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    PlaylistSummaryCellBindingModel that = (PlaylistSummaryCellBindingModel) previouslyBoundModel;
    // Two null summaries count as equal and skip the write. Any other difference rebinds the
    // summary.
    if ((this.data != null ? !this.data.equals(that.data) : that.data != null)) {
      binding.setVariable(22, this.data);
    }
    if ((this.onClick == null) != (that.onClick == null)) {
      binding.setVariable(105, this.onClick);
    }
  }

  /**
   * Wraps the callback into a View.OnClickListener and returns the builder type, so it satisfies
   * PlaylistSummaryCellBuilder.
   */
  public PlaylistSummaryCellBuilder onClick(OnModelClickListener<PlaylistSummaryCellBindingModel, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    this.onClick = new WrappedEpoxyModelClickListener<PlaylistSummaryCellBindingModel, DataBindingEpoxyModel.DataBindingHolder>(clickListener);
    return this;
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
  public PlaylistSummaryCellBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_playlist_summary_cell;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaylistSummaryCellBindingModel)) return false;
    if (!super.equals(o)) return false;
    PlaylistSummaryCellBindingModel that = (PlaylistSummaryCellBindingModel) o;
    if ((this.data != null ? !this.data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((this.onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The base hash h becomes 923521 * h through the zero slots, before data and the listener flag
    // are mixed in with the multiplier 31 each.
    int result = super.hashCode();
    // the four leading slots are always zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data != null ?  data.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaylistSummaryCellBindingModel_{" +
        "data=" + data +
        ", onClick=" + onClick +
        "}" +
        super.toString();
  }

  @Override
  public PlaylistSummaryCellBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlaylistSummaryCellBindingModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PlaylistSummaryCellBindingModel data(PlaylistSummary data) {
    onMutation();
    this.data = data;
    return this;
  }

  public PlaylistSummary data() {
    return data;
  }

  public PlaylistSummaryCellBindingModel clickListener(OnModelClickListener<PlaylistSummaryCellBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null callback leaves the field null instead of wrapping it, matching the nullness checks
    // elsewhere.
    this.onClick = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }
}
