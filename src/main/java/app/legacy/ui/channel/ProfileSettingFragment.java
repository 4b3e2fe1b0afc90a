/*
 * Shows an editable profile form as a fixed list of recycler rows. onCreate turns the host
 * activity's user into row items. dismissLoading puts those items into the adapter in a fixed
 * order, and createViewHolder and bindViewHolder map each item's RowType ordinal to a holder.
 * Image picks come back through onActivityResult under request code 152, update the icon or cover
 * item, and rebuild the list. applyError attaches messages to fields and also rebuilds the list.
 * The picker cache is cleared on a fresh create and on destroy.
 */
package app.legacy.ui.channel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.account.ImageUtil;
import app.account.ViewUtil;
import app.chat.viewholder.DescriptionHolder;
import app.chat.viewholder.DescriptionHolder.DescriptionItem;
import app.chat.viewholder.DividerHolder;
import app.chat.viewholder.EditTextHolder;
import app.chat.viewholder.MarginHeightHolder;
import app.chat.viewholder.ProfileImageRowHolder;
import app.chat.viewholder.TextRowHolder;
import app.chat.viewholder.TextRowHolder.TextRow;
import app.chat.viewholder.TitleHeaderHolder;
import app.chat.viewholder.TitleHeaderHolder.TitleHeaderItem;
import app.legacy.navigation.BaseRecyclerFragment;
import app.legacy.navigation.LegacyBaseActivity;
import app.legacy.navigation.ScrollToPositionRunnable;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.legacy.observer.AppContext;
import app.nav.InfoRouter;
import app.strings.StringHelper;
import app.ui.alert.AlertCallbacks;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.common.ImagePickerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.ProfileSettingActivity;

