/*
 * Shows a recommendation list under a panel whose state is the MotionLayout progress, where 0 is
 * collapsed and 1 is expanded. bindContent wires the controller's adapter, the spinner listener
 * and a background touch listener. Drags move the progress gradually, and releasing snaps it to
 * the nearer end. onViewCreated feeds view model results to the controller and the spinner, opens
 * the detail screen on typeFlow, scrolls to the top on currentTypeFlow and posts errors to the
 * shared MessageViewModel. The flow collectors run in the view lifecycle scope, so they stop when
 * the view is destroyed.
 */
package app.movie.recommend

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.dpToPx
import app.chat.model.VideoItem
import app.nav.NavigatorActions
import app.playlist2.PlaylistSummary
import app.ui.binding3.SpinnerListBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.recommend.FullScreenRecommendController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullScreenRecommendFragment :
    BaseDataBindingFragment<SpinnerListBinding>() {

    override val layoutResId: Int = R.layout.fragment_full_screen_recommend

    val viewModel by viewModel<FullScreenRecommendViewModel>()
    private val playerService by inject<NavigatorActions>()
    private val errorHandler by sharedViewModel<MessageViewModel>()

    /**
     * Falls back to an empty string when the "movie_id" argument is absent; requireArguments
     * throws if the fragment has no arguments at all.
     */
    private val movieId: String by lazy { requireArguments().getString("movie_id") ?: "" }
    /**
     * as? yields null when the entry is missing or is not a PlaylistSummary.
     */
    private val playlistSummary: PlaylistSummary? by lazy {
        requireArguments().getSerializable("playlist_summary") as? PlaylistSummary
    }

    /**
     * Created in bindContent and cleared in onDestroyView; callers use ?. so callbacks that arrive
     * without a view are ignored.
     */
    private var recommendController: FullScreenRecommendController? = null
    private val controllerListener = object : FullScreenRecommendController.FullScreenRecommendListener {
        override fun onMovieClicked(movie: VideoItem) {
            viewModel.setup(movie)
        }

        override fun start() {
            viewModel.retry()
        }

        override fun stop() {
            viewModel.loadMore()
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Holds the previous pointer y, so each onScroll applies only the movement since the last
        // event rather than since the gesture began.
        private var lastY = 0f
        override fun onDown(e: MotionEvent): Boolean {
            lastY = e.y
            return true
        }
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distance > 0 だと下方向に動いている
            val distance = e2.y - lastY
            // A finger moving up 20 px gives a distance of -20, which dragPanelBy turns into a
            // rise in progress.
            dragPanelBy(distance)
            lastY = e2.y
            return true
        }

        // The detector runs before FragmentTouchListener's ACTION_UP check, so after a tap the
        // progress is already 0 and toggleExpansion keeps the panel collapsed.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            collapsePanel()
            return true
        }
    }

    override fun bindContent(binding: SpinnerListBinding, savedInstanceState: Bundle?) {
        viewModel.initialSetup(movieId, playlistSummary)
        recommendController = FullScreenRecommendController(controllerListener)
        val gestureDetector = GestureDetector(requireContext(), gestureListener)
        // list
        binding.recyclerView.apply {
            adapter = recommendController?.adapter
            updateItemDecoration(0, dpToPx(10))
        }
        // spinner
        binding.spinner.listener = SpinnerSelectionListener(this)
        // background
        binding.backgroundView.setOnTouchListener(FragmentTouchListener(this, gestureDetector))
    }

    fun toggleExpansion() {
        // Touch events can arrive while the fragment is not added, and this guard skips using the
        // binding then.
        if (!isAdded) return
        // Snaps to the nearer end: 0.5 or more expands, so 0.6 becomes 1 and 0.4 becomes 0.
        if (binding.motionLayout.progress >= 0.5f) {
            expandPanel()
        } else {
            collapsePanel()
        }
    }

    fun expandPanel() {
        if (!isAdded) return
        binding.motionLayout.progress = 1.0f
    }

    fun collapsePanel() {
        if (!isAdded) return
        binding.motionLayout.progress = 0.0f
    }

    fun dragPanelBy(distance: Float) {
        if (!isAdded) return
        val durationDp = 110
        // An upward drag raises the progress by distance divided by 110 dp in pixels. If
        // dpToPx(110) is 330, a 33 px upward drag adds 0.1, and the result is clamped to 0..1.
        val progress = binding.motionLayout.progress + (distance * -1 / dpToPx(durationDp))
        binding.motionLayout.setProgress(when {
            progress > 1f -> 1f
            progress < 0f -> 0f
            else -> progress
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the controller together with the view, so its adapter is not held past the view's
        // lifetime.
        recommendController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.playlistResult.observe(viewLifecycleOwner) {
            recommendController?.setData(it)
        }
        // 関連動画プルダウン
        viewModel.recommendTypes.observe(viewLifecycleOwner) {
            // Builds one spinner label per recommend type, in the list's order, with the text for
            // each kind taken from string resources.
            val items = it.map { item ->
                when (item) {
                    is RecommendItem.Playlist -> item.summary.title
                    is RecommendItem.Channel -> item.channel.nickname + getString(R.string.of_video)
                    is RecommendItem.ChannelGame -> getString(R.string.channel_game_movies, item.channel.nickname, item.game.title)
                    is RecommendItem.Game -> item.game.title + getString(R.string.of_live)
                    is RecommendItem.EndMarker -> getString(R.string.popular_live)
                }
            }
            binding.setItems(items)
        }
        // 遷移
        viewModel.typeFlow
            .onEach { (movie, playlistSummary) ->
                playerService.openDetails(requireActivity(), movie, playlistSummary)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // スクロールのリセット
        viewModel.currentTypeFlow
            .onEach {
                binding.recyclerView.apply {
                    // post defers the scroll to a later main-thread message, after work already
                    // queued such as pending list updates.
                    post {
                        scrollToPosition(0)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // エラー表示
        ErrorFlowMapper(viewModel.playlistResultFlow)
            .onEach { errorHandler.postError(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
