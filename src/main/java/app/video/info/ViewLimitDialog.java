/*
 * Shows a movie's remaining viewing allowance and lets the user spend a view or turn to premium.
 * The constructor stores the limit and the premium flag, and onCreate binds the layout's views and
 * wires its buttons. updateViews redraws everything from the current ViewLimitItem, while
 * setViewsLimit swaps the item and redraws, and setLoading toggles the spinner. The button and
 * dismiss handlers cast the listener to PremiumAppealClickListener and work on its player view, so
 * any other listener type makes those casts throw. With no listener, only the close button does
 * anything.
 */
package app.video.info;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.account.DebugLog;
import app.account.ViewUtil;
import app.analytics.AnalyticsTracker;
import app.api.controller.ActivityPresenter;
import app.movie.MovieModule;
import app.chat.model.VideoItem;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.movie.mapper.MovieMapper;
import app.fenronor.video.listeners.PremiumAppealClickListener;
import app.fenronor.video.listeners.ViewLimitCallback;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ViewLimitItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ViewLimitListItem;

import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;

public class ViewLimitDialog extends AlertDialog {
    public TextView button;
    public View closeButton;
    public View countLayout;
    public TextView countText;
    /**
     * When true, this hides both the bottom layout and the close button.
     */
    public boolean isPremium;
    public View ipView;
    /**
     * Set from outside after construction. Each handler reads it at click time, so it can be
     * assigned after the dialog is shown.
     */
    public ViewLimitListener listener;
    public View loadingView;
    public View premiumButton;
    public TextView premiumDescriptionText;
    public View premiumText;
    public TextView timeCountText;
    public TextView timeUnitText;
    /**
     * Every count, unit and visibility in updateViews comes from this item, so it must be non-null
     * before onCreate runs.
     */
    public ViewLimitItem viewLimit;
    public View bottomLayout;

    /**
     * The dialog's buttons drive a PremiumAppealClickListener directly, so these callbacks have
     * empty defaults.
     */
    public interface ViewLimitListener {
        default void onViewLimitConfirmed() {
        }

        default void onViewLimitDismissed() {
        }

        default void onViewLimitCancelled() {
        }
    }

