package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.poll.vote.PollVoteItem;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Binds data as variable 22 and listener as variable 86; I0 and H0 must use the same id for each
 * attribute.
 */
public class PollVoteVotingModel extends x0.a.a.j implements x0.a.a.e0, PollVoteModelBuilder {

    public PollVoteItem.VotingItem data;
    public View.OnClickListener listener;

    /**
     * The array goes to t0; data and listener are left untouched.
     */
    @Override
    public PollVoteModelBuilder setValues(Number[] id) {
        t0(id);
        return this;
    }

    @Override
    public int n0() {
        return R.layout.model_poll_vote_voting;
    }

    @Override
    public void f0(x0.a.a.d0 viewHolder, Object holder, int position) {
        x0.a.a.j.a holder1 = (x0.a.a.j.a) holder;
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void u(Object holder, int position) {
        x0.a.a.j.a holder1 = (x0.a.a.j.a) holder;
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void A0(x0.a.a.s holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void A0(Object holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void I0(ViewDataBinding binding, x0.a.a.u previousModel) {
        if (!(previousModel instanceof PollVoteVotingModel)) {
            H0(binding);
            return;
        }
        PollVoteVotingModel that = (PollVoteVotingModel) previousModel;
        // Compared null-safely with equals, so a new but equal VotingItem skips the rebind.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.y(22, data);
        }
        // The listener counts only by being set or not, so a different non-null listener is not
        // rebound.
        if ((listener == null) != (that.listener == null)) {
            binding.y(86, listener);
        }
    }

    @Override
    public void H0(ViewDataBinding binding) {
        // data is bound before listener, so a missing data variable throws before listener is
        // tried.
        if (!binding.y(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.y(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void h0(x0.a.a.p modelCollector) {
        modelCollector.addInternal(this);
        i0(modelCollector);
    }

    /**
     * Binding model attribute.
     */
    @Override
    public PollVoteModelBuilder setData(PollVoteItem.VotingItem data) {
        // w0 runs before the field is assigned, as in every setter here.
        w0();
        this.data = data;
        return this;
    }

    /**
     * Binding model listener.
     */
    @Override
    public PollVoteModelBuilder setListener(View.OnClickListener listener) {
        w0();
        this.listener = listener;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PollVoteVotingModel)) return false;
        if (!super.equals(o)) return false;
        PollVoteVotingModel that = (PollVoteVotingModel) o;
        // equals uses the same tests as I0, and hashCode the same two inputs, so equal models hash
        // alike.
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
        // Example: superclass hash 1, data null, listener set gives 31^6 + 1 = 887503682.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return "PollVoteVotingBindingModel_{"
                + "data=" + data
                + ", listener=" + listener
                + "}"
                + super.toString();
    }
}
