/*
 * Shows one game's detail screen: a collapsing header with icon, cover, title and a favorite
 * toggle, above four swipeable tabs. The Game passed in the launch intent is drawn first, while
 * loadGame asks the API for fresh data through gameCallback, which replaces the field and redraws
 * via onMemberStateChanged. When launched with a shared-element transition, the header text and
 * tabs stay hidden until onTransitionEndEnter runs. transitionFinished records that moment, so a
 * response arriving earlier does not redraw during the animation. The favorite button adds at once
 * or asks for confirmation before removal, passing favoriteListener so the header is redrawn
 * afterwards.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.core.util.Pair;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import app.api.controller.ActivityRequest;
import app.api.controller.ApiService;
import app.api.controller.FavoriteConfirmListener;
import app.api.controller.GameConverter;
import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.ImageUtil;
import app.account.ViewUtil;
import app.base.MessageViewModel;
import app.callback.AsyncCallback;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.game.AppBarDragRunnable;
import app.game.CaptureFragment;
import app.game.CreatorsFragment;
import app.game.GameDetailFragment;
import app.game.GameDetailObserver;
import app.game.MovieFragment;
import app.legacy.navigation.BaseFragment;
import app.legacy.navigation.LegacyBaseActivity;
import app.legacy.observer.CoroutineUtils;

import kotlin.Lazy;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.CollapsingToolbar;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixViewPager;

/**
 * Implements the click listener itself so onCreate can wire the favorite layout with
 * setOnClickListener(this).
 */
public class GameDetailActivity extends LegacyBaseActivity implements View.OnClickListener {

    public ApiService favoriteManager;

    public ActivityRequest gameRequest;

    public ImageView gameIcon;

    public TextView gameTitleView;

    public CollapsingToolbar collapsingToolbar;

    public FixViewPager viewPager;

    public TabLayout tabLayout;

    /**
     * Game currently shown; onCreate sets it from the intent (or an empty Game), and gameCallback
     * replaces it only with a response whose game id is positive.
     */
    public Game game;

    public ImageView backgroundImage;

    public View rootView;

    public ApiService.GameDetailHost favoriteListener = new ApiService.GameDetailHost() {
        @Override
        public void onFavoriteChanged() {
            // The toggled game is in GameCache; the header is redrawn from it.
            onMemberStateChanged();
        }
    };

    /**
     * Created lazily; onCreate observes its message LiveData with GameDetailObserver for the
     * activity's lifecycle.
     */
    public Lazy<MessageViewModel> viewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.viewModel(this, MessageViewModel.class);

    /**
     * Opens the screen with no transition and tab index 1 selected, the same default
     * onMemberStateChanged uses when the extra is absent.
     */
    public static void start(Activity activity, Game game) {
        startWithTransition(activity, game, 1, null, null);
    }

    /**
     * selectedIndex travels as extra_tab_select and is applied once, when the tab pager is first
     * built. A scene transition is attached only when both views are non-null; otherwise
     * startActivity gets null options.
     */
    public static void startWithTransition(Activity activity, Game game, int selectedIndex, @Nullable View sharedElement, @Nullable View coverIcon) {
        if (activity == null) {
            DebugLog.error("GameDetailActivity", "start error - activity is null!");
            return;
        }
        Intent intent = new Intent(activity, GameDetailActivity.class);
        intent.putExtra("extra_game", game);
        intent.putExtra("extra_tab_select", selectedIndex);

        ActivityOptionsCompat transition = null;
        if (sharedElement != null && coverIcon != null) {
            String sharedTransitionName = activity.getString(R.string.share_element_base);
            String sharedIconName = activity.getString(R.string.share_element_icon);
            // only the cover icon takes part in the shared element transition
            transition = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair<>(coverIcon, sharedIconName));
            // Tells onCreate to hold the content back until the enter transition finishes.
            intent.putExtra("extra_share_transition", true);
        }

        Bundle extras = transition != null ? transition.toBundle() : null;
        activity.startActivity(intent, extras);
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * Analytics arguments are the numeric game id, so game must already be set by onCreate.
     */
    @Override
    public Object getScreenArgs() {
        return game.getGameId();
    }

    @Override
    public Game getGame() {
        return game;
    }

    @Override
    public String getScreenName() {
        return "detail_game";
    }

    /**
     * Stops running animations on the root, icon and background before the back navigation
     * continues.
     */
    @Override
    public void onBeforeBack() {
        rootView.clearAnimation();
        gameIcon.clearAnimation();
        backgroundImage.clearAnimation();
    }

    @Override
    public void onTransitionEndEnter(Transition transition, boolean isAnimation) {
        if (isAnimation) {
            onMemberStateChanged();
            setContentVisible(true);
            transitionFinished = true;
        }
    }