public class ProfileSettingFragment
    extends BaseRecyclerFragment
    implements View.OnClickListener {
  
  public User user;
  public final Lazy<InfoRouter> profileService = KoinJavaComponent.inject(InfoRouter.class);
  
  /**
   * Items store these ordinals as their view type, and both holder methods index RowType.values()
   * with them, so every item must be built with an ordinal from this enum.
   */
  public enum RowType {
    COVER_IMAGE,
    INFO_HEADER,
    CHANGE_ICON,
    EDIT_TEXT,
    ID_TEXT,
    TEXT,
    MARGIN,
    DIVIDER;
  }
  
  public EditTextHolder.EditTextItem nameField;
  public EditTextHolder.EditTextItem introduceField;
  public EditTextHolder.EditTextItem idField;
  public ProfileImageRowHolder.ProfileImageRow iconItem;
  public CoverImageItem coverImageItem;
  public MarginHeightHolder.MarginHeightItem marginItem;
  /**
   * After onCreate exactly one of idField and userKeyItem is set, depending on whether the user
   * key is empty. dismissLoading adds whichever one exists.
   */
  public TextRow userKeyItem;
  public TextRow gameAccountItem;
  /**
   * Comes from the fragment arguments. It is cleared the first time the id field is bound, and
   * dismissLoading checks it before scrolling.
   */
  public boolean requestFocus;
  
  public static class CoverImageItem
      extends RowItem {
    /**
     * May be null; binding then falls back to the default channel cover drawable.
     */
    public String backgroundFile;
    
    public CoverImageItem(int viewType, String backgroundFile) {
      super(viewType);
      this.backgroundFile = backgroundFile;
    }
  }
  
  public static class CoverImageHolder
      extends BaseRowHolder {
    public ImageView coverImageView;
    
    public CoverImageHolder(ViewGroup parent) {
      super(StringHelper.inflateView(parent, R.layout.row_cover_image, parent, false));
      coverImageView = (ImageView) itemView.findViewById(R.id.cover_image);
    }
  }
  
  @SuppressWarnings("ConstantConditions")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Arguments must be set, because getBoolean is called on them directly.
    requestFocus = getArguments().getBoolean("extra_request_focus_user_key");
    
    if ( getActivity() instanceof LegacyBaseActivity ) {
      // Any other host leaves user null, which selects the registration layout below, with no
      // images and empty text.
      user = ((LegacyBaseActivity) getActivity()).getUser2();
    }
    
    // The cache is cleared only on a fresh start, not when the fragment is restored from saved
    // state.
    if ( savedInstanceState == null ) {
      ImagePickerActivity.clearCache();
    }
    
    String userName = "";
    String introduce = "";
    String userKey = "";
    
    if ( user != null ) {
      coverImageItem = new CoverImageItem(RowType.COVER_IMAGE.ordinal(), user.getBackgroundFile());
      iconItem = new ProfileImageRowHolder.ProfileImageRow(RowType.CHANGE_ICON.ordinal(), R.string.profile_setting_img_change, user.getUserIcon());
      userName = user.getUserName();
      introduce = user.getIntroduce();
      userKey = user.getUserKey();
    } else {
      iconItem = new ProfileImageRowHolder.ProfileImageRow(RowType.CHANGE_ICON.ordinal(), R.string.profile_image_registration, null);
      coverImageItem = new CoverImageItem(RowType.COVER_IMAGE.ordinal(), null);
    }
    
    int nameLabel = R.string.profile_setting_channel_name;
    String nameLabelStr = AppContext.getString(nameLabel);
    nameField = new EditTextHolder.EditTextItem(RowType.EDIT_TEXT.ordinal(), 0, R.drawable.icon_form_username_01, 1, nameLabelStr, userName, null, 0, 0);
    
    introduceField =
        EditTextHolder.EditTextItem.createMultilineInput(RowType.EDIT_TEXT.ordinal(), 1, R.drawable.icon_form_description_01,
                                                         R.string.profile_setting_introduce, introduce);
    
    // An empty key, which includes the no-user case, gives an editable id input. An existing key
    // is shown as a read-only text row.
    if ( TextUtils.isEmpty(userKey) ) {
      idField =
          EditTextHolder.EditTextItem.createNumericPasswordInput(RowType.EDIT_TEXT.ordinal(), 2, R.drawable.icon_form_uniqueid_01, R.string.profile_setting_id);
    } else {
      userKeyItem = new TextRow(RowType.TEXT.ordinal(), 0, R.drawable.icon_form_uniqueid_01,
                                0, userKey, AppContext.getColor(R.color.font_first));
      userKeyItem.backgroundRes = R.color.item;
    }
    
    marginItem = new MarginHeightHolder.MarginHeightItem(RowType.MARGIN.ordinal(), 10);
    
    gameAccountItem =
        new TextRow(RowType.TEXT.ordinal(), 1, R.drawable.icon_menu_game,
                    0, R.string.game_account_setting);
    gameAccountItem.backgroundRes = R.color.item;
  }
  
  @Override
  public void bindViewHolder(BaseRowHolder holder, int position) {
    RowItem item = adapter.items.get(position);
    switch ( RowType.values()[item.viewType] ) {
      case EDIT_TEXT:
        EditTextHolder.EditTextItem editText = (EditTextHolder.EditTextItem) item;
        EditTextHolder editTextHolder = (EditTextHolder) holder;
        editTextHolder.bind(editText);
        editTextHolder.listener = formFieldListener;
        // Items with any other hintIconRes get null, so a recycled holder does not keep the scroll
        // listener from an earlier binding.
        editTextHolder.editText.setOnTouchListener(editText.hintIconRes == 1 ? touchListener : null);
        // Focus the user id field once and open the keyboard for it
        if ( requestFocus && editText.hintIconRes == 2 ) {
          // The flag is cleared before focusing, so later rebuilds by dismissLoading do not steal
          // focus or toggle the keyboard again.
          requestFocus = false;
          editTextHolder.editText.requestFocus();
          InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        break;
      case INFO_HEADER:
        TitleHeaderItem infoItem = (TitleHeaderItem) item;
        TitleHeaderHolder titleHeaderHolder = (TitleHeaderHolder) holder;
        titleHeaderHolder.bind(infoItem);
        break;
      case COVER_IMAGE:
        CoverImageItem coverImageItem = (CoverImageItem) item;
        ImageUtil.loadImage(((CoverImageHolder) holder).coverImageView,
                            coverImageItem.backgroundFile, R.drawable.default_channel_cover);
        break;
      case CHANGE_ICON:
        ProfileImageRowHolder.ProfileImageRow changeIcon = (ProfileImageRowHolder.ProfileImageRow) item;
        ProfileImageRowHolder changeIconHolder = (ProfileImageRowHolder) holder;
        // label holds the icon location, either the user icon or a freshly picked file path; mode
        // is the caption's string resource.
        ImageUtil.loadChannelIcon(changeIconHolder.icon, changeIcon.label);
        changeIconHolder.text.setText(changeIcon.mode);
        break;
      case ID_TEXT:
        DescriptionItem descriptionItem = (DescriptionItem) item;
        ((DescriptionHolder) holder).bind(descriptionItem, this);
        break;
      case MARGIN:
        MarginHeightHolder.MarginHeightItem marginHeightItem = (MarginHeightHolder.MarginHeightItem) item;
        ((MarginHeightHolder) holder).bind(marginHeightItem);
        break;
      case TEXT:
        TextRow textRow = (TextRow) item;
        TextRowHolder textRowHolder = (TextRowHolder) holder;
        textRowHolder.text.setTag(textRow.type);
        textRowHolder.bindTextRow(textRow);
        break;
      
      case DIVIDER:
        break;
    }
  }
  
  @Override
  public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
    BaseRowHolder holder = null;
    switch ( RowType.values()[viewType] ) {
      case EDIT_TEXT:
        EditTextHolder vh = new EditTextHolder(parent);
        holder = vh;
        break;
      case INFO_HEADER:
        holder = new TitleHeaderHolder(parent);
        break;
      case COVER_IMAGE:
        holder = new CoverImageHolder(parent);
        // Cover, icon and text rows send clicks to onClick, which tells them apart by view id.
        holder.itemView.setOnClickListener(this);
        break;
      case CHANGE_ICON:
        holder = new ProfileImageRowHolder(parent);
        holder.itemView.setOnClickListener(this);
        break;
      case ID_TEXT:
        holder = new DescriptionHolder(parent);
        break;
      case MARGIN:
        holder = new MarginHeightHolder(parent);
        break;
      case TEXT:
        holder = new TextRowHolder(parent);
        holder.itemView.setOnClickListener(this);
        break;
      case DIVIDER:
        holder = new DividerHolder(parent);
        break;
    }
    // Description rows get compact fixed margins and a smaller text size.
    if ( holder instanceof DescriptionHolder ) {
      ((DescriptionHolder) holder).setVerticalMargins(10f, 10f);
      ((DescriptionHolder) holder).setVerticalPadding(0f, 0f);
      ((DescriptionHolder) holder).setDescriptionTextSize(11f);}
    return holder;
  }
  
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The form needs no network load, so it is filled in as soon as the view exists.
    dismissLoading();
    return view;
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    ImagePickerActivity.clearCache();
  }
  
  @Override
  public void dismissLoading() {
    removeLoadingView();
    // Each call rebuilds the whole list from the stored items, so edits kept in those items
    // survive. The same marginItem instance is added several times to stack spacing.
    adapter.items.clear();
    adapter.items.add(coverImageItem);
    adapter.items.add(new TitleHeaderItem(RowType.INFO_HEADER.ordinal(), R.string.profile_setting_title));
    adapter.items.add(iconItem);
    adapter.items.add(nameField);
    adapter.items.add(introduceField);
    adapter.items.add(new TitleHeaderItem(RowType.INFO_HEADER.ordinal(), R.string.profile_setting_account_info));
    if ( idField != null ) {
      adapter.items.add(idField);
    } else {
      adapter.items.add(userKeyItem);
    }
    adapter.items.add(new DescriptionItem(RowType.ID_TEXT.ordinal(), AppContext.getString(R.string.profile_setting_id_caution)));
    adapter.items.add(marginItem);
    adapter.items.add(new TitleHeaderItem(RowType.INFO_HEADER.ordinal(), R.string.game_account));
    adapter.items.add(gameAccountItem);
    adapter.items.add(marginItem);
    adapter.items.add(marginItem);
    adapter.items.add(marginItem);
    adapter.items.add(marginItem);
    notifyAdapterChanged();
    if ( requestFocus ) {
      // indexOf returns -1 when there is no idField (the key is read-only), so the clamp scrolls
      // to position 0. The upper clamp keeps the index inside the list.
      int position = adapter.items.indexOf(idField);
      position = Math.max(position, 0);
      position = Math.min(position, adapter.items.size() - 1);
      // The scroll is posted 100 ms later instead of running right after the adapter change.
      new Handler().postDelayed(new ScrollToPositionRunnable(this, position), 100);
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch ( requestCode ) {
      // 152 is the request code that onClick passes to both the icon and the cover picker.
      case 152:
        if ( data != null && resultCode == Activity.RESULT_OK ) {
          String path = data.getStringExtra("result_file_path");
          
          // A missing type extra counts as a cover pick. Type 0 updates the icon.
          int type = data.getIntExtra("result_type", ImagePickerActivity.TYPE_COVER);
          if ( type == 0 ) {
            iconItem.label = path;
          } else if ( type == ImagePickerActivity.TYPE_COVER ) {
            coverImageItem.backgroundFile = path;
          }
          // The list is rebuilt so the new image is bound.
          dismissLoading();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }
  
  public EditTextHolder.OnTextEditedListener formFieldListener = new EditTextHolder.OnTextEditedListener() {
    @Override
    public void onTextEdited(EditText field, EditTextHolder.EditTextItem item, Editable text) {
      // The save button is only active while the channel name is filled in
      if ( getActivity() != null && getActivity() instanceof ProfileSettingActivity ) {
        ProfileSettingActivity activity = (ProfileSettingActivity) getActivity();
        if ( activity.saveText != null && activity.profileFragment != null ) {
          // The name is read through the activity's profileFragment rather than this instance, and
          // the save text is selected only while that name is non-empty.
          boolean hasChannelName = activity.profileFragment.nameField != null && !TextUtils.isEmpty(activity.profileFragment.nameField.text);
          activity.saveText.setSelected(hasChannelName);
        }
      }
    }
  };
  
  @Override
  public boolean isSwipeEnabled() {
    return false;
  }
  
  // Keeps the list from intercepting touches so the multiline field can scroll
  public View.OnTouchListener touchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
      // Interception is blocked on every event and released on ACTION_UP. Returning false lets the
      // EditText still handle the touch itself.
      v.getParent().requestDisallowInterceptTouchEvent(true);
      if ( (ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP ) {
        v.getParent().requestDisallowInterceptTouchEvent(false);
      }
      return false;
    }
  };
  
  /**
   * -1001, -1003 and -1005 set field errors on the name, introduction and id fields. -1005 is
   * dropped when the id is read-only. Any other code sends msg to the alert callbacks' title, if
   * they exist, and finishes loading. Every path rebuilds the list so messages are shown.
   */
  public void applyError(int errorCode, String msg) {
    switch ( errorCode ) {
      case -1001:
        nameField.errorMessage = msg;
        break;
      case -1003:
        introduceField.errorMessage = msg;
        break;
      case -1005:
        if ( idField != null ){
          idField.errorMessage = msg;}
        break;
      default:
        AlertCallbacks parent = getAlertCallbacks();
        if ( parent != null) {
          parent.onTitleChanged(msg);
        }
        finishLoading();
        break;
    }
    dismissLoading();
  }
  
  @Override
  public void onClick(View v) {
    // Clicks that come too quickly after the previous one are ignored.
    if (ViewUtil.isRapidClick(v)) {
      return;
    }
    switch (v.getId()) {
      case R.id.row_profile_image_change:
        // Without storage permission, the picker is launched from the permission dialog's click
        // callback instead.
        if (hasStoragePermission()) {
          ImagePickerActivity.launchIconPicker(getActivity(), 152);
        } else {
          requestStoragePermission(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              ImagePickerActivity.launchIconPicker(getActivity(), 152);
            }
          });
        }
        break;
      case R.id.row_cover_image:
          if (hasStoragePermission()) {
            ImagePickerActivity.launchCoverPicker(getActivity(), 152);
          } else {
            requestStoragePermission(new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                ImagePickerActivity.launchCoverPicker(getActivity(), 152);
              }
            });
          }
        break;
      case R.id.row_text:
          // The tag may be missing, in which case no action is taken. Type 1 opens the license
          // screen.
          Integer type = ViewUtil.getViewTag(v, R.id.tag_type, Integer.class);
          if(type != null) {
            switch(type) {
              case 1:
                profileService.getValue().showLicense(requireActivity());
                break;
            }
          }
        break;
    }
  }
}
