/*
 * Lets the user edit a stored capture clip: its title, thumbnail, public and share switches,
 * rotation and a trimmed play range. onCreate binds the views and listeners, restores saved
 * fields, and then either requests the capture by id or calls onMemberStateChanged, which fills
 * the views from captureItem. The player's size-changed callback is the first point where the
 * video duration is known, so that is where the trim bar is sized and enabled. trimStartTime and
 * trimEndTime are shared by the trim bar, the player and the time bar, and are divided by 1000
 * before they are compared with the capture's stored times or sent with them. Save and delete go
 * through CaptureController's service with wrapped callbacks, behind a touch-blocking loading
 * overlay.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.capture;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.share.kit.ToastUtil;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.api.controller.CaptureController;
import app.bridge.ResultListener;
import app.legacy.navigation.LegacyBaseActivity;
import app.ui.widget.states.MaxLengthFilter;
import app.legacy.ui.input.TitleTouchListener;
import app.ui.widget.states.TouchBlockListener;
import app.ui.adapter.CaptureLoadCallback;
import app.ui.adapter.CaptureResultCallback;
import app.ui.adapter.SaveCompleteCallback;
import app.ui.adapter.ShareCheckListener;
import app.ui.adapter.TwitterCheckListener;
import app.player.exo.PlayerEventDispatch;
import app.account.DebugLog;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.VideoUtil;
import app.account.ViewUtil;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.HorizontalScrollView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.FixDefaultTimeBar;

/**
 * Edit capture video and information
 * Can trim video and setting some information;
 */
public class CaptureEditActivity extends LegacyBaseActivity implements View.OnClickListener {

    /**
     * Starting value for selectedThumbnailIndex, set again after the views are bound in onCreate.
     */
    public static final int DEFAULT_VALUE = 0;

    public ViewGroup contentLayout;
    public CaptureTrimBar trimBar;
    public EditText titleEdit;
    public HorizontalScrollView thumbnailScrollView;

    /**
     * Every element is a ThumbnailViewHolder.ThumbnailItem, and the code casts each one on that
     * basis. selectedThumbnailIndex indexes this list, and refreshThumbnails copies it into the
     * items' selected flags.
     */
    public ArrayList<HorizontalScrollView.ItemHolder.Item> thumbnailItems;
    /**
     * 0 on 10-inch tablets and 16dp elsewhere, passed as both the leading and trailing margin of
     * the thumbnail strip.
     */
    public int thumbnailMargin;
    public int selectedThumbnailIndex;
    public TextView timeText;
    public FixDefaultTimeBar timeBar;
    public ExoVideoView videoView;
    public View videoLoadingView;
    public ImageView playButton;
    public ImageView rotateButton;
    public View curtainView;
    public View loadingOverlay;
    public TextView saveText;

    public Switch publicSwitch;
    public Switch publicNotificationSwitch;
    public Switch twitterSwitch;

    /**
     * Angle in degrees applied to the video view. It is read from the movie's orientation the
     * first time the rotate button is shown, and each rotate tap lowers it by 90.
     */
    public float rotation;

