package app.epoxy.models;

import x0.a.a.s0;

/**
 * Each setter returns the builder so calls can be chained in one expression.
 */
public interface SettingCommonItemBuilder {
    SettingCommonItemBuilder setIsNavigate(Boolean bool);

    SettingCommonItemBuilder setKey(CharSequence charSequence);

    SettingCommonItemBuilder setListener(s0<SettingCommonItemModel, x0.a.a.j.a> s0Var);

    SettingCommonItemBuilder setTitle(String str);

    SettingCommonItemBuilder setValue(Object obj);
}
