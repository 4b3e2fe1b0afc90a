/*
 * Declares chainable setters for a line row's start margin and its single or multi-part id key.
 */
package app.epoxy.models;

public interface SettingCommonLineBuilder {
    SettingCommonLineBuilder setKey(CharSequence charSequence);

    SettingCommonLineBuilder setKeys(CharSequence charSequence, CharSequence... charSequenceArr);

    SettingCommonLineBuilder setMarginStart(Integer num);
}
