/*
 * Three addCarousel overloads turn different padding arguments into one Carousel.Padding and hand
 * it, together with the models and an optional on-screen count, to addCarouselModel. That function
 * builds a CarouselRecyclerViewModel and adds it to the controller.
 */
package app.ui.binding

import android.content.res.Resources
import app.ui.discover.CarouselRecyclerViewModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import jp.co.bravolix.openrecviewapp.R

/**
 * Adds the cells as one horizontally scrolling row that spans the whole grid. The horizontal
 * padding, by default the content margin, is kept at both ends and between the cells; spanCount,
 * when given, is how many cells fit on screen (a fraction shows part of the next one).
 */
fun EpoxyController.addCarousel(
    id: String,
    cells: List<EpoxyModel<*>>,
    res: Resources,
    topPadding: Int = 0,
    bottomPadding: Int = 0,
    horizontalPadding: Int = res.getDimension(R.dimen.default_content_margin).toInt(),
    spanCount: Float? = null,
) {
    // Padding takes left, top, right, bottom and item spacing in that order, so horizontalPadding
    // fills both sides and the gaps: with 16 it gives 16 at each end and 16 between the cells.
    addCarouselModel(
        id,
        cells,
        Carousel.Padding(horizontalPadding, topPadding, horizontalPadding, bottomPadding, horizontalPadding),
        spanCount
    )
}

/**
 * Adds the models as one horizontally scrolling row with numViewsToShowOnScreen of them on screen.
 * paddingStart is kept at both ends and between the models, paddingTop above and below them.
 */
fun EpoxyController.addCarousel(
    id: String,
    models: List<EpoxyModel<*>>,
    resources: Resources,
    paddingStart: Int,
    paddingTop: Int,
    numViewsToShowOnScreen: Float,
) {
    // paddingTop is used for the bottom as well, so the row gets equal space above and below.
    addCarouselModel(
        id,
        models,
        Carousel.Padding(paddingStart, paddingTop, paddingStart, paddingTop, paddingStart),
        numViewsToShowOnScreen
    )
}

/**
 * Adds the models as one horizontally scrolling row with firstSpace before the first and after the
 * last model and spacing between them.
 */
fun EpoxyController.addCarousel(
    id: String,
    models: List<EpoxyModel<*>>,
    resources: Resources,
    firstSpace: Int,
    spacing: Int,
) {
    // No vertical padding; firstSpace frames both ends, while spacing, which may differ, sets only
    // the gaps between models.
    addCarouselModel(id, models, Carousel.Padding(firstSpace, 0, firstSpace, 0, spacing), null)
}

private fun EpoxyController.addCarouselModel(
    id: String,
    models: List<EpoxyModel<*>>,
    padding: Carousel.Padding,
    numViewsToShowOnScreen: Float?,
) {
    CarouselRecyclerViewModel().also { model ->
        model.id(id)
        model.setModels(models)
        model.setPadding(padding)
        // Left unset when null, so the carousel keeps its own default for how many views it shows.
        numViewsToShowOnScreen?.let { model.setNumViewsToShowOnScreen(it) }
    }.addTo(this)
}
