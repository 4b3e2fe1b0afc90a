/*
 * Epoxy data-binding model for one entry of a points log, inflated from the point log layout with
 * a title, an earned flag, a date and a description. Fluent setters fill the four fields, and each
 * calls onMutation first. The model is then added to a controller and bound either in full or,
 * when the recycled view held another PointLogModel, by pushing only the fields whose values
 * changed. equals and hashCode compare all four fields by value, and Epoxy's diffing and its
 * post-add state checks rely on that. Besides the usual id overloads, the class offers one that
 * combines a string key with a number.
 */
package app.calvodex.navigation;

import androidx.databinding.ViewDataBinding;

import java.util.Date;
import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public class PointLogModel extends DataBindingEpoxyModel implements GeneratedModel, PointLogMarker {
    /**
     * Compared with Date.equals, so two dates match when they hold the same millisecond instant.
     */
    public Date date;
    public String description;
    /**
     * Boxed, so null is a third state that is bound as is and counts as different from both true
     * and false.
     */
    public Boolean isEarned;
    public String title;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Binds in the order title, earned flag, date, description, and throws on the first
        // variable id the layout does not declare.
        if (!viewDataBinding.setVariable(149, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(55, this.isEarned)) {
            throw new IllegalStateException("The attribute isEarned was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(23, this.date)) {
            throw new IllegalStateException("The attribute date was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(28, this.description)) {
            throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // With no earlier PointLogModel to diff against, all four variables are bound.
        if (!(previousModel instanceof PointLogModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        PointLogModel pointLogModel = (PointLogModel) previousModel;
        String title = this.title;
        // Each field is rebound only when null-safe equality with the previous model fails, so an
        // unchanged field costs no setVariable call.
        if (title == null ? pointLogModel.title != null : !title.equals(pointLogModel.title)) {
            viewDataBinding.setVariable(149, this.title);
        }
        Boolean isEarned = this.isEarned;
        if (isEarned == null ? pointLogModel.isEarned != null : !isEarned.equals(pointLogModel.isEarned)) {
            viewDataBinding.setVariable(55, this.isEarned);
        }
        Date date = this.date;
        if (date == null ? pointLogModel.date != null : !date.equals(pointLogModel.date)) {
            viewDataBinding.setVariable(23, this.date);
        }
        String description = this.description;
        String otherDescription = pointLogModel.description;
        if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
            viewDataBinding.setVariable(28, this.description);
        }
    }

    // Sets the model id from a hash of the key mixed with an xorshift of the number.
    public PointLogModel id(CharSequence key, long number) {
        // Shifts bind tighter than ^, so each step XORs a value with its own shifted copy. The
        // scrambled number is added to 31 times the key hash, and long arithmetic wraps on
        // overflow. For number 1, shifted is 1 ^ 2097152 = 2097153; the shift by 35 yields 0, so
        // mixed stays 2097153; and mixed ^ (mixed << 4) is 35651601. Number 0 gives just 31 times
        // the key hash.
        long keyHash = IdUtils.hashString64Bit(key) * 31L;
        long shifted = number ^ number << 21;
        long mixed = shifted ^ shifted >>> 35;
        super.id(keyHash + (mixed ^ mixed << 4));
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_point_log;
    }

    @Override
    public PointLogModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PointLogBindingModel_{title=");
        sb.append(this.title);
        sb.append(", isEarned=");
        sb.append(this.isEarned);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", description=");
        sb.append(this.description);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        // Throws if the hash now differs from the one recorded in addTo, which catches setter
        // calls made after the model joined a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PointLogModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PointLogModel other = (PointLogModel) obj;
        Objects.requireNonNull(other);
        String title = this.title;
        if (title == null ? other.title != null : !title.equals(other.title)) {
            return false;
        }
        Boolean isEarned = this.isEarned;
        if (isEarned == null ? other.isEarned != null : !isEarned.equals(other.isEarned)) {
            return false;
        }
        Date date = this.date;
        if (date == null ? other.date != null : !date.equals(other.date)) {
            return false;
        }
        String description = this.description;
        String otherDescription = other.description;
        if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        String title = this.title;
        // Because of the zero terms, the running value before the earned flag is the base hash
        // times 31 to the fifth plus the title hash, all times 31. Example with base hash 0 and
        // only isEarned set to TRUE, whose hash is 1231: 0, then (0 + 1231) * 31 = 38161, then
        // 38161 * 31 = 1182991, and a null description adds 0.
        result = (((((((result + 0) * 31) + 0) * 31) + 0) * 31 + 0) * 31 + (title != null ? title.hashCode() : 0)) * 31;
        Boolean isEarned = this.isEarned;
        result = (result + (isEarned != null ? isEarned.hashCode() : 0)) * 31;
        Date date = this.date;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        String description = this.description;
        return result + (description != null ? description.hashCode() : 0);
    }

    @Override
    public PointLogModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PointLogModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public PointLogModel pointText(String title) {
        // Like the other setters, calls onMutation before writing so Epoxy can reject changes once
        // the model is in a controller.
        onMutation();
        this.title = title;
        return this;
    }

    public PointLogModel isEarning(Boolean isEarned) {
        onMutation();
        this.isEarned = isEarned;
        return this;
    }

    public PointLogModel date(Date date) {
        onMutation();
        this.date = date;
        return this;
    }

    public PointLogModel detail(String description) {
        onMutation();
        this.description = description;
        return this;
    }
}
