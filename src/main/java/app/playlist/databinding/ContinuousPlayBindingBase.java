/*
 * Holds the view references and bound variables for the continuous-play binding; the subclass
 * writes the variable fields in setVariable and reads them in executeBindings.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.playlist2.PlaylistSummary;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

public abstract class ContinuousPlayBindingBase extends ViewDataBinding {

    public final TextSpinner spinner;

    public final SwitchCompat continuousSwitch;

    public final TextView labelText;

    /**
     * In ContinuousPlayBinding only setVariable sets the dirty bits, so assigning these fields
     * directly schedules no rebind.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public Integer selectedIndex;

    public PlaylistSummary content;

    public TextSpinner.SelectionListener spinnerListener;

    public Boolean showAll;

    /**
     * The border frame and the continuous-play label are received for their layout slots but not
     * stored.
     */
    public ContinuousPlayBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout border, TextView labelContinuousPlay, TextSpinner spinner, SwitchCompat continuousSwitch, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.continuousSwitch = continuousSwitch;
        this.labelText = labelText;
    }
}
