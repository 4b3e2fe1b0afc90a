/*
 * Shows a settings screen where the current user picks the color of their name in chat and chooses
 * whether their premium mark is shown, with a live preview chat message. onCreate builds the
 * preview message and all row items from the cached user, then restores an unsaved color, toggle
 * state and changed flag from the saved bundle. dismissLoading lays the rows into the adapter in a
 * fixed order, and createViewHolder and bindViewHolder turn each RowType ordinal back into its
 * holder. Every edit from the hue slider, a preset swatch or the premium toggle writes into
 * chatRow.message and refreshes only that row. The first edit also sets userChanged and calls
 * AppearanceSettingActivity.updateSaveState. onSaveInstanceState stores the same three values that
 * onCreate reads back.
 */
package app.legacy.ui.channel;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.ResourceUtil;
import app.account.ColorPalette;
import app.account.ImageUtil;
import app.account.ViewUtil;
import app.endpoints.VideoPrefs;
import app.network.cache.UserCache;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.MarginHeightHolder;
import app.chat.viewholder.MultiLineTextRowHolder;
import app.chat.viewholder.SwitchRowHolder;
import app.livechat.rows.TextMessageHolder;

import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.AppearanceSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.color.HueSeekBar;

public class AppearanceSettingFragment extends BaseRecyclerFragment implements CompoundButton.OnCheckedChangeListener {
    
    /**
     * Identify type of item
     */
    public enum RowType {
        /**
         * Each constant's ordinal is used as the row's viewType, and both bindViewHolder and
         * createViewHolder map it back with RowType.values()[viewType], so ids and holders stay
         * paired.
         */
        MARGIN,
        TEXT_LINE,
        CHAT,
        COLOR_PICKER,
        SWITCH
    }

    // MARK: properties
    public boolean userChanged;
    /**
     * These row items are built once in onCreate and reused each time dismissLoading rebuilds the
     * list. chatRow's message is the single object that every color and toggle edit mutates, so
     * the preview always reflects the unsaved state.
     */
    public MultiLineTextRowHolder.MultiLineTextRow descriptionRow;
    public TextMessageHolder.TextMessageItem chatRow;
    public ColorPickerViewHolder.ColorPickerItem colorPickerRow;
    public SwitchRowHolder.SwitchRow premiumRow;
    public MultiLineTextRowHolder.MultiLineTextRow premiumDescriptionRow;

    // MARK: Lifecycle
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without a cached current user there is nothing to preview, so the host activity is
        // finished and no rows are built.
        User user = UserCache.getInstance().getCurrentUser();
        if (user == null) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // The preview message copies the user's own name, type, flags and stored color, and its
        // text comes from a dummy string resource, so it renders like a real chat line from this
        // user.
        ChatMessageItem chatMessage = new ChatMessageItem();
        chatMessage.setUserId(VideoPrefs.getUserIdLong());
        // The premium state is stored as an int flag: 1 when premium, 0 otherwise.
        chatMessage.setIsPremium(ImageUtil.isPremium() ? 1 : 0);
        chatMessage.setUserName(user.getUserName());
        chatMessage.setUserType(user.getUserType());
        chatMessage.setIsFresh(user.getIsFresh());
        chatMessage.setIsWarned(user.getIsWarned());
        chatMessage.setMessage(ResourceUtil.getString(R.string.dummy_message));
        chatMessage.setUserColor(user.getUserColor());
        chatMessage.setIsPremiumHidden(user.getIsPremiumHidden());
        
        final int textLineType = RowType.TEXT_LINE.ordinal();
        descriptionRow = new MultiLineTextRowHolder.MultiLineTextRow(textLineType, R.string.appearance_setting_description);
        final int chatType = RowType.CHAT.ordinal();
        chatRow = new TextMessageHolder.TextMessageItem(chatType, chatMessage);
        final int colorPickerType = RowType.COLOR_PICKER.ordinal();
        colorPickerRow = new ColorPickerViewHolder.ColorPickerItem(colorPickerType);
        final int switchType = RowType.SWITCH.ordinal();
        premiumRow = new SwitchRowHolder.SwitchRow(switchType, 0,
                R.string.premium_mark_visible_title,
                R.drawable.all_premium_mark, VideoPrefs.isAnonymous());
        premiumDescriptionRow = new MultiLineTextRowHolder.MultiLineTextRow(
                textLineType,
                R.string.premium_mark_visible_description);
        
