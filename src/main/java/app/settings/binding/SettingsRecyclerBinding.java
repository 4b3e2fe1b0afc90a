/*
 * Abstract binding base that holds a SpacingRecyclerView, a SettingToolbar and a public
 * SettingViewModel field, which subclasses fill through setViewModel.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.setting.coroutines.SettingViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class SettingsRecyclerBinding extends ViewDataBinding {
    /**
     * Left unset by this constructor; subclasses assign it in setViewModel and read it while
     * binding.
     */
    public SettingViewModel viewModel;
    public final SpacingRecyclerView recyclerView;
    public final SettingToolbar toolbar;

    public SettingsRecyclerBinding(Object o, View root, int i, SpacingRecyclerView recyclerView, SettingToolbar toolbar) {
        super(o, root, i);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SettingViewModel viewModel);
}
