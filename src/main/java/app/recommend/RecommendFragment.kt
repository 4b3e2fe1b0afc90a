/*
 * Wraps a MovieRecommendFragment in a single container. It forwards the movie ID from
 * "extra_movie_id" to the child under "movie_id". Calls to refresh reach the child as an
 * ActionHandler retry when the fragment is attached.
 */
package app.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.ActionHandler
import app.legacy.App
import app.legacy.navigation.BaseFragment
import app.movie.recommend.MovieRecommendFragment
import jp.co.bravolix.openrecviewapp.R

class RecommendFragment : BaseFragment() {

    companion object {
        val title: String = App.getResString(R.string.recommend)
    }

    private val movieId by lazy {
        // requireArguments throws if no bundle was set, but a bundle without the key yields the
        // empty string.
        requireArguments().getString("extra_movie_id")?:""
    }

    override fun refresh() {
        // Silently skipped when detached or when the contained child is not an ActionHandler.
        if(isAdded) (childFragmentManager.findFragmentById(R.id.fragment_container_view) as? ActionHandler)?.onRetry()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips creation when the fragment manager already restored a child into the container,
        // avoiding a fresh replacement that would drop its state.
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container_view, MovieRecommendFragment().apply {
                    arguments = bundleOf("movie_id" to movieId)
                })
            }.commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
