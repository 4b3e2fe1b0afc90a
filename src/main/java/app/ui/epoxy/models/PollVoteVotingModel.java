/*
 * An Epoxy data-binding model for the poll voting layout that binds a VotingItem and a click
 * listener. setData and setListener assign after onMutation, with data and clickListener as
 * chaining aliases, and setValues or the id overloads set the id. Binding either pushes both
 * variables, failing when the layout lacks one, or diffs against the previous model. In the diff,
 * data rebinds when it is not equal and the listener rebinds only when its null state changes.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.poll.vote.PollVoteItem;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Binds data as variable 22 and listener as variable 86; setDataBindingVariables(binding,
 * previousModel) and setDataBindingVariables(binding) must use the same id for each attribute.
 */
public class PollVoteVotingModel extends DataBindingEpoxyModel implements GeneratedModel, PollVoteModelBuilder {

    /**
     * Compared with equals in both the diff and the equality checks.
     */
    public PollVoteItem.VotingItem data;
    /**
     * Stored as given, with no wrapping; only null versus non-null is ever compared.
     */
    public View.OnClickListener listener;

    /**
     * The array goes to id(Number...); data and listener are left untouched.
     */
    @Override
    public PollVoteModelBuilder setValues(Number[] id) {
        // Resolves to the id(Number...) override below, which passes the array on to the
        // superclass.
        id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_poll_vote_voting;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder1 = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder1 = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // With no model of this type to compare against, both variables go through the full path,
        // which can throw.
        if (!(previousModel instanceof PollVoteVotingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        PollVoteVotingModel that = (PollVoteVotingModel) previousModel;
        // Two nulls mean no change; otherwise data.equals decides.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
        // A different non-null listener is not rebound, so the earlier one stays in the view.
        if ((listener == null) != (that.listener == null)) {
            binding.setVariable(86, listener);
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // data is set before listener, so a missing data variable throws first.
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Binding model attribute.
     */
    @Override
    public PollVoteModelBuilder setData(PollVoteItem.VotingItem data) {
        // onMutation runs before the field is assigned, as in every setter here.
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Binding model listener.
     */
    @Override
    public PollVoteModelBuilder setListener(View.OnClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PollVoteVotingModel)) return false;
        if (!super.equals(o)) return false;
        PollVoteVotingModel that = (PollVoteVotingModel) o;
        // equals uses the same tests as setDataBindingVariables(binding, previousModel), and
        // hashCode the same two inputs, so equal models hash alike.
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if ((listener == null) != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Example: a superclass hash h, a data hash d and a listener give 31^6 * h + 31 * d + 1;
        // without a listener the trailing 1 becomes 0.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Prints data and listener through their own toString, then the superclass string.
        return "PollVoteVotingBindingModel_{"
                + "data=" + data
                + ", listener=" + listener
                + "}"
                + super.toString();
    }

    @Override
    public PollVoteVotingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PollVoteVotingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PollVoteVotingModel data(PollVoteItem.VotingItem data) {
        // Goes through setData so that onMutation runs.
        setData(data);
        return this;
    }

    @Override
    public PollVoteVotingModel clickListener(View.OnClickListener listener) {
        // Despite the different name, this forwards to setListener.
        setListener(listener);
        return this;
    }
}
