/*
 * Describes one list row bound through data binding to a layout that takes a Channel, a
 * YellProduct and a click listener. It implements YellItemModelBuilder: the set-prefixed methods
 * return the builder type, while the chained id, yell, channel and onClick return the model.
 * setTitle only sets the id. addTo registers the model and records its state, and handlePreBind
 * and handlePostBind compare against that state. The diffing bind rewrites channel and yell when
 * they changed, and rewrites the listener only when its presence changed.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.channel.model.Channel;
import app.yell.model.YellProduct;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

public class YellItemModel extends DataBindingEpoxyModel  implements GeneratedModel, YellItemModelBuilder {

    /**
     * Compared with Channel.equals in diffing and equals. A null value binds null and matches only
     * null.
     */
    public Channel channel;

    /**
     * Compared with YellProduct.equals, and read back through yell().
     */
    public YellProduct yell;

    /**
     * Holds the wrapper stored by setListener, which is never null after that call. Comparisons
     * look only at whether it is set.
     */
    public View.OnClickListener listener;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_yell_item;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // The else-if chain stops at the first variable the layout lacks, so any variables after
        // it are left unset when it throws.
        if (!binding.setVariable(15, this.channel)) {
            throw new IllegalStateException("The attribute channel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(161, this.yell)) {
            throw new IllegalStateException("The attribute yell was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(86, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gets the full bind from setDataBindingVariables(binding).
     * Otherwise each field is set again only when it differs, with null matching null.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof YellItemModel)) {
            this.setDataBindingVariables(binding);
        } else {
            YellItemModel that = (YellItemModel)previousModel;
            if (this.channel != null ? !this.channel.equals(that.channel) : that.channel != null) {
                // Rebinds channel when equals reports a difference or when exactly one side is
                // null.
                binding.setVariable(15, this.channel);
            }

            if (yell != null ? !yell.equals(that.yell) : that.yell != null) {
                binding.setVariable(161, this.yell);
            }

            // Listeners are compared only by whether one is set
            if ((this.listener == null) != (that.listener == null)) {
                binding.setVariable(86, this.listener);
            }

        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof YellItemModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            YellItemModel that = (YellItemModel)o;
            Objects.requireNonNull(that);

            if (this.channel != null ? !this.channel.equals(that.channel) : that.channel != null) {
                return false;
            } else if (yell != null ? !yell.equals(that.yell) : that.yell != null) {
                return false;
            } else {
                // Matches setDataBindingVariables(binding, previousModel): listeners count as equal
                // whenever both are null or both are non-null.
                return !((this.listener == null) != (that.listener == null));
            }
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Fails when channel, yell, listener presence or the id changed after addTo, since each of
        // them feeds hashCode.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records state after registering the model, for the bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Seven multiply-by-31 steps fold in channel, yell and listener presence. For example,
        // with channel and yell null and a listener set, the result is super.hashCode() times 31
        // to the seventh power, plus 1.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.channel != null ? this.channel.hashCode() : 0);
        result = 31 * result + (this.yell != null ? this.yell.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }
    @Override
    public YellItemModel id(long id) {
        // Narrows the return type so a chain keeps access to model-only methods such as yell().
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "YellItemBindingModel_{" + "channel=" + this.channel + ", yell=" + this.yell + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public YellItemModelBuilder setYell(YellProduct yell) {
        // onMutation runs before the write so validation can flag a change made after addTo.
        onMutation();
        this.yell = yell;
        return this;
    }

    /**
     * Title goes through id(CharSequence) and is kept in no field of this class.
     */
    @Override
    public YellItemModelBuilder setTitle(CharSequence title) {
        id(title);
        return this;
    }

    /**
     * Each call stores a new WrappedEpoxyModelClickListener instance, so listener identity changes
     * on every build. equals, hashCode and setDataBindingVariables(binding, previousModel) look
     * only at whether a listener is present.
     */
    @Override
    public YellItemModelBuilder setListener(OnModelClickListener<YellItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.listener  = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public YellItemModelBuilder setChannel(Channel channel) {
        // onMutation runs before the write so validation can flag a change made after addTo.
        onMutation();
        this.channel = channel;
        return this;
    }

    @Override
    public YellItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public YellItemModel id(Number... ids) {
        // Epoxy combines the given numbers into a single id, and this returns the model for
        // chaining.
        super.id(ids);
        return this;
    }

    @Override
    public YellItemModel yell(YellProduct yell) {
        // Does the same as setYell but returns YellItemModel, so yell() and the other model
        // methods stay reachable in a chain.
        setYell(yell);
        return this;
    }

    @Override
    public YellItemModel channel(Channel channel) {
        setChannel(channel);
        return this;
    }

    @Override
    public YellItemModel onClick(OnModelClickListener<YellItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setListener(listener);
        return this;
    }

    public YellProduct yell() {
        // Reads the field without calling onMutation, so calling it after addTo does not disturb
        // validation.
        return yell;
    }
}