        // On a fresh start the toggle means "mark visible", so it is the inverse of
        // isPremiumHidden; for example, hidden true gives an unchecked switch.
        if (savedInstanceState == null) {
            premiumRow.checked = !chatMessage.isPremiumHidden();
        } else {
            // On recreation the bundle keys written in onSaveInstanceState override the cached
            // values, so a color picked but not yet saved survives rotation. The preview's hidden
            // flag is set to match the restored switch.
            userChanged = savedInstanceState.getBoolean("is_changed");
            chatRow.message.setUserColor(savedInstanceState.getString("user_color"));
            final boolean premiumVisibleOn = savedInstanceState.getBoolean("premium_mark_on");
            premiumRow.checked = premiumVisibleOn;
            chatMessage.setIsPremiumHidden(!premiumVisibleOn);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Rows are filled as soon as the base view exists, because this screen loads nothing from
        // the network.
        dismissLoading();
        return view;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        // These keys must match the ones read back in onCreate.
        outState.putBoolean("is_changed", userChanged);
        outState.putString("user_color", chatRow.message.getUserColor());
        outState.putBoolean("premium_mark_on", premiumRow.checked);
    }

    // MARK: Set item on RecyclerView
    @Override public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * The item list is cleared first so that repeated calls never duplicate rows. It is then
     * filled in a fixed order: 50 margin, description, 30 margin, chat preview, color picker, 10
     * margin, premium switch, premium description.
     */
    @Override public void dismissLoading() {
        removeLoadingView();
        adapter.items.clear();

        adapter.items.add(new MarginHeightHolder.MarginHeightItem(RowType.MARGIN.ordinal(), 50));
        adapter.items.add(descriptionRow);
        adapter.items.add(new MarginHeightHolder.MarginHeightItem(RowType.MARGIN.ordinal(), 30));
        adapter.items.add(chatRow);
        adapter.items.add(colorPickerRow);
        adapter.items.add(new MarginHeightHolder.MarginHeightItem(RowType.MARGIN.ordinal(), 10));
        adapter.items.add(premiumRow);
        adapter.items.add(premiumDescriptionRow);

        notifyAdapterChanged();
    }

    // MARK: Item view holder
    @Override public void bindViewHolder(final BaseRowHolder viewHolder, int pos) {
        final RowItem item = adapter.items.get(pos);
        // The stored viewType ordinal is turned back into its RowType to choose the cast and
        // binding.
        final RowType rowType = RowType.values()[item.viewType];

        switch (rowType) {
            case MARGIN: {
                final MarginHeightHolder.MarginHeightItem marginItem = (MarginHeightHolder.MarginHeightItem) item;
                final MarginHeightHolder holder = (MarginHeightHolder) viewHolder;
                holder.bind(marginItem);
            }
            break;

            case TEXT_LINE: {
                final MultiLineTextRowHolder.MultiLineTextRow textItem = (MultiLineTextRowHolder.MultiLineTextRow) item;
                final MultiLineTextRowHolder holder = (MultiLineTextRowHolder) viewHolder;
                // Both text rows are shown with no extra top or bottom padding.
                holder.setVerticalPadding(0.0f, 0.0f);
                holder.textLine.setText(textItem.text);
            }
            break;

            case CHAT: {
                final TextMessageHolder.TextMessageItem chatItem = (TextMessageHolder.TextMessageItem) item;
                final TextMessageHolder holder = (TextMessageHolder) viewHolder;
                holder.bind(chatItem, false);
            }
            break;

            case COLOR_PICKER: {
                final ColorPickerViewHolder.ColorPickerItem colorItem = (ColorPickerViewHolder.ColorPickerItem) item;
                // The picker's listeners and starting hue are attached once in createViewHolder,
                // not on each bind.
                final ColorPickerViewHolder holder = (ColorPickerViewHolder) viewHolder;
            }
            break;

            case SWITCH: {
                final SwitchRowHolder.SwitchRow switchItem = (SwitchRowHolder.SwitchRow) item;
                final SwitchRowHolder switchRowHolder = (SwitchRowHolder) viewHolder;
                switchRowHolder.bindSwitchRow(switchItem);
            }
            break;

            default: break;
        }

        // Set left and right padding
        Resources resources = getResources();
        // Every row gets the standard horizontal padding except the color picker, which uses the
        // left_right_0_padding dimension.
        int dimension = resources.getDimensionPixelSize(R.dimen.left_right_padding);
        if (rowType == RowType.COLOR_PICKER) {
            dimension = resources.getDimensionPixelSize(R.dimen.left_right_0_padding);
        }
        // The current top and bottom padding are read back so that only the left and right values
        // are replaced.
        int leftPadding = viewHolder.itemView.getPaddingTop();
        int rightPadding = viewHolder.itemView.getPaddingBottom();
        viewHolder.itemView.setPadding(dimension, leftPadding, dimension, rightPadding);
    }