    public CaptureController captureRepository;
    public CaptureItem captureItem;
    /**
     * Both are 0 until they are restored from saved state or moved by the trim bar.
     * onVideoSizeChanged widens them to the whole clip when the end lies past the video duration.
     */
    public long trimStartTime;
    public long trimEndTime;

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    public static void setLoadingVisible(CaptureEditActivity activity, boolean visible) {
        activity.loadingOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes "position / duration" with both values formatted by formatTime. Callers differ in
     * what they pass as the second value: the trim callbacks pass the trimmed length, and progress
     * updates pass the full duration.
     */
    public static void updateTimeText(CaptureEditActivity activity, long position, long duration) {
        String now = CoroutineUtils.formatTime(position);
        String end = CoroutineUtils.formatTime(duration);
        activity.timeText.setText(now + " / " + end);
    }

    /**
     * A null activity is logged and ignored. Otherwise the capture id travels as an intent extra,
     * and the result comes back under request code 351.
     */
    public static void start(Activity activity, String captureId) {
        if (activity == null) {
            DebugLog.logFile("CaptureEditActivity", "start error - activity is null!");
            return;
        }
        Intent intent = new Intent(activity, CaptureEditActivity.class);
        intent.putExtra("extra_capture_id", captureId);
        activity.startActivityForResult(intent, 351);
    }

    /**
     * Fills the views from captureItem and returns at once while it is null. Each step is guarded
     * by a state check so it runs once: the rotate button only while hidden, the video URL only
     * while videoView.url is empty, the title only while the field is disabled, and the thumbnails
     * only while the list is empty.
     */
    @Override
    public void onMemberStateChanged() {
        if (captureItem == null) return;

        // 回転可能な動画なら回転ボタンを表示
        if (captureItem.getMovie().isEnabledRotation() && !ViewUtil.isVisible(rotateButton)) {
            rotateButton.setVisibility(View.VISIBLE);
            rotation = captureItem.getMovie().getOrientation();
        }
        // コンテンツをフェードイン
        if (contentLayout.getAlpha() != 1) {
            contentLayout.animate().alpha(1f);
        }

        // ツールバーのボタンを押下可に
        if (saveText != null && !saveText.isEnabled()) {
            saveText.setEnabled(true);
            saveText.setTextColor(ContextCompat.getColor(saveText.getContext(), R.color.press));
        }
        // ビューアを投入
        if (TextUtils.isEmpty(videoView.url)) {
            // The curtain hides the player, and the trim bar stays disabled and faded, until
            // onVideoSizeChanged can scale the bar to the real duration.
            curtainView.setVisibility(View.VISIBLE);

            // VideoViewにURL設定
            videoView.setData(captureItem.getCapture().getUrl(), false, false, null);
            // TrimBarを無効化
            trimBar.setEnabled(false);
            trimBar.setAlpha(0.1f);
        }
        // タイトルを編集可に
        if (!titleEdit.isEnabled()) {
            titleEdit.setEnabled(true);
            titleEdit.setText(captureItem.getCapture().getTitle());
            // Puts the caret after the loaded title.
            EditText text = titleEdit;
            int length = text.getEditableText().toString().length();
            text.setSelection(length);
        }
        // サムネイルをセット
        if (thumbnailItems.isEmpty()) {
            for (String thumbnail : captureItem.getCapture().getThumbnailUrls()) {
                thumbnailItems.add(new ThumbnailViewHolder.ThumbnailItem(thumbnail, false));
            }
            // Passing true scrolls the strip to the selected thumbnail, which after a restore need
            // not be the first one.
            refreshThumbnails(true);
        }
        // 公開・Twitter共有も
        updatePublicControls();
    }

    /**
     * Returns the URL of the first item whose selected flag is set, or null when the list is empty
     * or nothing is flagged. The flags are written only by refreshThumbnails, so the result
     * follows selectedThumbnailIndex only after that method has run.
     */
    public final String getSelectedThumbnailUrl() {
        for (HorizontalScrollView.ItemHolder.Item item : thumbnailItems) {
            ThumbnailViewHolder.ThumbnailItem thumbnailItem = (ThumbnailViewHolder.ThumbnailItem) item;
            if (thumbnailItem.selected)
                return thumbnailItem.url;
        }
        return null;
    }

    // 動画の回転
    public void applyRotation(float rotation) {
        this.rotation = rotation;
        float scale = Math.abs(rotation % 180) != 0 ?
                VideoUtil.getFitScale(videoView.getWidth(),
                videoView.getHeight(),
                videoView.getContentHeight(),
                videoView.getContentWidth()) : 1f;

        // Clearing the listener stops any listener left on the view's shared animator from firing
        // for this animation.
        videoView.animate().setInterpolator(new AccelerateDecelerateInterpolator()).rotation(rotation).scaleX(scale).scaleY(scale).setListener(null);
    }

    /**
     * Leaves without asking when nothing is loaded, or when every edit matches the stored capture.
     * Because && binds tighter than ||, the null check short-circuits the rest. Trim times are
     * compared after integer division, so 12345 and 12999 both become 12 and a change below one
     * unit does not count. A stored null thumbnail counts as unchanged only while index 0 is
     * selected. Any other difference shows a confirmation dialog first.
     */
    @Override
    public void onBackPressed() {
        if (captureItem == null ||
                captureItem.getCapture().getStartTime() == (trimStartTime / 1000) &&
                        captureItem.getCapture().getEndTime() == (trimEndTime / 1000) &&
                        captureItem.getCapture().isPublic() == publicSwitch.isChecked() &&
                        CoroutineUtils.isEqual(captureItem.getCapture().getTitle(), titleEdit.getEditableText().toString()) &&
                        (captureItem.getCapture().getThumbnailUrl() != null || selectedThumbnailIndex == 0) &&
                        CoroutineUtils.isEqual(captureItem.getCapture().getThumbnailUrl(), getSelectedThumbnailUrl())) {
            super.onBackPressed();
        } else {
            CoroutineUtils.showConfirmDialog(this, R.string.message_confirm_setting_no_update, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Qualified super calls the base back behaviour directly, so this override
                    // does not run again and no second dialog appears.
                    CaptureEditActivity.super.onBackPressed();
                }
            }, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Play button image levels as used in this activity: 0 after a pause, 1 while playing, 2
        // once playback reaches the trim end. A completed clip restarts from the trim start
        // instead of resuming.
        int id = v.getId();
        if (id == R.id.video_capture_edit_play) {
            // ビューア制御用ボタン周り
            if (videoView.completed) {
                videoView.seekTo(trimStartTime);
                playButton.setImageLevel(1);
            } else if (videoView.isPlaying()) {
                videoView.pause();
                playButton.setImageLevel(0);
            } else {
                videoView.play();
                playButton.setImageLevel(1);
            }
        } else if (id == R.id.video_capture_edit_save) {
            // DoSave
            if (captureItem == null) return;

            // The overlay is shown before the request is sent, and its touch blocker stops
            // repeated taps while the request runs.
            showLoading(true);

            String title = titleEdit.getEditableText().toString();
            // An empty-looking title is sent as "", and the selected thumbnail URL may be null.
            // Trim times are sent divided by 1000. The notification flag is sent only while its
            // switch is visible, and null otherwise.
            captureRepository.captureService.getValue().updateCapture(captureItem.getCapture().getId(),
                    CoroutineUtils.isEmptyString(title) ? "" : title,
                    getSelectedThumbnailUrl(),
                    publicSwitch.isChecked(),
                    trimStartTime / 1000,
                    trimEndTime / 1000,
                    ViewUtil.isVisible(publicNotificationSwitch) ? Boolean.valueOf(publicNotificationSwitch.isChecked()) : null,
                    captureRepository.createListener(new CaptureResultCallback(this))
            );
        } else if (id == R.id.video_capture_edit_rotation) {
            // The angle is not wrapped, so repeated taps give 0, -90, -180, -270, -360 and so on.
            // applyRotation's % 180 check works for any of these values.
            applyRotation(rotation - 90);
        }
    }

    /**
     * The order here matters: views and listeners are bound first, the saved fields are restored
     * next, and only then is the capture loaded or onMemberStateChanged called, because that
     * method uses every field bound above.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_edit);
        setSupportActionBar((Toolbar) findViewById(R.id.capture_edit_tool_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.capture_edit);

        // Contents
        contentLayout = findViewById(R.id.video_capture_edit_content_layout);

        trimBar = findViewById(R.id.video_capture_edit_trim_bar);
        // In these callbacks the second argument is a length, not an end point, as the sums show.
        // For example, a start of 5000 and a length of 20000 give trimEndTime = 25000.
        trimBar.setVideoTrimListener(new CaptureEditTrimListener(CaptureEditActivity.this) {
            @Override
            public void onTrimBarSizeChanged(long startTime, long endTime) {
            }

            @Override
            public void onStartTrimChanged(long startTime, long endTime) {
                // The assignment inside the call both stores the new start and seeks the player to
                // it.
                videoView.seekTo(trimStartTime = startTime);
                updateTimeText(CaptureEditActivity.this, startTime, endTime - startTime);
                timeBar.setTrimmingTimes(startTime, 0);
            }

            @Override
            public void onEndTrimChanged(long startTime, long endTime) {
                // Moving the end handle stores the new end point without seeking the player.
                trimEndTime = startTime + endTime;
                updateTimeText(CaptureEditActivity.this, startTime, endTime);
                timeBar.setTrimmingTimes(startTime, endTime);
            }

            @Override
            public void onCanceled() {
            }

            @Override
            public void onTrimStart(long startTime) {
                videoView.seekTo(trimStartTime = startTime);
                updateTimeText(CaptureEditActivity.this, startTime, startTime);
                timeBar.setTrimmingTimes(startTime, 0);
            }

            @Override
            public void onTrimEnd(long startTime, long endTime) {
                // Releasing the end handle seeks to the new end point so that frame is shown.
                videoView.seekTo(trimEndTime = startTime + endTime);
                updateTimeText(CaptureEditActivity.this, startTime + endTime, endTime);
                timeBar.setTrimmingTimes(startTime, endTime);
            }
        });

        titleEdit = findViewById(R.id.video_capture_edit_title);
        titleEdit.setOnTouchListener(new TitleTouchListener());
        // 改行有効にする
        titleEdit.setMaxLines(Integer.MAX_VALUE);
        titleEdit.setHorizontallyScrolling(false);
        // 最大100文字まで
        titleEdit.setFilters(new InputFilter[]{new MaxLengthFilter(100)});

        thumbnailItems = new ArrayList<>();
        thumbnailMargin = DisplayUtil.isTablet10Inch() ? 0 : DisplayUtil.dpToPx(16);
        selectedThumbnailIndex = 0;
        thumbnailScrollView = findViewById(R.id.video_capture_edit_thumbnails);
        thumbnailScrollView.setDefaultMargin(0);
        thumbnailScrollView.setMaxJumpPosition(3);
        thumbnailScrollView.setCallback(new HorizontalScrollView.Callback() {
            @Override
            public HorizontalScrollView.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
                return new ThumbnailViewHolder(parent);
            }

            @Override
            public void onMoreBind(int position) {
                // Optional
            }

            @Override
            public void onItemClick(HorizontalScrollView.ItemHolder.Item item, View clickedView, int position) {
                // Finds the clicked item by identity. If it is not in the list, the previous index
                // stays selected. The strip is then redrawn without scrolling.
                int iter = 0;
                for (HorizontalScrollView.ItemHolder.Item it : thumbnailItems) {
                    if (it == item) {
                        selectedThumbnailIndex = iter;
                        break;
                    }
                    ++iter;
                }
                refreshThumbnails(false);
            }
        });

        // video view
        videoView = findViewById(R.id.video_capture_edit_video);
        videoView.setVideoListener(new ExoVideoView.VideoListener() {
            @Override
            public void onVideoDidSeekTo(ExoVideoView videoView, boolean playWhenReady) {
                videoLoadingView.setVisibility(View.GONE);
                if (playWhenReady)
                    CaptureEditActivity.this.videoView.play();
            }

            @Override
            public void onVideoPause(ExoVideoView videoView) {
                videoLoadingView.setVisibility(View.GONE);
                playButton.setImageLevel(0);
            }

            @Override
            public void onVideoPlay(ExoVideoView videoView) {
                videoLoadingView.setVisibility(View.GONE);
                playButton.setImageLevel(CaptureEditActivity.this.videoView.completed ? 2 : 1);
            }

            @Override
            public void onVideoPrepared(ExoVideoView videoView) {
                // Seeking to the trim start makes playback begin inside the trimmed range. The two
                // image levels are set one after the other, so level 1 is the one that remains.
                videoLoadingView.setVisibility(View.GONE);
                playButton.setImageLevel(2);
                CaptureEditActivity.this.videoView.seekTo(trimStartTime);
                playButton.setImageLevel(1);
            }

            // onSeek, onLoading and onStop carry no @Override and only forward to
            // PlayerEventDispatch, passing this listener.
            public void onSeek(ExoVideoView videoView, long timeMicros, boolean isSeekComplete) {
                PlayerEventDispatch.dispatchSeek(this, videoView, timeMicros, isSeekComplete);
            }

            @Override
            public void onVideoError(ExoVideoView videoView, IOException exception) {
                videoLoadingView.setVisibility(View.GONE);
            }

            @Override
            public void onVideoLoading(ExoVideoView videoView) {
                videoLoadingView.setVisibility(View.VISIBLE);
            }

            public void onLoading(ExoVideoView videoView, boolean isWeak) {
                PlayerEventDispatch.dispatchLoading(this, videoView, isWeak);
            }

            @Override
            public void onVideoSizeChanged(ExoVideoView videoView, long position, boolean highResolution) {
                // The duration is known from here on. The saved rotation is re-applied, and a
                // stored end past the duration resets the range to 0 through the duration, never
                // going below 0.
                videoLoadingView.setVisibility(View.GONE);
                curtainView.setVisibility(View.GONE);
                if (rotation != 0)
                    applyRotation(rotation);
                if (trimEndTime > videoView.getDuration()) {
                    trimStartTime = 0;
                    trimEndTime = Math.max(0, videoView.getDuration());
                }
                // trimBar
                trimBar.setEnabled(true);
                trimBar.setAlpha(1f);
                long duration = videoView.getDuration();
                trimBar.framesView.setFrames(captureItem.getCapture().getThumbnailUrls());
                trimBar.minRange = 10000L;
                trimBar.totalDuration = duration;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) trimBar.rangeBar.getLayoutParams();
                // Pixel width of the range bar's track. Times map to pixels proportionally. For
                // example, with a width of 1000 and a duration of 60000, a start of 6000 gives
                // leftOffset 100, and an end of 48000 gives rightOffset 1000 - 800 = 200.
                long trimWidth = trimBar.getWidth() - layoutParams.leftMargin - layoutParams.rightMargin;
                trimBar.leftOffset = Math.max(0L, trimStartTime * trimWidth / duration);
                trimBar.rightOffset = Math.max(0L, trimWidth - trimEndTime * trimWidth / duration);
                trimBar.updateTrimLayout();
                timeBar.trimStartPosition = trimStartTime;
                timeBar.trimEndPosition = trimEndTime;
                timeBar.setPosition(trimStartTime);
                // A zero start needs no extra seek.
                if (trimStartTime != 0)
                    CaptureEditActivity.this.videoView.seekToPosition(trimStartTime);
            }

            public void onStop(ExoVideoView videoView) {
                PlayerEventDispatch.dispatchStop(this, videoView);
            }

            @Override
            public void onVideoProgress(ExoVideoView videoView, long position, long buffered, long duration) {
                // Progress updates are skipped while the time bar is being scrubbed, so they do
                // not overwrite the scrubbed position.
                if (timeBar.scrubbing) return;

                updateTimeText(CaptureEditActivity.this, position, duration);
                timeBar.setPosition(position);
                timeBar.setBufferedPosition(buffered);
                timeBar.setDuration(duration);

                // トリム終端に到達
                if (position >= trimEndTime) {
                    if (videoView.isPlaying()) {
                        CaptureEditActivity.this.videoView.seekTo(trimStartTime);
                        playButton.setImageLevel(1);
                    } else {
                        // 再生終了
                        playButton.setImageLevel(2);
                        CaptureEditActivity.this.videoView.setCompleted(true);
                        CaptureEditActivity.this.videoView.pause();
                    }
                }
            }
        });
        curtainView = findViewById(R.id.video_capture_edit_curtain);
        videoLoadingView = findViewById(R.id.video_capture_edit_video_loading);

        // Controller
        playButton = findViewById(R.id.video_capture_edit_play);
        rotateButton = findViewById(R.id.video_capture_edit_rotation);
        rotateButton.setVisibility(View.GONE);
        timeText = findViewById(R.id.video_capture_edit_time);
        timeBar = findViewById(R.id.video_capture_edit_time_bar);
        // The time bar only shows progress here and does not take direct touches; the trim bar
        // controls the range.
        timeBar.touchable = false;
        timeBar.scrubbable = false;
        timeBar.setFixListener(new FixDefaultTimeBar.FixTimeListener() {
            @Override
            public void onScrubStart(FixDefaultTimeBar timeBar, long position, int direction) {

            }

            @Override
            public void onScrubMove(FixDefaultTimeBar timeBar, long position, int direction, FixDefaultTimeBar.ScrubMode scrubMode) {
                updateTimeText(CaptureEditActivity.this, position, videoView.getDuration());
            }

            @Override
            public void onScrubStop(FixDefaultTimeBar timeBar, long position, int direction, boolean canceled) {
                // The seek is clamped to the trimmed range. For example, with a range of 5000 to
                // 25000, a scrub to 30000 seeks to 25000.
                videoView.seekToPosition(Math.min(trimEndTime,
                        Math.max(trimStartTime, position)));
            }
        });
        loadingOverlay = findViewById(R.id.video_capture_edit_loading);
        // While the overlay is visible it consumes touches, so the views beneath it cannot be
        // used.
        loadingOverlay.setOnTouchListener(new TouchBlockListener());
        loadingOverlay.setVisibility(View.GONE);

        // Share switches
        publicSwitch = findViewById(R.id.video_capture_edit_public_switch);
        publicSwitch.setOnCheckedChangeListener(new ShareCheckListener(this));
        publicNotificationSwitch = findViewById(R.id.video_capture_edit_public_notification_switch);
        twitterSwitch = findViewById(R.id.video_capture_edit_twitter_switch);
        twitterSwitch.setOnCheckedChangeListener(TwitterCheckListener.INSTANCE);

        // click listener
        findViewById(R.id.video_capture_edit_play).setOnClickListener(this);
        findViewById(R.id.video_capture_edit_rotation).setOnClickListener(this);
        findViewById(R.id.video_capture_edit_save).setOnClickListener(this);

        // Closed in onDestroy.
        captureRepository = new CaptureController(this);

        selectedThumbnailIndex = DEFAULT_VALUE;
        // Cleared first so that a fresh start begins at zero; a saved bundle then overrides these
        // values.
        trimStartTime = trimEndTime = 0;
        // パラメータの復帰
        if (savedInstanceState != null) {
            // If the bundle has no capture, this stays null and the capture is loaded from the
            // network below.
            captureItem = (CaptureItem) savedInstanceState.getSerializable("key_capture_item");
            selectedThumbnailIndex = savedInstanceState.getInt("key_selected_thumbnail_index");
            trimStartTime = savedInstanceState.getLong("key_trim_start_time");
            trimEndTime = savedInstanceState.getLong("key_trim_end_time");
        }

        // リサイズ: 画面の短辺から左右のパディングを引いた幅
        int screenWidth = Math.min(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()) -
                AppContext.getDimension(R.dimen.left_right_0_padding) * 2;

        // Max width is 586dp
        screenWidth = Math.min(screenWidth, DisplayUtil.dpToPx(586));
        int layoutHeight = screenWidth * 9 / 16; // 16:9

        findViewById(R.id.capture_edit_layout).getLayoutParams().width = screenWidth;
        findViewById(R.id.video_capture_video_edit_layout).getLayoutParams().height = layoutHeight;

        // キャプチャの初回取得（あれば未実施）
        if (captureItem == null) {
            String captureId = getIntent().getStringExtra("extra_capture_id");
            // The fade-in is cancelled and the alpha set to 0 so the content stays hidden until
            // onMemberStateChanged fades it in. The title is disabled so that method fills its
            // text on the first pass.
            contentLayout.animate().cancel();
            contentLayout.setAlpha(0);
            titleEdit.setEnabled(false);
            captureRepository.loadCapture(captureId, new CaptureLoadCallback(this));
        } else {
            onMemberStateChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu may be built before or after the capture arrives. That is why the action view
        // is enabled here when an item already exists, and why onMemberStateChanged checks
        // saveText for null before enabling it.
        getMenuInflater().inflate(R.menu.menu_delete, menu);

        MenuItem deleteMenu = menu.findItem(R.id.delete);
        deleteMenu.setActionView(R.layout.toolbar_item_menu);
        // The delete action is shown through the save text view; it stays disabled until a
        // capture is loaded, so it cannot be used before then.
        saveText = deleteMenu.getActionView().findViewById(R.id.item_menu_save_text);
        saveText.setText(R.string.delete);
        saveText.setEnabled(false);
        if (captureItem != null) {
            saveText.setEnabled(true);
            saveText.setTextColor(ContextCompat.getColor(saveText.getContext(), R.color.press));
        }
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoroutineUtils.showConfirmDialog(CaptureEditActivity.this, R.string.message_confirm_delete_capture, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked again because the dialog is answered some time after it opens.
                        if (captureItem != null) {
                            showLoading(true);
                            String captureId = captureItem.getCapture().getId();
                            ResultListener listener = captureRepository.createListener(new SaveCompleteCallback(CaptureEditActivity.this));
                            captureRepository.captureService.getValue().deleteCapture(captureId, listener);
                        }
                    }
                }, null);
            }
        });

        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the player and closes the controller, and clears the trim listener, which holds
        // a reference to this activity.
        super.onDestroy();

        videoView.release();
        captureRepository.close();
        trimBar.setVideoTrimListener(null);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        videoView.pause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Rotation is not saved. After recreation it is read again from the movie's orientation,
        // because onCreate hides the rotate button.
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_capture_item", captureItem);
        outState.putInt("key_selected_thumbnail_index", selectedThumbnailIndex);
        outState.putLong("key_trim_start_time", trimStartTime);
        outState.putLong("key_trim_end_time", trimEndTime);
    }

    /**
     * Unchecks the Twitter switch when the user is not premium. A private setting unchecks,
     * disables and fades both share switches to 0.3. The notification switch is shown only for a
     * loaded capture with an empty publishedAt whose movie is live on air, and save sends its
     * value only while it is visible.
     */
    public final void updatePublicControls() {
        if (twitterSwitch.isChecked() && !ImageUtil.isPremium()) {
            twitterSwitch.setChecked(false);
        }

        if (publicSwitch.isChecked()) {
            twitterSwitch.setEnabled(true);
            twitterSwitch.setAlpha(1);
            publicNotificationSwitch.setEnabled(true);
            publicNotificationSwitch.setAlpha(1);
        } else {
            twitterSwitch.setChecked(false);
            twitterSwitch.setEnabled(false);
            twitterSwitch.setAlpha(0.3f);
            publicNotificationSwitch.setChecked(false);
            publicNotificationSwitch.setEnabled(false);
            publicNotificationSwitch.setAlpha(0.3f);
        }

        ViewUtil.setVisible(publicNotificationSwitch, captureItem != null &&
                TextUtils.isEmpty(captureItem.getCapture().getPublishedAt()) &&
                captureItem.getMovie().isLiveOnAir());
    }

    /**
     * Sets the selected flag only on the item at selectedThumbnailIndex. An index outside the list
     * leaves every flag false, so getSelectedThumbnailUrl returns null. When initial is true, the
     * strip scrolls to the selected item's adapter position, clamped to the range 0 to size - 1;
     * an item that is not found gives -1, which scrolls to 0.
     */
    public final void refreshThumbnails(boolean initial) {
        int position = 0;
        HorizontalScrollView.ItemHolder.Item item = null;
        for (HorizontalScrollView.ItemHolder.Item it : thumbnailItems) {
            boolean newState = selectedThumbnailIndex == position;
            if (newState)
                item = it;
            ((ThumbnailViewHolder.ThumbnailItem) it).selected = newState;
            ++position;
        }
        thumbnailScrollView.setItems(thumbnailItems, true, thumbnailMargin, thumbnailMargin);
        if (initial) {
            // 選択中のサムネイル位置までスクロール
            int index = thumbnailScrollView.adapter != null && item != null ? thumbnailScrollView.adapter.items.indexOf(item) : -1;
            thumbnailScrollView.recyclerView.scrollToPosition(
                    Math.min(Math.max(index, 0), thumbnailScrollView.adapter.items.size() - 1));
        }
    }

    public final void showLoading(boolean visible) {
        setLoadingVisible(this, visible);
    }

    @Override
    public String getScreenName() {
        return "capture_edit";
    }

    /**
     * Holder for one thumbnail row. setItemTag tags the row with its item, loads the URL with a
     * default movie image as the placeholder, and marks the selected item with the press colour at
     * full alpha and the others with a transparent background at half alpha.
     */
    public static class ThumbnailViewHolder extends HorizontalScrollView.ItemHolder {
        public ImageView thumbnailView;
        public View thumbnailLayout;

        public ThumbnailViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_capture_thumbnail, parent, false));
            thumbnailView = itemView.findViewById(R.id.capture_thumbnail);
            thumbnailLayout = itemView.findViewById(R.id.capture_thumbnail_layout);
        }

        @Override
        public void setItemTag(Item item) {
            itemView.setTag(R.id.tag_item, item);
            ThumbnailItem thumbnailItem = (ThumbnailItem) item;
            ImageUtil.loadImage(thumbnailView, thumbnailItem.url, R.drawable.default_movie_thumbnail);
            if (thumbnailItem.selected) {
                thumbnailLayout.setBackgroundColor(ContextCompat.getColor(thumbnailLayout.getContext(), R.color.press));
                thumbnailView.setAlpha(1.f);
            } else {
                thumbnailLayout.setBackgroundColor(AppContext.getColor(R.color.transparent));
                thumbnailView.setAlpha(0.5f);
            }
        }

        /**
         * Thumbnail URL plus a mutable selected flag, which refreshThumbnails rewrites on each
         * call.
         */
        public static class ThumbnailItem extends Item {
            public String url;
            public boolean selected;

            public ThumbnailItem(String url, boolean selected) {
                this.url = url;
                this.selected = selected;
            }
        }
    }

    /**
     * The trim listener the trim bar reports to: it carries the activity whose trim times and
     * player the bar updates.
     */
    public static class CaptureEditTrimListener implements CaptureTrimBar.VideoTrimListener {
        /**
         * The activity whose trim fields and player the callbacks update; the reference is cleared
         * from the bar in onDestroy.
         */
        public final CaptureEditActivity activity;

        public CaptureEditTrimListener(CaptureEditActivity activity) {
            this.activity = activity;
        }
    }
}
