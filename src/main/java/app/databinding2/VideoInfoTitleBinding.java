/*
 * Binds the video info header: the title line, the chapter spinner built from the movie page, and
 * text and visibility driven by three LiveData values of the player view model. Setters and
 * LiveData callbacks only set bits in dirtyFlags and request a rebind. Later, executeBindings()
 * takes and clears the mask, reads whichever sources the bits call for, registers the LiveData it
 * reads, and writes only the affected views. Click handling is created once in the constructor as
 * listener objects that take this binding and an id, and it is attached to views on a full rebind.
 * setVariable() and onFieldChange() map outside ids onto this mask.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.base.AppExtensionsKt;
import app.share.kit.DimensionUtils;
import app.chat.model.Chapter;
import app.game.model.Game2;
import app.video.controls.VideoClickListener;
import app.video.controls.VideoControlsHolder;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;
import movie.watch.chapter.ui.ChapterAdapter;
import movie.watch.chapter.ui.ChapterItem;
import movie.watch.chapter.ui.ChapterSelectListener;

public class VideoInfoTitleBinding extends VideoPlayerBinding2 implements VideoClickListener.ControlsHost, VideoControlsHolder.VideoHost {

    /**
     * Maps 29 layout ids to slots 10 through 38 of the bindings array; slots 0 to 9 are filled by
     * mapBindings() from the layout itself.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.video_info_title_start_time, 10);
        VIEW_IDS.put(R.id.video_info_title_reconnect, 11);
        VIEW_IDS.put(R.id.video_info_title_sp, 12);
        VIEW_IDS.put(R.id.video_info_title_secret_mark, 13);
        VIEW_IDS.put(R.id.video_info_title_subs_badge, 14);
        VIEW_IDS.put(R.id.video_info_title_special_badge, 15);
        VIEW_IDS.put(R.id.video_info_title_live_mark, 16);
        VIEW_IDS.put(R.id.video_info_title_text_date, 17);
        VIEW_IDS.put(R.id.video_info_title_layout_viewers, 18);
        VIEW_IDS.put(R.id.video_info_title_image_viewers, 19);
        VIEW_IDS.put(R.id.video_info_title_text_viewers, 20);
        VIEW_IDS.put(R.id.video_info_title_layout_total_viewers, 21);
        VIEW_IDS.put(R.id.video_info_title_image_total_viewers, 22);
        VIEW_IDS.put(R.id.video_info_title_text_total_viewers, 23);
        VIEW_IDS.put(R.id.video_info_title_coming_up_count_down_layout, 24);
        VIEW_IDS.put(R.id.video_info_title_coming_up_count_down_days, 25);
        VIEW_IDS.put(R.id.video_info_title_coming_up_count_down_hours, 26);
        VIEW_IDS.put(R.id.video_info_title_coming_up_count_down_minutes, 27);
        VIEW_IDS.put(R.id.video_info_title_coming_up_count_down_seconds, 28);
        VIEW_IDS.put(R.id.video_info_title_text_title, 29);
        VIEW_IDS.put(R.id.video_info_title_image_option, 30);
        VIEW_IDS.put(R.id.video_info_title_game_button_text, 31);
        VIEW_IDS.put(R.id.video_info_title_share_layout, 32);
        VIEW_IDS.put(R.id.video_info_title_image_share_facebook, 33);
        VIEW_IDS.put(R.id.video_info_title_image_share_twitter, 34);
        VIEW_IDS.put(R.id.video_info_title_image_share_line, 35);
        VIEW_IDS.put(R.id.video_info_title_image_share_other, 36);
        VIEW_IDS.put(R.id.video_info_title_add_icon, 37);
        VIEW_IDS.put(R.id.video_info_title_add_text, 38);
    }

    // views
    public final TextSpinner spinner;
    public final FlexboxLayout tagsLayout;
    public final LinearLayout bottomLayout;
    public final TextView titleText3;
    // listeners
    public final android.view.View.OnClickListener reconnectClickListener;
    public final ChapterAdapter.Callback spinnerListener;
    public final android.view.View.OnClickListener shareClickListener;
    /**
     * Dirty bits: 0x1 = addType data, 0x2 = selectChapter data, 0x4 = currentGame data, 0x8 =
     * viewModel, 0x10 = title, 0x20 = moviePage, 0x40 = full rebind. A value of -1 marks
     * everything dirty until invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    public VideoInfoTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 39 slots, one more than the highest index in VIEW_IDS, so every cast in the
        // private constructor has a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 39, null, VIEW_IDS));
    }

    private VideoInfoTitleBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Passes 3 as the local field count, one per LiveData slot registered in
        // executeBindings(). The remaining views go to VideoPlayerBinding2 by position, so their
        // order must match its constructor.
        super(bindingComponent, root, 3, (LinearLayout) bindings[0],
                (ImageView) bindings[37], (TextView) bindings[38], (TextView) bindings[8],
                (TextView) bindings[25], (TextView) bindings[26], (LinearLayout) bindings[24],
                (TextView) bindings[27], (TextView) bindings[28], (TintButtonView) bindings[9],
                (TintButtonView) bindings[7], (TextView) bindings[31], (LinearLayout) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[30], (ImageView) bindings[33],
                (ImageView) bindings[35], (ImageView) bindings[36], (ImageView) bindings[34],
                (ImageView) bindings[22], (ImageView) bindings[19], (LinearLayout) bindings[21],
                (LinearLayout) bindings[18], (TextView) bindings[16], (TextView) bindings[11],
                (LinearLayout) bindings[13], (RelativeLayout) bindings[32], (TextView) bindings[12],
                (TextView) bindings[15], (TextView) bindings[10], (TextView) bindings[14],
                (TextView) bindings[17], (TextView) bindings[29], (TextView) bindings[23],
                (TextView) bindings[20]);
        this.spinner = (TextSpinner) bindings[1];
        this.spinner.setTag(null);
        this.tagsLayout = (FlexboxLayout) bindings[2];
        this.tagsLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.titleText3 = (TextView) bindings[4];
        this.titleText3.setTag(null);
        // rootLayout and the other fields cleared here come from the superclass and were set by
        // the call above.
        rootLayout.setTag(null);
        titleText.setTag(null);
        shareButton.setTag(null);
        favoriteButton.setTag(null);
        controlsLayout.setTag(null);
        timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are created after the views and before invalidateAll(), so they exist when
        // the first full rebind attaches them. Each listener receives this binding and its own id.
        this.reconnectClickListener = new VideoClickListener(this, 2);
        this.spinnerListener = new VideoControlsHolder(this, 1);
        this.shareClickListener = new VideoClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Setters may be called off the binding thread, so each dirty bit is set under this lock.
        // The view work runs later through requestRebind().
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Sends the change notification for this variable's id, the same id that setVariable() dispatches
        // on.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setMoviePage(MoviePlayPage moviePage) {
        // Only the 0x20 bit is set, yet chapters are also rebuilt, because the 0x6a test in
        // executeBindings() includes that bit.
        this.moviePage = moviePage;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(98);
        requestRebind();
    }

    @Override
    public void setViewModel(VideoPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 feeds the 0x49, 0x6a and 0x4c tests, so a new view model re-registers and
            // rereads all three LiveData values.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the mask under the lock means a change that arrives mid-pass sets
            // a new bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        VideoPlayerViewModel viewModel = this.viewModel;
        String title = this.title;
        MoviePlayPage moviePage = this.moviePage;

        String viewModelAddTypeGetValue = null;
        boolean viewModelAddTypeIsNotEmpty = false;
        Integer viewModelSelectChapterGetValue = null;
        boolean viewModelCurrentGameIsNotNull = false;
        String viewModelCurrentGameTitle = null;
        boolean viewModelCurrentGamePlayStoreUrlIsNotEmpty = false;

        List<Chapter> moviePageChaptersGetValue = null;
        boolean moviePageChaptersIsNotEmpty = false;
        boolean moviePageSeekableVideo = false;

        // 0x6f is every bit except the title, so this block runs only when a change touching the
        // view model or movie page is pending.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                LiveData viewModelAddType;
                if (viewModel != null) {
                    // read viewModel.addType
                    viewModelAddType = viewModel.currentText;
                } else {
                    // A null view model yields null LiveData, which unregisters slot 0 and leaves
                    // the text null and counted as empty.
                    viewModelAddType = null;
                }

                // Registers the LiveData under local field 0, so its later changes arrive in onFieldChange()
                // as case 0. Passing null unregisters the previous one.
                updateLiveDataRegistration(0, viewModelAddType);

                // The value is read once here; later updates arrive through onFieldChange() and
                // another pass.
                viewModelAddTypeGetValue = viewModelAddType != null ? (String) viewModelAddType.getValue() : null;

                // Example: null or "" gives length 0 and false, while "Ad" gives 2 and true.
                viewModelAddTypeIsNotEmpty = (viewModelAddTypeGetValue != null ? viewModelAddTypeGetValue.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x6aL) != 0) {
                LiveData viewModelSelectChapter;
                if (viewModel != null) {
                    // read viewModel.selectChapter
                    viewModelSelectChapter = viewModel.getCurrentChapterIndex();
                } else {
                    viewModelSelectChapter = null;
                }

                updateLiveDataRegistration(1, viewModelSelectChapter);

                // May stay null when the LiveData has no value yet; the chapter loop then treats
                // index 0 as selected.
                viewModelSelectChapterGetValue = viewModelSelectChapter != null ? (Integer) viewModelSelectChapter.getValue() : null;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                LiveData viewModelCurrentGameData;
                if (viewModel != null) {
                    // read viewModel.currentGame
                    viewModelCurrentGameData = viewModel.currentChapter;
                } else {
                    viewModelCurrentGameData = null;
                }

                updateLiveDataRegistration(2, viewModelCurrentGameData);

                // A missing game leaves the title and store URL null, which hides the favorite
                // button and controls layout and clears the time text.
                Game2 viewModelCurrentGame = viewModelCurrentGameData != null ? (Game2) viewModelCurrentGameData.getValue() : null;
                viewModelCurrentGameIsNotNull = viewModelCurrentGame != null;

                String viewModelCurrentGamePlayStoreUrl = null;
                if (viewModelCurrentGame != null) {
                    viewModelCurrentGameTitle = viewModelCurrentGame.getTitle();
                    viewModelCurrentGamePlayStoreUrl = viewModelCurrentGame.getPlayStoreUrl();
                }

                viewModelCurrentGamePlayStoreUrlIsNotEmpty = (viewModelCurrentGamePlayStoreUrl != null ? viewModelCurrentGamePlayStoreUrl.length() : 0) > 0;
            }
        }

        // Both tests run only on a title or full-rebind pass; otherwise the value stays false and
        // is not used. Example: "" or null gives false and hides bottomLayout.
        boolean titleIsNotEmpty = (dirtyFlags & 0x50L) != 0 && (title != null ? title.length() : 0) > 0;

        // Chapters are reread for movie page, view model or selected-chapter changes, because each
        // chapter's enabled state depends on the selected index.
        if ((dirtyFlags & 0x6aL) != 0) {
            if (moviePage != null) {
                moviePageChaptersGetValue = moviePage.getChapters();
                moviePageSeekableVideo = moviePage.isSeekableVideo();
            }

            // Needs 0x20 or 0x40 as well, so a pass caused only by a new selected chapter leaves
            // this false; spinner visibility is set only under the same 0x60 test.
            moviePageChaptersIsNotEmpty = (dirtyFlags & 0x60L) != 0
                    && (moviePageChaptersGetValue != null ? moviePageChaptersGetValue.size() : 0) > 0;
        }

        // One-time setup on a full rebind. A ChapterSelectListener wrapping the spinner and
        // spinnerListener handles spinner interaction, and tag dividers are set to 8 dp. Both
        // buttons get the alpha_02 tint, titleText gets the share listener and timeText gets the
        // reconnect listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.spinner.setUserInteractionListener(new ChapterSelectListener(this.spinner, spinnerListener));
            AppExtensionsKt.setDividerSize(this.tagsLayout, DimensionUtils.dpToPx(8));
            AppExtensionsKt.setOnSafeClickListener(this.titleText, shareClickListener);
            this.shareButton.setTintColor(ViewDataBinding.getColorFromResource(this.shareButton, R.color.alpha_02));
            this.favoriteButton.setTintColor(ViewDataBinding.getColorFromResource(this.favoriteButton, R.color.alpha_02));
            AppExtensionsKt.setOnSafeClickListener(this.timeText, reconnectClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            AppExtensionsKt.setVisibleGone(this.spinner, moviePageChaptersIsNotEmpty);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            Boolean seekableVideo = moviePageSeekableVideo;
            // A null chapter list leaves the spinner's adapter and selection untouched.
            if (moviePageChaptersGetValue != null) {
                // Example: three chapters, not seekable, with selected index 1 give enabled flags
                // false, true, false; a seekable video gives true for all three.
                ArrayList<ChapterItem> chapterItems = new ArrayList<>(moviePageChaptersGetValue.size());
                Iterator<Chapter> iterator = moviePageChaptersGetValue.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Chapter chapter = iterator.next();
                    // unless the video is seekable, only the selected chapter is enabled
                    boolean enabled;
                    if (!AppExtensionsKt.isTrue(seekableVideo)) {
                        int selectedIndex = viewModelSelectChapterGetValue != null ? viewModelSelectChapterGetValue : 0;
                        enabled = index == selectedIndex;
                    } else {
                        enabled = true;
                    }
                    chapterItems.add(new ChapterItem(chapter, enabled));
                    index++;
                }
                SpinnerAdapter adapter = this.spinner.getAdapter();
                ChapterAdapter chapterAdapter = adapter instanceof ChapterAdapter ? (ChapterAdapter) adapter : null;
                if (chapterAdapter != null) {
                    // Items are replaced only when the new list differs by List equality, which
                    // compares each ChapterItem with equals(); an equal list skips the clear and
                    // refresh.
                    if (!Objects.equals(chapterAdapter.getItems(), chapterItems)) {
                        chapterAdapter.clear();
                        chapterAdapter.addAll(chapterItems);
                        chapterAdapter.notifyDataSetChanged();
                    }
                } else {
                    // When the spinner holds no ChapterAdapter, a new one is created from the
                    // spinner's context with the built items.
                    Context context = this.spinner.getContext();
                    this.spinner.setAdapter(new ChapterAdapter(context, chapterItems));
                }
                // Selection is set only for a non-null index; a null value keeps the current
                // selection even though index 0 was used for the enabled flags.
                if (viewModelSelectChapterGetValue != null) {
                    this.spinner.setSelection(viewModelSelectChapterGetValue.intValue());
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            AppExtensionsKt.setVisibleGone(this.bottomLayout, titleIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText3, title);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // titleText shows the view model's current text and is gone when that text is null or
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAddTypeGetValue);
            AppExtensionsKt.setVisibleGone(this.titleText, viewModelAddTypeIsNotEmpty);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // The favorite button needs a non-empty store URL, while the controls layout only
            // needs a non-null game, so a game without a URL shows the controls without that
            // button.
            AppExtensionsKt.setVisibleGone(this.favoriteButton, viewModelCurrentGamePlayStoreUrlIsNotEmpty);
            AppExtensionsKt.setVisibleGone(this.controlsLayout, viewModelCurrentGameIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelCurrentGameTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every test in executeBindings() includes 0x40, so this one
            // bit covers all others.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration() in executeBindings(): 0 = addType, 1 = selectChapter, 2 =
        // currentGame. Any other slot is ignored.
        switch (localFieldId) {
            case 0:
                // The casts rely on each slot having been registered with the matching LiveData
                // type in executeBindings().
                return onChangeViewModelAddType((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelSelectChapter((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelCurrentGame((LiveData<Game2>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAddType(LiveData<String> ViewModelAddType, int fieldId) {
        // fieldId 0 is the whole-value change reported for a LiveData; returning true makes the
        // base class request a rebind, which picks up the 0x1 bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectChapter(LiveData<Integer> ViewModelSelectChapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets the selected-chapter bit, which rebuilds the chapter items through the 0x6a
                // test.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentGame(LiveData<Game2> ViewModelCurrentGame, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets the current-game bit, which is read by the 0x4c test.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those the setters notify; any other id returns false and changes nothing.
        switch (variableId) {
            case 155:
                setViewModel((VideoPlayerViewModel) variable);
                return true;
            case 41:
                setTitle((String) variable);
                return true;
            case 98:
                setMoviePage((MoviePlayPage) variable);
                return true;
        }
        return false;
    }
}
