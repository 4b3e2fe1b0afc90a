/*
 * A trim bar over a thumbnail strip, with three touch areas: drag the left or right handle, or
 * move the whole range. A drag updates leftOffset and rightOffset, which are pixel insets from the
 * container edges. updateTrimLayout turns the insets into shadow widths and range padding.
 * notifyTrimChanged turns them into start and end times and pushes them to the edit activity
 * behind the listener. totalDuration and minRange must be set before dragging, since both feed the
 * pixel-to-time conversions.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.legacy.navigation.BaseRelativeView;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.FixDefaultTimeBar;

/**
 * 動画のトリム範囲を指定する機能を提供しているView.
 */
public class CaptureTrimBar extends BaseRelativeView {

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    public interface VideoTrimListener {
        default void onTrimBarSizeChanged(long startTime, long endTime) {
        }

        default void onStartTrimChanged(long startTime, long endTime) {
        }

        default void onEndTrimChanged(long startTime, long endTime) {
        }

        default void onCanceled() {
        }

        default void onTrimStart(long startTime) {
        }

        default void onTrimEnd(long startTime, long endTime) {
        }
    }

    public CaptureFramesView framesView;
    public View framesLeftShadow;
    public View framesRightShadow;
    public View rangeLayout;

    public View rangeBar;
    public View rangeBarLeft;
    public View rangeBarCenter;
    public View rangeBarRight;
    public View rangeTouchLeft;
    public View rangeTouchCenter;
    public View rangeTouchRight;

    public VideoTrimListener videoTrimListener;

    /**
     * Pixel insets of the selected range from the left and right edges of the container. Touch
     * handling keeps both at zero or above.
     */
    public float leftOffset;
    public float rightOffset;

    /**
     * Both values are in the same time unit; minRange is the shortest range the handles may shrink
     * to.
     */
    public float totalDuration;
    public float minRange;

    public CaptureTrimBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(getContext(), R.layout.view_video_capture_trim, this);

        framesView = (CaptureFramesView) findViewById(R.id.frames);
        framesLeftShadow = findViewById(R.id.frames_left_shadow);
        framesRightShadow = findViewById(R.id.frames_right_shadow);
        rangeLayout = findViewById(R.id.range_layout);
        rangeBar = findViewById(R.id.range_bar);
        rangeBarLeft = findViewById(R.id.range_bar_left);
        rangeBarCenter = findViewById(R.id.range_bar_center);
        rangeBarRight = findViewById(R.id.range_bar_right);
        rangeTouchLeft = findViewById(R.id.range_touch_left);
        rangeTouchCenter = findViewById(R.id.range_touch_center);
        rangeTouchRight = findViewById(R.id.range_touch_right);

        // One listener serves all three touch areas and tells them apart by comparing the touched
        // view.
        rangeTouchLeft.setOnTouchListener(touchListener);
        rangeTouchCenter.setOnTouchListener(touchListener);
        rangeTouchRight.setOnTouchListener(touchListener);
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Raw X of the previous event, so each MOVE applies only the movement since the last one.
        private float lastRawX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false while disabled lets the event pass on to other handlers.
            if (!isEnabled()) {
                return false;
            }

            // Stops the parent from taking over the gesture mid-drag; it is released again on UP
            // or CANCEL.
            v.getParent().requestDisallowInterceptTouchEvent(true);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setPressedRangeBar(true);
                    lastRawX = event.getRawX();
                    break;

                case MotionEvent.ACTION_MOVE:
                    float offsetX = event.getRawX() - lastRawX;

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rangeBar.getLayoutParams();
                    float widthContainer = getWidth() - layoutParams.leftMargin - layoutParams.rightMargin;
                    // Converts the minimum duration to pixels: minRange 5000, totalDuration 60000
                    // and a 600 px container give 50 px.
                    int minWidth = (int) (minRange * widthContainer / totalDuration);