    @Override
    public void onTransitionStartEnter(Transition transition, boolean isAnimation) {
        if (!isAnimation) {
            setContentVisible(false);
        }
    }

    /**
     * Reloads the current game so the header reflects the new login state.
     */
    @Override
    public void onLoginChanged() {
        loadGame(game);
    }

    @Override
    public void onMemberStateChanged() {
        if (game != null && !TextUtils.isEmpty(game.getIdentifyId())) {
            // The pager is built once, the first time a titled game is available; later calls skip
            // this block because viewPager is then non-null.
            if (viewPager == null && game != null && game.getTitle() != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FixViewPager.TabPagerAdapter adapter = new FixViewPager.TabPagerAdapter(fragmentManager);

                adapter.tabs.add(new FixViewPager.TabInfo("GameAboutFragment", GameDetailFragment.detailLabel, "about", null));
                // The videos and capture tabs get the game converted by CoroutineUtils.toGameModel
                // under the key "game"; the about and creator tabs get no arguments.
                adapter.tabs.add(new FixViewPager.TabInfo("GameMovieFragment", MovieFragment.Companion.getTitle(), "videos", BundleKt.bundleOf(new kotlin.Pair<>("game", CoroutineUtils.toGameModel(game)))));
                adapter.tabs.add(new FixViewPager.TabInfo("GameCaptureFragment", CaptureFragment.Companion.getTitle(), "capture", BundleKt.bundleOf(new kotlin.Pair<>("game", CoroutineUtils.toGameModel(game)))));
                adapter.tabs.add(new FixViewPager.TabInfo("GameCreatorFragment", CreatorsFragment.creatorLabel, "creator", null));

                viewPager = findViewById(R.id.game_detail_view_pager);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);

                // Tabs were added as about, videos, capture, creator, so the default of 1 selects
                // videos.
                int tabIndex = getIntent().getIntExtra("extra_tab_select", 1);
                viewPager.setCurrentItem(tabIndex);
            }

            collapsingToolbar.setTitle(game.getTitle());

            ImageUtil.loadImage(gameIcon, game.getTitleFile(), R.drawable.default_game_cover);
            ImageUtil.loadImage(backgroundImage, game.getCoverFile(), R.drawable.img_default_gamepage_16x9_01);

            gameTitleView.setText(game.getTitle());

            // Favorite state becomes image level 1 or 0, which also picks tint, label, text color
            // and background; for example, a favorited game shows level 1 with font_first and
            // round_rect_follow.
            int levelFavorite = game.isFavorite() ? 1 : 0;
            favoriteIcon.setImageLevel(levelFavorite);
            ImageViewCompat.setImageTintList(favoriteIcon, AppCompatResources.getColorStateList(this, levelFavorite

                    != 0 ? R.color.font_first : R.color.button_txt));

            favoriteText.setText(levelFavorite != 0 ? R.string.is_favorite : R.string.favorite);
            favoriteText.setTextColor(ContextCompat.getColor(this, levelFavorite != 0 ? R.color.font_first : R.color.button_txt));

            favoriteLayout.setBackgroundResource(levelFavorite != 0 ? R.drawable.round_rect_follow : R.drawable.round_rect_press);

            // After drawing, the fragment at position 0, the about tab, has its loading indicator
            // dismissed.
            if (viewPager != null) {
                BaseFragment fragment = viewPager.getFragmentAt(0);
                if (fragment != null) {
                    fragment.dismissLoading();
                }
            }
        }
    }

    /**
     * Showing fades each control in over 300 ms; hiding sets them INVISIBLE (4) at once, so they
     * keep their layout space.
     */
    public final void setContentVisible(boolean visible) {
        if (visible) {
            CoroutineUtils.animateVisible(favoriteLayout, true, 300, null);
            CoroutineUtils.animateVisible(gameTitleView, true, 300, null);
            CoroutineUtils.animateVisible(tabLayout, true, 300, null);
        } else {
            favoriteLayout.setVisibility(4);
            gameTitleView.setVisibility(4);
            tabLayout.setVisibility(4);
        }
    }

    @Override
    public void onClick(View view) {
        // Drops taps that ViewUtil reports as rapid repeats.
        if (ViewUtil.isRapidClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.game_detail_collapsing_toolbar_layout_favorite:
                // Favoriting needs a login; without one the login screen opens instead.
                if (!VideoPrefs.isLoggedIn()) {
                    CoroutineUtils.navigateToLogin(this);
                    return;
                }
                // Removal is confirmed through a dialog, while adding runs at once;
                // favoriteListener is passed on both paths.
                if (game.isFavorite()) {
                    CoroutineUtils.createConfirmDialog(favoriteManager.getActivity(), R.string.message_unregister_favorite, new FavoriteConfirmListener(favoriteManager, game, favoriteListener)).show();
                } else {
                    favoriteManager.addFavorite(game, favoriteListener);
                }
                break;
        }
    }

    public View favoriteLayout;

    public ImageView favoriteIcon;

    public TextView favoriteText;

    /**
     * False while a shared-element enter is pending, and gates whether gameCallback redraws
     * immediately.
     */
    public boolean transitionFinished;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.trace("GameDetailActivity", "onCreate");

        setContentView(R.layout.activity_game_detail);

        Intent intent = getIntent();
        // A missing extra becomes an empty Game, so later getters run without null checks.
        Game game = (Game) intent.getSerializableExtra("extra_game");
        if (game == null) {
            game = new Game();
        }
        rootView = findViewById(R.id.activity_game_detail);
        // Runs AppBarDragRunnable once, just before the root view's first draw.
        androidx.core.view.OneShotPreDrawListener.add(rootView, new AppBarDragRunnable(this));
        collapsingToolbar = findViewById(R.id.game_detail_collapsing_toolbar);
        backgroundImage = findViewById(R.id.game_detail_collapsing_toolbar_background);
        gameIcon = findViewById(R.id.game_detail_collapsing_toolbar_game_icon);
        gameTitleView = findViewById(R.id.game_detail_collapsing_toolbar_game_title);
        favoriteIcon = findViewById(R.id.game_detail_collapsing_toolbar_icon_favorite);
        favoriteText = findViewById(R.id.game_detail_collapsing_toolbar_text_favorite);
        favoriteLayout = findViewById(R.id.game_detail_collapsing_toolbar_layout_favorite);
        favoriteLayout.setOnClickListener(this);
        tabLayout = findViewById(R.id.game_detail_tab_layout);
        gameRequest = new ActivityRequest(this);
        favoriteManager = new ApiService(this);

        // Logs game_show with the id and title as received in the intent, before any fresh data
        // arrives.
        Bundle bundle = new Bundle();
        bundle.putString("game_id", game.getIdentifyId());
        bundle.putString("game_title", game.getTitle());
        AnalyticsUtil.sendEvent("game_show", bundle);

        // The field starts null on creation, so the request is sent with the intent's game, which
        // then becomes the field.
        if (this.game == null) {
            loadGame(game);
            this.game = game;
        }

        boolean bRes = intent.getBooleanExtra("extra_share_transition", false);
        // On a fresh start with a shared transition, only the icon (the shared element) is loaded
        // and the rest stays hidden; otherwise the header is drawn now.
        if (savedInstanceState == null && bRes) {
            ImageUtil.loadImage(gameIcon, this.game.getTitleFile(), R.drawable.default_game_cover);
            setContentVisible(false);
            transitionFinished = false;
        } else {
            onMemberStateChanged();
            transitionFinished = true;
        }
        this.viewModel.getValue().getMessage().observe(this, new GameDetailObserver(this));
    }

    /**
     * Receives loadGame's response; a result with game id 0 or less leaves the current game in
     * place.
     */
    public AsyncCallback<Game> gameCallback = new AsyncCallback<Game>(new Game[0]) {
        @Override
        public void onSuccess(Game result) {
            if (result != null) {
                if (result.getGameId() > 0) {
                    game = result;
                }
            }
            // If an enter transition is still running, drawing waits for onTransitionEndEnter.
            if (transitionFinished) {
                onMemberStateChanged();
            }
            resumeVisibleFragments();
        }
        @Override
        public void onError(FenronorErrorException error) {
            // Even on error the header is drawn from the game already held.
            showError(error);
            onMemberStateChanged();
            resumeVisibleFragments();
        }
    };

    /**
     * Builds the gametilte_detail URL with game_id always and identify_id only when non-empty; id
     * 42 and identify "abc" give ?game_id=42&identify_id=abc. The shared gameCallback is set to
     * parse into Game through GameConverter before the request is queued.
     */
    public void loadGame(Game game) {
        ActivityRequest request = gameRequest;
        long gameId = game.getGameId();
        String identifyId = game.getIdentifyId();
        AsyncCallback<Game> callback = gameCallback;
        Uri.Builder builder = Uri.parse(ServiceUrls.apiBaseUrl + "api/v3/gametilte_detail").buildUpon();
        builder.appendQueryParameter("game_id", Long.toString(gameId));
        if (!TextUtils.isEmpty(identifyId)) {
            builder.appendQueryParameter("identify_id", identifyId);
        }
        String url = builder.build().toString();
        callback.resultType = Game.class;
        callback.transformer = new GameConverter(request);
        request.addRequest(request.createRequest(1, url, callback));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
