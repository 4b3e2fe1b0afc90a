/*
 * Declares the chaining setters that SettingCommonCheckBindingModel implements. In that class, the
 * set-prefixed forms write a field and return this interface, while title, checked, data and
 * onClick are aliases that forward to them. id and setDescription both set the model's id, the
 * latter by passing the description as the key.
 */
package app.epoxy.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface SettingCommonCheckModelBuilder {

    SettingCommonCheckModelBuilder setDescription(CharSequence description);

    SettingCommonCheckModelBuilder setClickListener(OnModelClickListener<SettingCommonCheckBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    SettingCommonCheckModelBuilder setTitle(String title);

    SettingCommonCheckModelBuilder setValue(Object value);

    SettingCommonCheckModelBuilder setChecked(Boolean checked);

    SettingCommonCheckModelBuilder id(CharSequence key);

    SettingCommonCheckModelBuilder title(String title);

    SettingCommonCheckModelBuilder checked(Boolean checked);

    SettingCommonCheckModelBuilder data(Object value);

    SettingCommonCheckModelBuilder onClick(OnModelClickListener<SettingCommonCheckBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