    public ViewLimitDialog(Context context, ViewLimitItem limit, boolean isPremium) {
        super(context, R.style.DialogTransparentTheme);

        this.viewLimit = limit;
        this.isPremium = isPremium;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views can only be found after the content view is set, and updateViews needs every one
        // of them bound.
        setContentView(R.layout.dialog_confirm_view_limit);

        this.countLayout = findViewById(R.id.confirm_view_limit_count_layout);
        this.ipView = findViewById(R.id.confirm_view_limit_ip);
        this.loadingView = findViewById(R.id.confirm_view_limit_loading);
        this.countText = (TextView) findViewById(R.id.confirm_view_limit_count);
        this.timeCountText = (TextView) findViewById(R.id.confirm_view_limit_time_count);
        this.timeUnitText = (TextView) findViewById(R.id.confirm_view_limit_time_unit);
        this.button = (TextView) findViewById(R.id.confirm_view_limit_button);
        this.premiumDescriptionText = (TextView) findViewById(R.id.confirm_view_limit_premium_description);
        this.premiumText = findViewById(R.id.confirm_view_limit_premium_text);
        this.premiumButton = findViewById(R.id.confirm_view_limit_premium_button);
        this.closeButton = findViewById(R.id.confirm_view_limit_close);
        this.bottomLayout = findViewById(R.id.confirm_view_limit_bottom_layout);

        // Spending a view: this logs a rating event, shows the spinner of the player's current
        // no-premium dialog, and posts the movie id as JSON to the views-limit endpoint, with
        // ViewLimitCallback handling the reply.
        findViewById(R.id.confirm_view_limit_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewLimitListener listener = ViewLimitDialog.this.listener;
                        if (listener != null) {
                            PremiumAppealClickListener clickListener = (PremiumAppealClickListener) listener;
                            Movie movie = clickListener.playerView.movie;
                            if (movie != null) {
                                VideoItem videoItem = MovieMapper.toKotlinMovie(movie, null);
                                if (videoItem != null) {
                                    ((AnalyticsTracker) MovieModule.analyticsTracker.getValue()).trackMovieRating(videoItem);
                                }
                            }
                            // Without a movie there is no id to send, so no request is made;
                            // tracking was already skipped above for the same reason.
                            if (movie == null) {
                                return;
                            }
                            // This spinner belongs to playerView.noPremiumDialog, not necessarily
                            // to this instance, so that field must be set when the button is
                            // pressed.
                            ViewUtil.setVisible(clickListener.playerView.noPremiumDialog.loadingView, true);
                            ActivityPresenter presenter = new ActivityPresenter(clickListener.playerView.getActivity());
                            String identifyId = movie.getIdentifyId();
                            ViewLimitCallback callback = new ViewLimitCallback(clickListener, new ViewLimitListItem[0], presenter);
                            String url = ServiceUrls.apiBaseUrl + "api/v5/users/me/views-limit";
                            JSONObject body = new JSONObject();
                            // A failure in put is ignored, and the request then goes out without
                            // movie_id.
                            try {
                                body.put("movie_id", identifyId);
                            } catch (Exception e) {
                            }
                            // The request is built with method code 3 and the serialized body,
                            // then queued on the presenter, which delivers the result to the
                            // callback.
                            presenter.enqueue(presenter.createBodyRequest(3, url, body.toString(), callback));
                        }
                    }
                });

        // The premium text and the premium button both call onPremiumClick, so either control
        // leads to the same premium path.
        findViewById(R.id.confirm_view_limit_premium_text)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewLimitListener listener = ViewLimitDialog.this.listener;
                        if (listener != null) {
                            ((PremiumAppealClickListener) listener).onPremiumClick();
                        }
                    }
                });

        findViewById(R.id.confirm_view_limit_premium_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewLimitListener listener = ViewLimitDialog.this.listener;
                        if (listener != null) {
                            ((PremiumAppealClickListener) listener).onPremiumClick();
                        }
                    }
                });

        findViewById(R.id.confirm_view_limit_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only dismisses the dialog. The dismiss listener below does the
                        // cleanup, so any other way of dismissing gets the same cleanup.
                        ViewLimitDialog.this.dismiss();
                    }
                });

        setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                ViewLimitListener listener = ViewLimitDialog.this.listener;
                if (listener != null) {
                    PremiumAppealClickListener clickListener = (PremiumAppealClickListener) listener;
                    Objects.requireNonNull(clickListener);
                    // The trace reads the player's movie, so playerView.movie must be non-null
                    // whenever the dialog is dismissed with a listener set.
                    DebugLog.trace("VideoPlayerView",
                            "checkNoPremiumHasPermissionArchive onClose [" + clickListener.playerView.movie.getViewsLimit() + "]");
                    // This clears the player's reference so it no longer points at a dismissed
                    // dialog.
                    clickListener.playerView.noPremiumDialog = null;
                }
            }
        });

        // The spinner starts hidden before the first draw.
        ViewUtil.setVisible(loadingView, false);
        updateViews();
    }

    public final void setLoading(boolean loading) {
        ViewUtil.setVisible(loadingView, loading);
    }

    /**
     * This replaces the limit and redraws at once. Before onCreate the view fields are still null,
     * so it is usable only after the dialog has been created.
     */
    public final void setViewsLimit(ViewLimitItem limit) {
        this.viewLimit = limit;
        updateViews();
    }

    /**
     * The four optional sections are reset to GONE first and then switched on as the current limit
     * requires, so a redraw does not keep them from an earlier state.
     */
    public final void updateViews() {
        this.premiumDescriptionText.setText(CoroutineUtils.getDescription());

        // default hidden
        this.countLayout.setVisibility(View.GONE);
        this.ipView.setVisibility(View.GONE);
        this.premiumText.setVisibility(View.GONE);
        this.premiumButton.setVisibility(View.GONE);
        // The bottom layout shows only for a non-premium user whose logged-in flag is off; either
        // condition hides it.
        this.bottomLayout.setVisibility(isPremium || VideoPrefs.isLoggedInFlag() ? View.GONE : View.VISIBLE);
        if (isPremium) {
            this.closeButton.setVisibility(View.GONE);
        } else {
            this.closeButton.setVisibility(View.VISIBLE);
        }

        // Hours take precedence when positive. For example, 2 hours and 30 minutes shows "2" with
        // the hour unit.
        if (viewLimit.getHours() > 0) {
            timeCountText.setText(String.valueOf(viewLimit.getHours()));
            timeUnitText.setText(R.string.hour);
        } else {
            // Under an hour, minutes are floored at 1, so a limit of 0 hours and 0 minutes shows
            // "1" with the minute unit.
            int mins = Math.max(1, viewLimit.getMinutes());
            timeCountText.setText(String.valueOf(mins));
            timeUnitText.setText(R.string.min);
        }

        // With permission, the button is enabled in the normal style and the count shows what
        // remains; for example, remain 3 shows "3".
        if (this.viewLimit.hasPermission()) {
            this.countLayout.setVisibility(View.VISIBLE);
            this.premiumText.setVisibility(View.VISIBLE);
            this.button.setEnabled(true);
            this.button.setBackgroundResource(R.drawable.selector_round_press);
            this.button.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.button_txt));
            this.countText.setText(String.valueOf(this.viewLimit.getRemain()));
        } else {
            // Without permission, the button is disabled, greyed and faded to 30% alpha, and the
            // premium button is the only way forward.
            this.premiumButton.setVisibility(View.VISIBLE);
            this.button.setEnabled(false);
            this.button.setBackgroundResource(R.drawable.selector_round_grey);
            this.button.setTextColor(AppContext.getColor(R.color.white));
            this.button.setAlpha(0.3f);

            // An "ip" restriction shows the ip view instead of the count. Any other method,
            // including null, shows a count of "0".
            if ("ip".equals(viewLimit.getRestrictionMethod())) {
                this.ipView.setVisibility(View.VISIBLE);
            } else {
                this.countLayout.setVisibility(View.VISIBLE);
                this.countText.setText("0");
            }
        }
    }
}
