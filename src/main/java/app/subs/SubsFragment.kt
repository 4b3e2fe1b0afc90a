/*
 * Shows a subscription screen built by the injected FragmentRouter from the SubsChannel passed
 * under "extra_subs_channel". As a ProductSelectionListener, it reports each selected product to
 * the injected AnalyticsTracker together with the current movie, converted by MovieMapper. Calls
 * to refresh are relayed to the contained child as an ActionHandler retry.
 */
package app.subs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ActionHandler
import app.analytics.AnalyticsTracker
import app.legacy.App
import app.legacy.navigation.BaseFragment
import app.movie.mapper.MovieMapper
import app.nav.FragmentRouter
import app.poll.listener.ProductSelectionListener
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject

class SubsFragment : BaseFragment() , ProductSelectionListener{
    private val subsFactory : FragmentRouter by inject()
    private val productViewModel : AnalyticsTracker by inject()


    private val channel  by lazy {
        // Resolved on first use in onViewCreated and cached for this fragment instance.
        arguments?.getSerializable("extra_subs_channel") as SubsChannel
    }


    companion object {
        val title: String = App.getResString(R.string.subs)
    }

    override fun refresh() {
        // Does nothing when detached or when the child in the container does not implement
        // ActionHandler.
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

        // Only fills an empty container, so a child restored after recreation is not replaced by a
        // new one.
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container_view, subsFactory.createFragment(channel))
            }.commit()
        }
    }

    override fun onProductSelected(product: SubsProduct) {
       // When getMovie() returns null, let is skipped and the tracker receives null for the movie
       // instead of a mapped value.
       productViewModel.trackContentView(product, getMovie()?.let { MovieMapper.toKotlinMovie(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
