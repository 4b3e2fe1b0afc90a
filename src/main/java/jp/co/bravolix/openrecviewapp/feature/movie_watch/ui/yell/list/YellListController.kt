/*
 * Turns a resource of yell products plus an optional channel into Epoxy rows. A null resource
 * builds nothing. If there is no value yet it shows a full-screen loader. A failed resource shows
 * an error row whose retry calls the listener's start(). Otherwise there is one row per product.
 * Row taps and retries both go back through the one YellListener, so the host supplies both the
 * product list and the channel through this controller's two-argument data.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.yell.list

import android.view.View
import app.ui.epoxy.models.YellItemModel
import app.ui.epoxy.models.yellItemModel
import app.channel.model.Channel
import app.domain.resource.Resource
import app.yell.model.YellProduct
import app.base.addLoadingFull
import app.base.errorState
import e.a.a.a.b.a.binding.Startable
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.Typed2EpoxyController

class YellListController(
    val listener: YellListener
) : Typed2EpoxyController<Resource<List<YellProduct>>?, Channel?>() {

    init {
        // With duplicate filtering on, a model whose id repeats an earlier one in the same build
        // is dropped instead of stopping the build.
        setFilterDuplicates(true)
    }

    private fun buildYellItem(yells: List<YellProduct>, channel: Channel?) {
        yells.forEach { yell ->
            yellItemModel {
                // The product id keys the row, so two products with the same id end up as a single
                // row.
                id(yell.id.toString())
                yell(yell)
                channel(channel)
                // The handler reports the product bound to the tapped model, through the
                // controller's listener.
                onClick(YellItemClickHandler(yell, this@YellListController, channel))
            }
        }

    }

    /**
     * The loading case is checked before failure. A resource that is still loading but already
     * holds a value therefore falls to the last branch and keeps its rows. A failed resource shows
     * the error row even if a value is present.
     */
    override fun buildModels(data1: Resource<List<YellProduct>>?, data2: Channel?) {
        data1?.let { resource ->
            val l = listener
            when {
                resource.isLoadingWithoutValue() -> {
                    addLoadingFull(this)
                }
                resource.isFailed() -> {
                    errorState {
                        id("error")
                        onRetryClick(YellRetryClickListener(l))
                        // Returning the full span count makes the error row as wide as the grid.
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    }
                }
                else -> {
                    // A null value in this branch builds no rows, so the list is blank rather than
                    // an error.
                    resource.value?.let {
                        buildYellItem(it, data2)
                    }
                }
            }
        }
    }

    /**
     * Extending Startable lets the same object act as the retry target through start().
     */
    interface YellListener : Startable {
        fun onYellClicked(yell: YellProduct)
    }

    private class YellItemClickHandler(
        yell: YellProduct,
        private val controller: YellListController,
        channel: Channel?
    ) : OnModelClickListener<YellItemModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(
            model: YellItemModel,
            view: DataBindingEpoxyModel.DataBindingHolder,
            v: View?,
            t: Int
        ) {
            controller.listener.onYellClicked(model.yell())
        }
    }

    class YellRetryClickListener(private val startable: Startable) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A retry restarts the loading that the listener drives, which should publish a new
            // resource to this controller.
            startable.start()
        }
    }
}