                    if (v == rangeTouchLeft) {
                        float width = (float) rangeBar.getWidth() - offsetX;
                        // A left drag is accepted when it widens the bar, or when the new width
                        // stays at least minWidth. The inset is then clamped at zero.
                        if (width > rangeBar.getWidth() || width >= minWidth) {
                            leftOffset = Math.max(leftOffset + offsetX, 0);

                            updateTrimLayout();
                            notifyTrimChanged(widthContainer);
                        }
                    } else if (v == rangeTouchRight) {
                        float width = (float) rangeBar.getWidth() + offsetX;
                        if (width > rangeBar.getWidth() || width >= minWidth) {
                            // Dragging right by offsetX widens the bar, so the right inset shrinks
                            // by the same amount.
                            rightOffset = Math.max(rightOffset - offsetX, 0);

                            updateTrimLayout();
                            notifyTrimChanged(widthContainer);
                        }
                    } else {
                        float newLeftOffset = leftOffset + offsetX;
                        float newRightOffset = rightOffset - offsetX;
                        // A center drag shifts both insets by the same amount, keeping the range
                        // width. It is rejected if either side would cross its edge.
                        if (newLeftOffset >= 0 && newRightOffset >= 0) {
                            leftOffset = newLeftOffset;
                            rightOffset = newRightOffset;

                            updateTrimLayout();
                            notifyTrimChanged(widthContainer);
                        }
                    }
                    // Taken even when the move was rejected, so the next delta does not include
                    // the refused movement.
                    lastRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);

                    setPressedRangeBar(false);
            }
            // Consuming the event keeps the following MOVE and UP events coming to this listener.
            return true;
        }
    };

    private void setPressedRangeBar(boolean pressed) {
        rangeBarLeft.setPressed(pressed);
        rangeBarCenter.setPressed(pressed);
        rangeBarRight.setPressed(pressed);
    }

    public final void notifyTrimChanged(float widthContainer) {
        // Insets become fractions of the container and then times: with 600 px, leftOffset 150,
        // rightOffset 60 and totalDuration 60000, start is 15000 and end is 54000.
        float trimStart = leftOffset / widthContainer;
        float trimEnd = (widthContainer - rightOffset) / widthContainer;
        long start = (long) (trimStart * totalDuration);
        long end = (long) (trimEnd * totalDuration);

        // The listener must be a CaptureEditActivity.CaptureEditTrimListener; any other
        // VideoTrimListener fails this cast.
        CaptureEditActivity.CaptureEditTrimListener trimListener = (CaptureEditActivity.CaptureEditTrimListener) videoTrimListener;
        if (trimListener != null) {
            // Only one branch runs per call. If the start moved, which includes every center drag,
            // the video and time bar follow the start. Both trim times are stored either way.
            if (trimListener.activity.trimStartTime != start) {
                trimListener.activity.trimStartTime = start;
                trimListener.activity.trimEndTime = end;
                trimListener.activity.videoView.seekTo(start);
                CaptureEditActivity.updateTimeText(trimListener.activity, trimListener.activity.trimStartTime, trimListener.activity.videoView.getDuration());
                trimListener.activity.timeBar.setPosition(trimListener.activity.trimStartTime);
                FixDefaultTimeBar timeBar = trimListener.activity.timeBar;
                timeBar.trimStartTime = trimListener.activity.trimStartTime;
                timeBar.trimEndTime = trimListener.activity.trimEndTime;
            } else if (trimListener.activity.trimEndTime != end) {
                trimListener.activity.trimStartTime = start;
                trimListener.activity.trimEndTime = end;
                trimListener.activity.videoView.seekTo(end - 1000);
                CaptureEditActivity.updateTimeText(trimListener.activity, trimListener.activity.trimEndTime, trimListener.activity.videoView.getDuration());
                trimListener.activity.timeBar.setPosition(trimListener.activity.trimEndTime);
                FixDefaultTimeBar timeBar = trimListener.activity.timeBar;
                timeBar.trimStartTime = trimListener.activity.trimStartTime;
                timeBar.trimEndTime = trimListener.activity.trimEndTime;
            }
        }
    }

    public final void updateTrimLayout() {
        // Offsets are truncated to whole pixels for layout.
        int paddingLeft = (int) leftOffset;
        int paddingRight = (int) rightOffset;

        framesLeftShadow.getLayoutParams().width = paddingLeft;
        framesLeftShadow.requestLayout();
        framesRightShadow.getLayoutParams().width = paddingRight;
        framesRightShadow.requestLayout();

        // The shadows cover the trimmed-off thumbnails, and the same insets as padding place the
        // range bar between them.
        rangeLayout.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    /**
     * 動画のトリムする箇所を決めることができるViewの変更を受け取るListenerをセットする.
     */
    public void setVideoTrimListener(VideoTrimListener listener) {
        videoTrimListener = listener;
    }
}
