/*
 * Models one ranking row in an Epoxy list, holding a ChannelRank and a click listener and binding
 * both into the model_channel_ranking_cell layout through data binding. Callers fill it through
 * chaining setters, and each setter calls onMutation before it writes. addTo then registers the
 * model with a controller and records its state. On bind, the diffing overload writes only the
 * fields that differ from the previously bound model, and the pre- and post-bind hooks check that
 * nothing changed since the model was added. equals and hashCode use the same field rules as the
 * diff, so only a listener's null-ness counts.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.channel.model.ChannelRank;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ChannelRankingCellModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ChannelRankingCellModelBuilder {
    /**
     * Bound as the layout's data variable and compared with equals, so ChannelRank's own equality
     * decides whether a rebind happens.
     */
    public ChannelRank data;
    /**
     * Holds either the View listener passed to onClick or clickListener, or a
     * WrappedEpoxyModelClickListener around a model listener. Only its null-ness takes part in
     * equals, hashCode and the diff.
     */
    private View.OnClickListener listener;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_channel_ranking_cell;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout has no variable with that id, so a layout that
        // lacks it fails here instead of rendering blank.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // With no earlier model of this class to compare against, every variable is set afresh.
        if (!(previousModel instanceof ChannelRankingCellModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ChannelRankingCellModel that = (ChannelRankingCellModel) previousModel;
        // Handles null on either side: null against null skips the write, while null against a
        // value, or two unequal values, rewrites the variable.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
        // True only when exactly one of the two listeners is null; when both are non-null, the
        // earlier binding is kept.
        if (listener == null != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
    }

    /**
     * The bridge methods javac adds for unbind cast the holder to
     * DataBindingEpoxyModel.DataBindingHolder, so a holder of any other type fails with
     * ClassCastException.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public ChannelRankingCellModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Runs after binding, so a field change made during the bind makes this check fail for the
        // given position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder overrideCallback, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChannelRankingCellModel)) return false;
        // Base-model state is compared first, so two models with equal data but different base
        // state still differ.
        if (!super.equals(o)) return false;
        ChannelRankingCellModel that = (ChannelRankingCellModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (listener == null != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each zero term only multiplies by 31. With a base hash of 1, null data and a listener
        // set, the four zero terms give 923521, the data term gives 28629151, and 28629151*31 + 1
        // = 887503682.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output starts with the label ChannelRankingCellBindingModel_ and then appends the
        // base model's own string.
        return new StringBuilder("ChannelRankingCellBindingModel_{")
                .append("data=").append(data).append(", ")
                .append("listener=").append(listener)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo; it records the state that handlePreBind and handlePostBind
        // later compare with.
        addWithDebugValidation(controller);
    }

    @Override
    public ChannelRankingCellModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChannelRankingCellModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ChannelRankingCellModel channelRank(ChannelRank data) {
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public ChannelRankingCellModel rank(ChannelRank data) {
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Both getters return the one data field.
     */
    public ChannelRank channelRank() {
        return data;
    }

    public ChannelRank rank() {
        return data;
    }

    @Override
    public ChannelRankingCellModel onClick(OnModelClickListener<ChannelRankingCellModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null argument clears the listener; a model listener is wrapped so it can serve as the
        // View.OnClickListener the layout takes.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public ChannelRankingCellModel onClick(View.OnClickListener listener) {
        onMutation();
        // A plain View listener is stored without wrapping.
        this.listener = listener;
        return this;
    }

    @Override
    public ChannelRankingCellModel clickListener(OnModelClickListener<ChannelRankingCellModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Same effect as the matching onClick overload.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public ChannelRankingCellModel clickListener(View.OnClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
}
