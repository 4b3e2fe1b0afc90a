package app.epoxy.models;

/**
 * Both setters return the builder so calls can be chained.
 */
public interface SettingCommonHeaderBuilder {
    SettingCommonHeaderBuilder setTitle(String str);

    SettingCommonHeaderBuilder setTitleText(CharSequence charSequence);
}
