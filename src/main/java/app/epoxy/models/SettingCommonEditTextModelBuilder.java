/*
 * Chainable setter contract for the settings edit-text row: each method returns the builder, so
 * calls can follow one another inside a settingTextField block.
 */
package app.epoxy.models;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a SettingCommonEditTextModel. maxLength sets maxCount and minHeight sets height.
 */
public interface SettingCommonEditTextModelBuilder {
    SettingCommonEditTextModelBuilder id(CharSequence key);

    SettingCommonEditTextModelBuilder text(String text);

    SettingCommonEditTextModelBuilder hint(String hint);

    SettingCommonEditTextModelBuilder maxLength(Integer maxCount);

    SettingCommonEditTextModelBuilder minHeight(Integer height);

    /**
     * Takes the listener in the form of the data-binding TextViewBindingAdapter's onTextChanged
     * callback.
     */
    SettingCommonEditTextModelBuilder onTextChanged(TextViewBindingAdapter.OnTextChanged listener);
}
