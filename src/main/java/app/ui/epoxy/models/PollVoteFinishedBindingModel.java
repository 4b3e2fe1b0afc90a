/*
 * An Epoxy data binding model that binds one FinishedItem to its layout as variable 22. A full
 * bind requires the layout to declare that variable, and a bind against a previous model of this
 * class sets it only when the data differs. setData marks the model mutated. equals and hashCode
 * depend only on the superclass state and the data, which Epoxy uses for diffing and for its
 * pre-bind and post-bind checks.
 */
package app.ui.epoxy.models;

import androidx.databinding.ViewDataBinding;

import app.poll.vote.PollVoteItem.FinishedItem;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class PollVoteFinishedBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel,
        PollVoteFinishedModelBuilder {
    /**
     * Null is allowed and compares equal only to another null.
     */
    public FinishedItem data;

    public PollVoteFinishedBindingModel() {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_poll_vote_finished;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(22, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof PollVoteFinishedBindingModel)) {
            this.setDataBindingVariables(dataBinding);
        } else {
            PollVoteFinishedBindingModel that = (PollVoteFinishedBindingModel) previousModel;
            FinishedItem current = this.data;
            FinishedItem otherData = that.data;
            if (current != null) {
                if (current.equals(otherData)) {
                    return;
                }
            } else if (otherData == null) {
                return;
            }

            // Unlike in setDataBindingVariables(binding), the return value of setVariable is not
            // checked here.
            dataBinding.setVariable(22, this.data);
        }
    }

    @Override
    public PollVoteFinishedModelBuilder setData(FinishedItem data) {
        // onMutation runs before the write so Epoxy can reject a change to a model already added
        // to a controller.
        this.onMutation();
        this.data = data;
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PollVoteFinishedModelBuilder setIds(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public String toString() {
        return "PollVoteFinishedBindingModel_{data=" + this.data + "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder castedHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Throws if the model changed between being added and being bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder castedHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Throws if the model changed during the bind itself.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PollVoteFinishedBindingModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            PollVoteFinishedBindingModel that = (PollVoteFinishedBindingModel) o;
            FinishedItem current = this.data;
            FinishedItem otherData = that.data;
            if (current != null) {
                if (!current.equals(otherData)) {
                    return false;
                }
            } else if (otherData != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        FinishedItem current = this.data;
        result = result * 31 + (current != null ? current.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // After the normal add, runs Epoxy's debug validation against the controller.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public PollVoteFinishedBindingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PollVoteFinishedBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PollVoteFinishedBindingModel data(FinishedItem data) {
        setData(data);
        return this;
    }
}
