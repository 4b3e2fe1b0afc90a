/*
 * Shows a titled grid of capture cards in two rows of at most five. bindCaptures stores the list,
 * shows as many cards per row as a resource integer allows, and fills the top row first, then the
 * bottom. Cards past the end of the list stay in place but invisible. Tapping a card opens the
 * video player for the capture in its tag. The view's own setOnClickListener is redirected to the
 * more button.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.capture;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.legacy.observer.AppContext;
import app.account.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.CardCaptureView;

/**
 * 動画一覧表示に利用しているView.
 */
public class SimpleCaptureListView extends LinearLayout implements View.OnClickListener {

    public TextView title;
    public CardCaptureView topCapture1;
    public CardCaptureView topCapture2;
    public CardCaptureView topCapture3;
    public CardCaptureView topCapture4;
    public CardCaptureView topCapture5;
    public CardCaptureView bottomCapture1;
    public CardCaptureView bottomCapture2;
    public CardCaptureView bottomCapture3;
    public CardCaptureView bottomCapture4;
    public CardCaptureView bottomCapture5;
    public View bottomArea;
    public View moreButton;
    /**
     * The list from the last bindCaptures call; refresh rebinds from it.
     */
    public List<CaptureItem> captures;

    public SimpleCaptureListView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        inflate(getContext(), R.layout.view_simple_capture_list, this);

        title = (TextView) findViewById(R.id.title);
        bottomArea = findViewById(R.id.bottom);
        moreButton = findViewById(R.id.more);

        topCapture1 = (CardCaptureView) findViewById(R.id.capture_top_1);
        topCapture2 = (CardCaptureView) findViewById(R.id.capture_top_2);
        topCapture3 = (CardCaptureView) findViewById(R.id.capture_top_3);
        topCapture4 = (CardCaptureView) findViewById(R.id.capture_top_4);
        topCapture5 = (CardCaptureView) findViewById(R.id.capture_top_5);

        bottomCapture1 = (CardCaptureView) findViewById(R.id.capture_bottom_1);
        bottomCapture2 = (CardCaptureView) findViewById(R.id.capture_bottom_2);
        bottomCapture3 = (CardCaptureView) findViewById(R.id.capture_bottom_3);
        bottomCapture4 = (CardCaptureView) findViewById(R.id.capture_bottom_4);
        bottomCapture5 = (CardCaptureView) findViewById(R.id.capture_bottom_5);

        topCapture1.setOnClickListener(this);
        topCapture2.setOnClickListener(this);
        topCapture3.setOnClickListener(this);
        topCapture4.setOnClickListener(this);
        topCapture5.setOnClickListener(this);

        bottomCapture1.setOnClickListener(this);
        bottomCapture2.setOnClickListener(this);
        bottomCapture3.setOnClickListener(this);
        bottomCapture4.setOnClickListener(this);
        bottomCapture5.setOnClickListener(this);
    }

    /**
     * 動画があるかを返す.
     * @return 動画が存在しかつ一つ以上あるとtrue.
     */
    public boolean hasCaptures() {
        return captures != null && captures.size() > 0;
    }

    /**
     * もう一度動画一覧をセットする.
     */
    public void refresh() {
        // Rebinds using the title currently shown and the stored list.
        bindCaptures(title.getText().toString(), captures);
    }

    /**
     * 動画一覧表示をするViewに動画一覧をセットする.
     *
     * @param titleText 見出しの文字列
     */
    public void bindCaptures(String titleText, List<CaptureItem> captures) {
        // Padding is reapplied from the dimension resource on every bind.
        int padding = AppContext.getDimension(R.dimen.simple_capture_view_padding);
        setPadding(padding, 0, padding, 0);

        this.captures = captures;
        title.setText(titleText);

        // With a null list only the title and padding change; the cards keep their earlier state.
        if (captures == null) {
            return;
        }

        // Number of columns per row, read from resources. The loop below caps it at the five cards
        // each row has.
        int maxSize = AppContext.context.getResources().getInteger(R.integer.simple_capture_grid_nums);

        CardCaptureView[] topViews = new CardCaptureView[]{
                topCapture1, topCapture2, topCapture3,
                topCapture4, topCapture5
        };
        CardCaptureView[] bottomViews = new CardCaptureView[]{
                bottomCapture1, bottomCapture2, bottomCapture3,
                bottomCapture4, bottomCapture5
        };


        for (int i = 0; i < topViews.length; i++) {
            topViews[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < bottomViews.length; i++) {
            bottomViews[i].setVisibility(View.GONE);
        }


        List<CardCaptureView> topVisible = new ArrayList<>();
        List<CardCaptureView> bottomVisible = new ArrayList<>();
        // Shows the first maxSize cards of each row. For example, maxSize 3 shows cards 1 to 3 in
        // both rows, and 4 and 5 stay GONE.
        for (int i = 0; i < maxSize; i++) {
            if (i < 5) {
                topViews[i].setVisibility(View.VISIBLE);
                topVisible.add(topViews[i]);

                bottomViews[i].setVisibility(View.VISIBLE);
                bottomVisible.add(bottomViews[i]);
            }
        }


        // The bottom row starts hidden and is shown only once a capture reaches it in the loop
        // below.
        bottomArea.setVisibility(View.GONE);

        // Captures are laid out in row order: with 3 columns, indices 0 to 2 go on top and 3 to 5
        // on the bottom, and any further captures are not shown.
        final int topLength = topVisible.size();
        int length = topLength * 2;
        for (int i = 0; i < length; i++) {
            // Slots past the end of the list are skipped here and hidden below, so a short list
            // shows no earlier capture.
            if (captures.size() <= i) {
                continue;
            }

            if (i < topLength) {
                topVisible.get(i).setCapture(captures.get(i));
            } else {
                bottomArea.setVisibility(View.VISIBLE);
                bottomVisible.get(i - topLength).setCapture(captures.get(i));
            }
        }

        for (int i = 0; i < topVisible.size(); i++) {
            // Empty slots become INVISIBLE rather than GONE, so they keep their width and filled
            // cards keep their column positions. With 3 columns and 4 captures, the last two
            // bottom cards are invisible.
            topVisible.get(i).setVisibility(i < captures.size() ? View.VISIBLE : View.INVISIBLE);
        }
        for (int i = 0; i < bottomVisible.size(); i++) {
            bottomVisible.get(i).setVisibility(topLength + i < captures.size() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public Activity getActivity() {
        final Context context = getContext();
        // Returns null when the view's context is not an Activity, and onClick then passes that
        // null to the player intent builder.
        if (context instanceof Activity) {
            return ((Activity) context);
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked card's capture is read from its tag_item tag. A card whose tag holds no
        // CaptureItem does nothing.
        CaptureItem item = ViewUtil.getViewTag(v, R.id.tag_item, CaptureItem.class);
        if (item != null) {
            new VideoPlayerActivity.IntentBuilder(item.getCapture().getId()).start(getActivity());
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Only the more button gets the listener; the cards keep this view as their click
        // listener, set in the constructor.
        moreButton.setOnClickListener(l);
    }
}
