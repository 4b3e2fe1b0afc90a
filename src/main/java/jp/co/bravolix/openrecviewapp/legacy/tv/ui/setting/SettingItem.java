/*
 * Holds three fixed int values set once in the constructor; SettingPresenter reads titleRes and
 * iconRes at bind and treats 0 as no value.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting;

/**
 * One entry of the TV settings row: what it does (type), its icon and its title (0 for the
 * login entry, whose title follows the login state).
 */
public class SettingItem {
    public final int type;
    public final int iconRes;
    public final int titleRes;

    public SettingItem(int type, int iconRes, int titleRes) {
        this.type = type;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
