/*
 * Declares the chainable setters through which a settings item row gets its title, navigate flag,
 * value, click listener and id key. Each setter returns the builder.
 */
package app.epoxy.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface SettingCommonItemBuilder {
    SettingCommonItemBuilder setIsNavigate(Boolean bool);

    SettingCommonItemBuilder setKey(CharSequence charSequence);

    SettingCommonItemBuilder setListener(OnModelClickListener<SettingCommonItemModel, DataBindingEpoxyModel.DataBindingHolder> s0Var);

    SettingCommonItemBuilder setTitle(String str);

    SettingCommonItemBuilder setValue(Object obj);
}
