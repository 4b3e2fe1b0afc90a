/*
 * Builds a capture playback page: it inflates a scroll layout, moves the parent fragment's detail
 * view into its container, and loads three related capture lists through CaptureController, for
 * the same channel, the same game and the newest captures. Each list's callback strips the playing
 * capture with removeCurrentCapture and shows the list only if items remain. Tapping a list
 * navigates through the injected MainRouter to the channel detail, a game player or home. The
 * capture argument must be read before the click handlers and loads use it.
 */
package app.ui.adapter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.account.ViewUtil;
import app.api.controller.CaptureController;
import app.channel.model.Channel;
import app.legacy.navigation.BaseFragment;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.movie.mapper.MovieMapper;
import app.nav.MainRouter;

import java.util.List;
import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.SimpleCaptureListView;

public class CapturePlayFragment extends BaseFragment {
    /**
     * Read from the extra_capture_item argument in onCreateView; used by the click handlers, the
     * loads and removeCurrentCapture.
     */
    public CaptureItem capture;
    /**
     * Resolved from Koin on the first getValue, which happens on the first list tap.
     */
    public kotlin.Lazy<MainRouter> actionsLazy = org.koin.java.KoinJavaComponent.inject(MainRouter.class);

    public CaptureController captureRepository;
    public SimpleCaptureListView channelCaptureList;
    public SimpleCaptureListView gameCaptureList;
    public SimpleCaptureListView newCaptureList;

    public CapturePlayFragment() {
        captureRepository = new CaptureController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_capture_play_scroll_content, container, false);
        // Must come before anything below dereferences capture; requireArguments throws if the
        // fragment has no arguments.
        capture = (CaptureItem) requireArguments().getSerializable("extra_capture_item");
        channelCaptureList = v.findViewById(R.id.capture_play_capture_list_1);
        channelCaptureList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainRouter router = actionsLazy.getValue();
                FragmentActivity activity = requireActivity();
                // Converts the movie's channel user into a Channel for the router; requireNonNull
                // throws rather than opening detail with null.
                Channel channel = MovieMapper.toKotlinChannel(capture.getMovie().getChannel().toUser());
                Objects.requireNonNull(channel);
                router.openDetail(activity, channel);
            }
        });
        gameCaptureList = v.findViewById(R.id.capture_play_capture_list_2);
        gameCaptureList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                actionsLazy.getValue().openPlayer(requireActivity(), CoroutineUtils.toGameItem(capture.getGame()));
            }
        });
        newCaptureList = v.findViewById(R.id.capture_play_capture_list_3);
        newCaptureList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                actionsLazy.getValue().openHome(requireActivity());
            }
        });
        // The parent fragment must implement FragmentProvider. Its fragment's view is detached
        // from its current parent first, because a view can be added to only one parent.
        View detailContent = ((FragmentProvider) getParentFragment()).getFragment().requireView();
        ViewUtil.removeFromParent(detailContent);
        ((FrameLayout) v.findViewById(R.id.capture_play_container)).addView(detailContent);

        String channelId = capture.getMovie().getChannel().getId();
        // Fills channel_capture with the channel nickname; the game title below reuses the same
        // string resource with the game title.
        String channelTitle = AppContext.getString(R.string.channel_capture, capture.getMovie().getChannel().getNickname());
        // Only the channel id filter is set here, while the game load sets only the game id; all
        // three loads pass 1 in the same position.
        captureRepository.loadCaptures(channelId, null, null, null, null, null, null, 1, null, new ChannelCaptureCallback(this, new CaptureListItem[0], channelTitle));

        String gameId = capture.getGame().getIdentifyId();
        String gameTitle = AppContext.getString(R.string.channel_capture, capture.getGame().getTitle());
        captureRepository.loadCaptures(null, gameId, null, null, null, null, null, 1, null, new GameCaptureCallback(this, new CaptureListItem[0], gameTitle));

        // With no id filter this request feeds the newest captures list.
        captureRepository.loadCaptures(null, null, null, null, null, null, null, 1, null, new NewCaptureCallback(this));

        return v;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only visible lists are refreshed; a list hidden after an empty result or a failed load
        // is left alone.
        if (ViewUtil.isVisible(channelCaptureList)) {
            channelCaptureList.refresh();
        }
        if (ViewUtil.isVisible(gameCaptureList)) {
            gameCaptureList.refresh();
        }
        if (ViewUtil.isVisible(newCaptureList)) {
            newCaptureList.refresh();
        }
    }

    // Removes the capture that is being played from the given list.
    public static List removeCurrentCapture(CapturePlayFragment fragment, List items) {
        // With no current capture the list is returned unchanged.
        if (fragment.capture != null) {
            for (Object object : items) {
                CaptureItem item = (CaptureItem) object;
                // Entries match by capture id, so a distinct object for the playing capture is
                // still dropped.
                if (item.getCapture().getId().equals(fragment.capture.getCapture().getId())) {
                    // break follows right after the removal, so the for-each iterator never
                    // advances over the changed list; only the first match is removed.
                    items.remove(item);
                    break;
                }
            }
        }
        // Returns the same list it was given, changed in place.
        return items;
    }
}
