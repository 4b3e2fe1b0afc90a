/*
 * Declares the chainable setters for a header row's title and its id key.
 */
package app.epoxy.models;

public interface SettingCommonHeaderBuilder {
    SettingCommonHeaderBuilder setTitle(String str);

    SettingCommonHeaderBuilder setTitleText(CharSequence charSequence);

    SettingCommonHeaderBuilder id(CharSequence key);

    SettingCommonHeaderBuilder title(String title);
}
