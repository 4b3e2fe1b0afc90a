package settings.view;

import android.widget.CompoundButton;

/**
 * Builder interface for epoxy model SettingCommonSwitchModel
 **/
public interface SettingCommonSwitchModelBuilder {
  /**
   * Set an ID for this model
   */
  SettingCommonSwitchModelBuilder id(CharSequence key);

  /**
   * Required: adding the model to a controller throws unless this was called, even with null.
   */
  SettingCommonSwitchModelBuilder data(SettingCommonSwitchViewData data);

  SettingCommonSwitchModelBuilder listener(CompoundButton.OnCheckedChangeListener listener);

  SettingCommonSwitchModelBuilder onCheckedChange(CompoundButton.OnCheckedChangeListener listener);
}
