/*
 * Screen for reporting a movie or a comment. start() puts the report type, id and sub-id into
 * intent extras, and onCreate reads them, sets the title and shows a ReportReasonFragment that
 * holds the chosen reason and free text. The toolbar send action asks for confirmation and then
 * posts to the video or comment report endpoint. It sends only when ViewUtil.checkAndMarkOnce on
 * the press_api key returns false, and onCreate calls resetOnce on that key. A touch-blocking
 * loading overlay is shown while the request runs, and the callbacks receive this activity.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.report;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.legacy.observer.CoroutineUtils;
import app.api.controller.ActivityPresenter;
import app.api.controller.ApiClient;
import app.api.controller.CommentController;
import app.endpoints.ServiceUrls;
import app.legacy.navigation.LegacyBaseActivity;
import e.a.a.a.c.a.a.report.ReportReasonFragment;
import e.a.a.a.c.a.a.report.ReportSpamCallback;
import e.a.a.a.c.a.a.report.ReportSpamRetryCallback;
import app.ui.widget.states.TouchBlockListener;
import app.account.ViewUtil;
import app.strings.StringHelper;

import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.R;

/**
 * This class is report activity.
 */
public class ReportActivity extends LegacyBaseActivity {

    /**
     * EXTRA_REPORT_TYPE also serves as the argument key when the report type is passed to the
     * fragment.
     */
    private static final String EXTRA_REPORT_TYPE = "extra_report_type";
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_SUB_ID = "extra_sub_id";

    /**
     * The key passed to both ViewUtil.resetOnce and ViewUtil.checkAndMarkOnce.
     */
    private static final String PREF_BUTTON_FLAG = "press_api";

    // extra value
    public int reportType;
    /**
     * Holds the EXTRA_ID value, which comment reports send as comment_id.
     */
    public long videoId;
    /**
     * Sent only with comment reports, and only when greater than 0.
     */
    public long replyId;

    // views
    public TextView submitText;
    public View loadingView;

    // fragments
    public ReportReasonFragment reportFragment;

    /**
     * Report type is Movie.
     */
    public static final int REPORT_TYPE_MOVIE = 0;

    @Override
    public String getScreenName() {
        return "report_inappropriate_video";
    }

    public final boolean isMovieReport() {
        return reportType == REPORT_TYPE_MOVIE;
    }

    @Override
    public void refreshState() {
    }

    /**
     * Does the same as showLoading and needs loadingView, which is set in onCreate.
     */
    public static void setLoadingVisibility(ReportActivity activity, boolean visible) {
        activity.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts report activity.
     *
     * @param activity The instance of {@link Activity}.
     * @param reportType The type of report.
     * @param id The id of the reported movie or comment.
     * @param subId The sub-id if necessary.
     */
    public static void start(Activity activity, int reportType, long id, long subId) {
        // A null activity returns without starting anything.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, ReportActivity.class);
        intent.putExtra(EXTRA_REPORT_TYPE, reportType);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_SUB_ID, subId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Missing extras default to a movie report with both ids 0.
        reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, REPORT_TYPE_MOVIE);
        videoId = getIntent().getLongExtra(EXTRA_ID, 0);
        replyId = getIntent().getLongExtra(EXTRA_SUB_ID, 0);
        Toolbar toolbar = findViewById(R.id.report_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(isMovieReport() ? R.string.report_movie : R.string.report_comment);
        loadingView = findViewById(R.id.report_loading);
        // The overlay takes touches while visible, and it starts hidden.
        loadingView.setOnTouchListener(new TouchBlockListener());
        showLoading(false);

        // A new fragment, with the report type as its argument, is built and added only when
        // findFragmentOfType returns null.
        reportFragment = findFragmentOfType(R.id.report_container, ReportReasonFragment.class);
        if (reportFragment == null) {
            ReportReasonFragment fragment = new ReportReasonFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(EXTRA_REPORT_TYPE, reportType);
            fragment.setArguments(arguments);
            reportFragment = fragment;
            replaceFragment(R.id.report_container, fragment);
        }
        ViewUtil.resetOnce(PREF_BUTTON_FLAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        MenuItem menuItem = menu.findItem(R.id.submit);
        menuItem.setActionView(R.layout.toolbar_item_menu);
        submitText = menuItem.getActionView().findViewById(R.id.item_menu_save_text);
        submitText.setText(R.string.send);
        // The selected state is taken from the fragment's reason only when the menu is created,
        // and the click handler sends nothing unless it is set.
        submitText.setSelected(reportFragment.selectedReason != 0);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (submitText.isSelected()) {
                    CoroutineUtils.showConfirmDialog(ReportActivity.this,
                            isMovieReport() ? R.string.message_inappropriate_movie_dialog : R.string.message_inappropriate_comment_dialog,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The body runs only when checkAndMarkOnce returns false for
                                    // the press_api key.
                                    if (!ViewUtil.checkAndMarkOnce(PREF_BUTTON_FLAG)) {
                                        int reason = reportFragment.selectedReason;
                                        String reasonText = reportFragment.editTextItem.text;
                                        // The loading overlay is shown before the request is
                                        // queued.
                                        showLoading(true);
                                        if (isMovieReport()) {
                                            // Movie reports use ActivityPresenter with
                                            // ReportSpamCallback; comment reports use
                                            // CommentController with ReportSpamRetryCallback.
                                            ApiClient client = new ActivityPresenter(ReportActivity.this);
                                            ReportSpamCallback callback = new ReportSpamCallback(ReportActivity.this);
                                            String url = StringHelper.appendTwo(new StringBuilder(), ServiceUrls.apiBaseUrl,
                                                    "api/v3/video/report");
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("movie_id", Long.toString(videoId));
                                            // A reason of 0 or less is left out, and
                                            // TextUtils.isEmpty also leaves out null text.
                                            // Example: movie 123 with reason 3 and empty text
                                            // sends movie_id "123" and reason_type "3".
                                            if (reason > 0) {
                                                params.put("reason_type", Integer.toString(reason));
                                            }
                                            if (!TextUtils.isEmpty(reasonText)) {
                                                params.put("reason", reasonText);
                                            }
                                            client.enqueue(client.buildParamRequest(2, url, params, callback));
                                        } else {
                                            ApiClient client = new CommentController(ReportActivity.this);
                                            ReportSpamRetryCallback callback = new ReportSpamRetryCallback(ReportActivity.this);
                                            String url = StringHelper.appendTwo(new StringBuilder(), ServiceUrls.apiBaseUrl,
                                                    "api/v3/comment/report");
                                            HashMap<String, String> params = new HashMap<>();
                                            // The id extra is sent as the comment id, and the
                                            // sub-id, if positive, as the reply id.
                                            params.put("comment_id", Long.toString(videoId));
                                            if (replyId > 0L) {
                                                params.put("comment_reply_id", Long.toString(replyId));
                                            }
                                            if (reason > 0) {
                                                params.put("reason_type", Integer.toString(reason));
                                            }
                                            if (!TextUtils.isEmpty(reasonText)) {
                                                params.put("reason", reasonText);
                                            }
                                            client.enqueue(client.buildParamRequest(2, url, params, callback));
                                        }
                                    }
                                }
                            });
                }
            }
        });
        // Returning true makes the menu visible.
        return true;
    }

    public final void showLoading(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
