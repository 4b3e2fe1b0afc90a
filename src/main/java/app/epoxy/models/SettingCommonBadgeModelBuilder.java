/*
 * Declares the chaining setters that SettingCommonBadgeItemBindingModel implements, each returning
 * this builder type. In that class, setDescription sets the model's id rather than a bound field.
 */
package app.epoxy.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface SettingCommonBadgeModelBuilder {

    SettingCommonBadgeModelBuilder setIsNew(Boolean isNew);

    SettingCommonBadgeModelBuilder setDescription(CharSequence description);

    SettingCommonBadgeModelBuilder setClickListener(OnModelClickListener<SettingCommonBadgeItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    SettingCommonBadgeModelBuilder setTitle(String title);

    SettingCommonBadgeModelBuilder setValue(Object value);

    SettingCommonBadgeModelBuilder setIsNavigate(Boolean isNavigate);
}