    @Override public BaseRowHolder createViewHolder(final ViewGroup parent, final int viewType) {
        final RowType rowType = RowType.values()[viewType];

        switch (rowType) {
            case MARGIN: return new MarginHeightHolder(parent);
            case TEXT_LINE: return new MultiLineTextRowHolder(parent);
            case CHAT: return new TextMessageHolder(parent);
            case COLOR_PICKER: {
                final ColorPickerViewHolder colorPickerHolder = new ColorPickerViewHolder(parent);

                // Bind reaction to hue seek bar
                ColorPalette colorPalette = ColorPalette.INSTANCE;
                final HueSeekBar backgroundSeekBar = colorPickerHolder.hueSeekBar;
                // The starting color is resolved by the palette from the user id and the stored
                // color string, so the slider opens on the same color the preview shows.
                final int startColor = colorPalette.colorFor(chatRow.message.getUserId(), chatRow.message.getUserColor());
                // With a max of 360, progress equals the hue in degrees; a hue of 210.7, for
                // example, is truncated by the int cast to progress 210.
                backgroundSeekBar.setMax(360);
                backgroundSeekBar.setColor(startColor);
                final int startHue = (int) backgroundSeekBar.hsvColor.getHue();
                backgroundSeekBar.setProgress(startHue);
                backgroundSeekBar.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {
                        @Override public void onProgressChanged(final SeekBar seekBar, final int progress, boolean fromUser) {
                            // Calls to setProgress from code, such as the ones that set the
                            // starting hue or follow a swatch tap, report fromUser as false. They
                            // therefore neither mark the screen changed nor rewrite the color.
                            if (fromUser && seekBar instanceof HueSeekBar) {
                                // Only the first edit notifies the activity, so updateSaveState
                                // runs once per screen session unless the restored flag is already
                                // true.
                                if (!userChanged) {
                                    userChanged = true;
                                    AppearanceSettingActivity.updateSaveState(AppearanceSettingFragment.this);
                                }
                                final HueSeekBar hueSeekBar = (HueSeekBar) seekBar;
                                final int color = hueSeekBar.getColor();
                                // The mask drops the alpha byte, and %06X zero-pads and uppercases
                                // the result; for example, 0xFF3366CC gives "#3366CC" and
                                // 0xFF0000FF gives "#0000FF".
                                final String pickedColorExpr = String.format("#%06X", 0xFFFFFF & color);
                                chatRow.message.setUserColor(pickedColorExpr);
                                // Only the preview row is refreshed, so the slider being dragged
                                // is not rebound.
                                updateItem(chatRow);
                                // A color dragged on the slider no longer matches a preset, so any
                                // highlighted swatch is cleared.
                                colorPickerHolder.clearSelection();
                            }
                        }

                        @Override public void onStartTrackingTouch(final SeekBar seekBar) {
                        }

                        @Override public void onStopTrackingTouch(final SeekBar seekBar) {
                        }
                    });

                // Bind reaction to preset color swatches
                View.OnClickListener pickingListener = new View.OnClickListener() {
                    @Override public void onClick(final View view) {
                        // The tag was set in the ColorPickerViewHolder constructor to the swatch's
                        // resolved color int. A view without that tag yields null and is ignored.
                        final Integer color = (Integer) ViewUtil.getViewTag(view, R.id.tag_id, Integer.class);
                        if (color != null) {
                            if (!userChanged) {
                                userChanged = true;
                                AppearanceSettingActivity.updateSaveState(AppearanceSettingFragment.this);
                            }
                            final String pickedColorExpr = String.format("#%06X", 0xFFFFFF & color);
                            chatRow.message.setUserColor(pickedColorExpr);
                            updateItem(chatRow);

                            // Update main picker
                            final HueSeekBar backgroundSeekbar = colorPickerHolder.hueSeekBar;
                            backgroundSeekbar.setMax(360);
                            // The slider is moved to the swatch's hue so the two controls agree.
                            // Because this setProgress does not come from the user, the slider
                            // listener does not run again.
                            backgroundSeekbar.setColor(color);
                            final int hue = (int) backgroundSeekbar.hsvColor.getHue();
                            backgroundSeekbar.setProgress(hue);

                            // All swatches are cleared before the tapped one is selected, so at
                            // most one is highlighted.
                            colorPickerHolder.clearSelection();
                            view.setSelected(true);
                        }
                    }
                };
                View[] childViews = colorPickerHolder.colorSwatches;
                if (childViews != null) {
                    for (final View childView : childViews) {
                        childView.setOnClickListener(pickingListener);
                    }
                }
                return colorPickerHolder;
            }
            case SWITCH: {
                final SwitchRowHolder switchRowHolder = new SwitchRowHolder(parent);
                // The switch is set to its starting state before the listener is attached, so this
                // initial setChecked does not trigger onCheckedChanged and mark the screen as
                // changed.
                switchRowHolder.toggle.setChecked(premiumRow.checked);
                switchRowHolder.toggle.setOnCheckedChangeListener(AppearanceSettingFragment.this);
                // Removing the tint lets the premium mark drawable show in its own colors.
                switchRowHolder.leftIcon.setImageTintList(null);
                return switchRowHolder;
            }
            default: break;
        }
        // Any view type without a case gets no holder.
        return null;
    }

    // MARK: CompoundButton.OnCheckedChangeListener
    @Override public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (!userChanged) {
            userChanged = true;
            AppearanceSettingActivity.updateSaveState(AppearanceSettingFragment.this);
        }

        // The preview is updated only when the value actually differs. The switch means "mark
        // visible", so the message is marked hidden when the switch is off.
        if (premiumRow.checked != isChecked) {
            premiumRow.checked = isChecked;
            chatRow.message.setIsPremiumHidden(!isChecked);
            updateItem(chatRow);
        }
    }
    
    /**
     * Item View Holder to choose color to set
     */
    public static class ColorPickerViewHolder extends BaseRowHolder {
        
        // MARK: properties
        public HueSeekBar hueSeekBar;
        /**
         * There is one swatch view per entry in the ten-element id arrays below, filled in the
         * constructor in the same order.
         */
        public View[] colorSwatches;

        // MARK: Class constructor
        public ColorPickerViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_color_picker, parent, false));

            View rowView = itemView;
            hueSeekBar = rowView.findViewById(R.id.color_picker_seek_bar);
            // This list is paired by index with colorResIds: swatch i shows color i.
            final int[] swatchViewIds = new int[]{
                R.id.color_picker_color_0,
                R.id.color_picker_color_1,
                R.id.color_picker_color_2,
                R.id.color_picker_color_3,
                R.id.color_picker_color_4,
                R.id.color_picker_color_5,
                R.id.color_picker_color_6,
                R.id.color_picker_color_7,
                R.id.color_picker_color_8,
                R.id.color_picker_color_9
            };
            // The values here are color ints already resolved by ResourceUtil.getColor, not
            // resource ids.
            final int[] colorResIds = new int[]{
                ResourceUtil.getColor(R.color.user_name_color_0),
                ResourceUtil.getColor(R.color.user_name_color_1),
                ResourceUtil.getColor(R.color.user_name_color_2),
                ResourceUtil.getColor(R.color.user_name_color_3),
                ResourceUtil.getColor(R.color.user_name_color_4),
                ResourceUtil.getColor(R.color.user_name_color_5),
                ResourceUtil.getColor(R.color.user_name_color_6),
                ResourceUtil.getColor(R.color.user_name_color_7),
                ResourceUtil.getColor(R.color.user_name_color_8),
                ResourceUtil.getColor(R.color.user_name_color_9)
            };
            
            colorSwatches = new View[swatchViewIds.length];
            for (int colorIndex = 0; colorIndex < swatchViewIds.length; colorIndex++) {
                final int childViewId = swatchViewIds[colorIndex];
                final int colorResId = colorResIds[colorIndex];
                final ImageView childView = rowView.findViewById(childViewId);
                // The swatch displays a lightness-adjusted tint, but the tag keeps the unadjusted
                // color. Tapping a swatch therefore applies the raw palette color rather than the
                // one drawn.
                int tint = ColorPalette.INSTANCE.adjustLightness(colorResId);
                ColorDrawable colorDrawable = new ColorDrawable(tint);
                childView.setImageDrawable(colorDrawable);
                childView.setTag(R.id.tag_id, colorResId);
                colorSwatches[colorIndex] = childView;
            }
        }

        // MARK: Other methods
        public void clearSelection() {
            // Deselects every swatch; this is called before a new selection and after a slider
            // drag.
            if (colorSwatches != null) {
                for (final View colorSwatch : colorSwatches) {
                    colorSwatch.setSelected(false);
                }
            }
        }

        /**
         * Class ColorPickerItem
         */
        public static class ColorPickerItem extends RowItem {
            // MARK: Class constructor
            public ColorPickerItem(int viewType) {
                // The picker row carries only its view type; its state lives in chatRow and in the
                // holder's views.
                super(viewType);
            }
        }
    }
}
