/*
 * Binds nine variables onto a card, two labels, an icon, a container and an included
 * SettingsBinding: three Booleans, three Strings, two click listeners and an AlertColors object.
 * Each setter stores its value in a field, ORs one bit into mDirtyFlags, notifies its property id
 * and requests a rebind. executeBindings later takes and clears the flags under the object lock
 * and updates only the views whose mask shares a bit with them. Bit 0x200 is the full-rebind bit
 * set by invalidateAll, and every view-update mask contains it, so a full rebind refreshes every
 * view. The included binding is invalidated, given the lifecycle owner and executed from here, so
 * it follows this binding's rebinds.
 */
package app.ui.binding4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.ui.alert.AlertView.AlertColors;

import jp.co.bravolix.openrecviewapp.R;

import kotlin.NoWhenBranchMatchedException;

public class ActionButtonBindingImpl extends DetailBinding {
    /**
     * Six binding slots; the static block records that slot 5, found inside the view in slot 4, is
     * an included layout_rounded_conner_button, which mapBindings turns into the binding stored in
     * includedLayout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    
    static {
        final String[] layouts = new String[1];
        layouts[0] = "layout_rounded_conner_button";
        final int[] indexes = { 5 };
        final int[] layoutIds = new int[1];
        layoutIds[0] = R.layout.layout_rounded_conner_button;
        ActionButtonBindingImpl.sIncludes.setIncludes(4, layouts, indexes, layoutIds);
    }
    
    public final CardView cardView;
    /**
     * Registered with setContainedBinding so it is treated as part of this binding; the setters
     * write into it from executeBindings before it is executed.
     */
    public final SettingsBinding includedLayout;
    /**
     * Starts with every bit set so the first rebind treats all variables as changed; invalidateAll() then
     * narrows it to the full-rebind bit 0x200.
     */
    public long mDirtyFlags = -1L;
    
    public ActionButtonBindingImpl(final androidx.databinding.DataBindingComponent component, final View view) {
        // mapBindings walks the inflated view tree once and fills a six-slot array, including the
        // included layout's binding; the private constructor then casts each slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, ActionButtonBindingImpl.sIncludes, null));
    }
    
    private ActionButtonBindingImpl(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        // Slots 4, 2, 1 and 3 go to the superclass and are read back below as container,
        // primaryLabel, secondaryLabel and icon; slot 0 is the card.
        super(component, view, 0, (FrameLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        // Clears the marker tags the layout put on the bound views so they no longer carry them.
        this.container.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.icon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.includedLayout = (SettingsBinding) bindings[5];
        if (this.includedLayout != null) {
            setContainedBinding(this.includedLayout);
        }
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first bind, so every view gets its initial
        // values.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter running during the bind sets its bit
        // for the next pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean showDivider = this.showDivider;
        final AlertColors viewModel = this.viewModel;
        final Boolean showSecondary = this.showSecondary;
        final String subtitle = this.subtitle;
        final Boolean showPrimary = this.showPrimary;
        final View.OnClickListener primaryClick = this.primaryClick;
        final View.OnClickListener secondaryClick = this.secondaryClick;
        final String secondaryText = this.secondaryText;
        final String primaryText = this.primaryText;
        boolean iconVisible;
        // Bit 0x1 comes from setShowPrimary, which writes the showDivider field. safeUnbox turns
        // null into false, so an unset value hides the icon.
        if ((dirtyFlags & 0x201L) != 0L) {
            iconVisible = ViewDataBinding.safeUnbox(showDivider);
        } else {
            iconVisible = false;
        }
        int backgroundColor;
        int iconColor;
        int buttonColor;
        int disabledTextColor;
        int typefaceStyle;
        int cardColor;
        int textColor;
        // Bit 0x2 comes from setViewModel. With a null viewModel the else branch leaves all seven
        // values at 0.
        if ((dirtyFlags & 0x202L) != 0L && viewModel != null) {
            textColor = viewModel.getTextColor(getRoot().getContext());
            final Context cardContext = getRoot().getContext();
            // Ordinal 0, 1 and 2 pick top_bg, warning_bg and error_bg, each using the model's
            // translucency flag. Any other ordinal throws NoWhenBranchMatchedException.
            final int cardOrdinal = viewModel.getType().ordinal();
            if (cardOrdinal != 0) {
                if (cardOrdinal != 1) {
                    if (cardOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    cardColor = viewModel.resolveColor(cardContext, R.color.error_bg, viewModel.getBgTranslucent());
                } else {
                    cardColor = viewModel.resolveColor(cardContext, R.color.warning_bg, viewModel.getBgTranslucent());
                }
            } else {
                cardColor = viewModel.resolveColor(cardContext, R.color.top_bg, viewModel.getBgTranslucent());
            }
            backgroundColor = viewModel.getBackgroundColor(getRoot().getContext());
            final Context disabledContext = getRoot().getContext();
            final int disabledOrdinal = viewModel.getType().ordinal();
            // Ordinal 0 uses disabled_txt; ordinals 1 and 2 both use disabled_txt_light, always
            // opaque.
            if (disabledOrdinal != 0) {
                if (disabledOrdinal != 1) {
                    if (disabledOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    disabledTextColor = viewModel.resolveColor(disabledContext, R.color.disabled_txt_light, false);
                } else {
                    disabledTextColor = viewModel.resolveColor(disabledContext, R.color.disabled_txt_light, false);
                }
            } else {
                disabledTextColor = viewModel.resolveColor(disabledContext, R.color.disabled_txt, false);
            }
            final Context iconContext = getRoot().getContext();
            final int iconOrdinal = viewModel.getType().ordinal();
            // Ordinal 0 uses button_txt, 1 warning_bg and 2 error_bg, without translucency.
            if (iconOrdinal != 0) {
                if (iconOrdinal != 1) {
                    if (iconOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    iconColor = viewModel.resolveColor(iconContext, R.color.error_bg, false);
                } else {
                    iconColor = viewModel.resolveColor(iconContext, R.color.warning_bg, false);
                }
            } else {
                iconColor = viewModel.resolveColor(iconContext, R.color.button_txt, false);
            }
            // 0 is a regular typeface, 1 a bold one
            final int styleOrdinal = viewModel.getType().ordinal();
            // Ordinals 1 and 2 give style 1 (bold), so only ordinal 0 stays regular.
            if (styleOrdinal != 0) {
                if (styleOrdinal != 1 && styleOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                typefaceStyle = 1;
            } else {
                typefaceStyle = 0;
            }
            final Context buttonContext = getRoot().getContext();
            final int buttonOrdinal = viewModel.getType().ordinal();
            // Ordinal 0 uses accent_btn; ordinals 1 and 2 both use white.
            if (buttonOrdinal != 0) {
                if (buttonOrdinal != 1) {
                    if (buttonOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    buttonColor = viewModel.resolveColor(buttonContext, R.color.white, false);
                } else {
                    buttonColor = viewModel.resolveColor(buttonContext, R.color.white, false);
                }
            } else {
                buttonColor = viewModel.resolveColor(buttonContext, R.color.accent_btn, false);
            }
        } else {
            cardColor = 0;
            buttonColor = 0;
            typefaceStyle = 0;
            disabledTextColor = 0;
            iconColor = 0;
            textColor = 0;
            backgroundColor = 0;
        }
        // Bit 0x4 comes from setShowDivider, which writes the showSecondary field.
        final long elevationFlags = dirtyFlags & 0x204L;
        float dimension;
        if (elevationFlags != 0L) {
            final boolean elevated = ViewDataBinding.safeUnbox(showSecondary);
            if (elevationFlags != 0L) {
                dirtyFlags |= elevated ? 8192L : 4096L;
            }
            if (elevated) {
                // getDimension returns pixels, so an elevated card gets alert_shadow_height in
                // pixels and the other case gets the zero dimension.
                dimension = this.cardView.getResources().getDimension(R.dimen.alert_shadow_height);
            } else {
                dimension = this.cardView.getResources().getDimension(R.dimen.zero);
            }
        } else {
            dimension = 0.0f;
        }
        // True only when bit 0x8 or 0x200 is set and subtitle is non-null and non-empty. For
        // example, an empty subtitle gives false and hides the container.
        final boolean hasSubtitle = (dirtyFlags & 0x208L) != 0L && (subtitle != null ? subtitle.length() : 0) > 0;
        boolean disabled;
        float alpha;
        boolean enabled;
        // Mask 0x212 joins setShowSecondary's bit 0x10 with the viewModel bit 0x2 because the icon
        // tint depends on both values.
        if ((dirtyFlags & 0x212L) != 0L) {
            disabled = ViewDataBinding.safeUnbox(showPrimary);
            if ((dirtyFlags & 0x210L) != 0L) {
                dirtyFlags |= disabled ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x212L) != 0L) {
                if (disabled) {
                    // 0x8000 (disabled) or 0x4000 (enabled) picks which single colour the 0xc000
                    // block below re-reads for the tint.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x210L) != 0L) {
                // Only runs for bit 0x10 or a full rebind. Disabled gives alpha 0.5 with enabled
                // false; otherwise alpha 1.0 with enabled true.
                alpha = disabled ? 0.5f : 1.0f;
                enabled = !disabled;
            } else {
                alpha = 0.0f;
                enabled = false;
            }
        } else {
            alpha = 0.0f;
            disabled = false;
            enabled = false;
        }
        final long primaryClickFlags = dirtyFlags & 0x220L;
        final long secondaryClickFlags = dirtyFlags & 0x240L;
        final long secondaryTextFlags = dirtyFlags & 0x280L;
        final long primaryTextFlags = dirtyFlags & 0x300L;
        // Needed when only bit 0x10 changed: the 0x202 block was skipped and left the colours at
        // 0. For example, setShowSecondary(true) alone gives bit 0x8000, so backgroundColor is
        // read from the model and becomes the tint.
        if ((dirtyFlags & 0xc000L) != 0L) {
            if ((dirtyFlags & 0x4000L) != 0L && viewModel != null) {
                textColor = viewModel.getTextColor(getRoot().getContext());
            }
            if ((dirtyFlags & 0x8000L) != 0L && viewModel != null) {
                backgroundColor = viewModel.getBackgroundColor(getRoot().getContext());
            }
        }
        final long tintFlags = dirtyFlags & 0x212L;
        // Disabled tints with the background colour and enabled tints with the text colour; 0 when
        // neither bit is set.
        final int tintColor = tintFlags != 0L ? disabled ? backgroundColor : textColor : 0;
        if ((dirtyFlags & 0x208L) != 0L) {
            // The same subtitle that controls the container's visibility is passed to the included
            // layout as its title.
            AppExtensionsKt.setVisibleGone(this.container, hasSubtitle);
            this.includedLayout.setTitle(subtitle);
        }
        if (secondaryTextFlags != 0L) {
            // The secondaryText field is shown in primaryLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, secondaryText);
        }
        // All seven values derived from the viewModel are pushed together, so they stay consistent
        // with one model.
        if ((0x202L & dirtyFlags) != 0L) {
            this.primaryLabel.setTextColor(textColor);
            this.primaryLabel.setTypeface(null, typefaceStyle);
            this.secondaryLabel.setTextColor(textColor);
            this.cardView.setCardBackgroundColor(cardColor);
            this.includedLayout.setTextColor(buttonColor);
            this.includedLayout.setBackgroundColor(backgroundColor);
            this.includedLayout.setTextSize(disabledTextColor);
            this.includedLayout.setIconResId(iconColor);
        }
        if (primaryTextFlags != 0L) {
            // The primaryText field, set through setSubtitle, is shown in secondaryLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, primaryText);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            // View.setAlpha exists only from API 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setAlpha(alpha);
            }
            this.icon.setEnabled(enabled);
            // enabled equals !disabled inside this block, so exactly one of retry and back is
            // shown.
            this.includedLayout.setShowRetry(enabled);
            this.includedLayout.setShowBack(disabled);
        }
        // ImageView.setImageTintList exists only from API 21.
        if (tintFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.icon.setImageTintList(ColorStateList.valueOf(tintColor));
        }
        if (primaryClickFlags != 0L) {
            // The primaryClick field, set through setSecondaryClick, goes to the icon.
            AppExtensionsKt.setOnSafeClickListener(this.icon, primaryClick);
        }
        if ((0x201L & dirtyFlags) != 0L) {
            AppExtensionsKt.setVisibleGone(this.icon, iconVisible);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            this.cardView.setCardElevation(dimension);
            // the card keeps a margin as wide as its shadow
            final ViewGroup.LayoutParams layoutParams = this.cardView.getLayoutParams();
            // A card whose parent params carry no margins keeps its layout unchanged. The cast
            // truncates, so a 4.5px shadow gives 4px margins.
            final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) (layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? layoutParams : null);
            if (marginParams != null) {
                final int margin = (int) dimension;
                marginParams.setMargins(margin, margin, margin, margin);
                this.cardView.setLayoutParams(marginParams);
            }
        }
        // only on a full rebind
        if ((dirtyFlags & 0x200L) != 0L) {
            AppExtensionsKt.setTouchDisabled(this.cardView, true);
        }
        if (secondaryClickFlags != 0L) {
            // The secondaryClick field, set through setPrimaryClick, becomes the included layout's
            // retry listener.
            this.includedLayout.setRetryClickListener(secondaryClick);
        }
        // Runs after every value has been written into the included binding, so its pending bind
        // applies them in this same pass.
        executeBindingsOn(this.includedLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the flags with the single full-rebind bit, then
            // invalidates the included binding too.
            this.mDirtyFlags = 512L;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the included binding observes the same lifecycle.
        this.includedLayout.setLifecycleOwner(owner);
    }
    
    @Override
    public void setPrimaryClick(final View.OnClickListener primaryClick) {
        // Stores into the secondaryClick field and marks bit 0x40, which only updates the included
        // retry listener.
        this.secondaryClick = primaryClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }
    
    @Override
    public void setPrimaryText(final String subtitle) {
        // Stores into subtitle and marks bit 0x8, which drives container visibility and the
        // included title.
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }
    
    @Override
    public void setSecondaryClick(final View.OnClickListener primaryClick) {
        // Stores into the primaryClick field and marks bit 0x20, which only updates the icon's
        // click listener.
        this.primaryClick = primaryClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }
    
    @Override
    public void setSecondaryText(final String secondaryText) {
        // Marks bit 0x80, which only rewrites primaryLabel's text.
        this.secondaryText = secondaryText;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(96);
        this.requestRebind();
    }
    
    @Override
    public void setShowDivider(final Boolean showSecondary) {
        // Stores into showSecondary and marks bit 0x4, which drives the card's elevation and
        // margins.
        this.showSecondary = showSecondary;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(76);
        this.requestRebind();
    }
    
    @Override
    public void setShowPrimary(final Boolean showDivider) {
        // Stores into showDivider and marks bit 0x1, which only drives icon visibility.
        this.showDivider = showDivider;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(52);
        this.requestRebind();
    }
    
    @Override
    public void setShowSecondary(final Boolean showPrimary) {
        // Stores into showPrimary and marks bit 0x10, which drives icon alpha, enabled state and
        // tint, and the included retry and back flags.
        this.showPrimary = showPrimary;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }
    
    @Override
    public void setSubtitle(final String primaryText) {
        // Stores into primaryText and marks bit 0x100, which only rewrites secondaryLabel's text.
        this.primaryText = primaryText;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(149);
        this.requestRebind();
    }
    
    @Override
    public void setViewModel(final AlertColors viewModel) {
        // Marks bit 0x2, which recomputes every colour and the typeface.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Routes a variable id to its setter. An unknown id returns false with no change, and a
        // value of the wrong type fails its cast.
        if (52 == variableId) {
            this.setShowPrimary((Boolean) variable);
        }
        else if (3 == variableId) {
            this.setViewModel((AlertColors) variable);
        }
        else if (76 == variableId) {
            this.setShowDivider((Boolean) variable);
        }
        else if (8 == variableId) {
            this.setPrimaryText((String) variable);
        }
        else if (68 == variableId) {
            this.setShowSecondary((Boolean) variable);
        }
        else if (19 == variableId) {
            this.setSecondaryClick((View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            this.setPrimaryClick((View.OnClickListener) variable);
        }
        else if (96 == variableId) {
            this.setSecondaryText((String) variable);
        }
        else {
            if (149 != variableId) {
                return false;
            }
            this.setSubtitle((String) variable);
        }
        return true;
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
