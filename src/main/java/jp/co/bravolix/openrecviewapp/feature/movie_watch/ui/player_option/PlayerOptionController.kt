/*
 * Builds the player options list from one PlayerOptionViewData, which can hold a quality section,
 * a skip-interval section, or both. Each section is a header, its rows and a divider line. Each
 * row's click goes out through PlayerOptionListener. Selection state is read only from the data,
 * so a new selection shows only after new data is set on the controller.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.player_option

import android.content.res.Resources
import app.player.option.PlayerOptionViewData
import app.ui.epoxy.models.HeaderModel as HeaderModel_
import app.ui.epoxy.models.LineModel as LineModel_
import app.ui.epoxy.models.QualityOptionModel as QualityOptionModel_
import app.ui.epoxy.models.QualityToggleModel as QualityToggleModel_
import app.ui.epoxy.models.SkipOptionModel as SkipOptionModel_
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class PlayerOptionController(
    private val resources: Resources,
    private val listener: PlayerOptionListener
) : TypedEpoxyController<PlayerOptionViewData>() {

    private fun buildQualityOption(qualityOption: PlayerOptionViewData.QualityOption) {
        HeaderModel_()
            .id(QUALITY_HEADER)
            .title(qualityOption.title.resolve(resources))
            .addTo(this)

        // The low-latency toggle appears only when the stream supports it. A switch change reports
        // the new checked state, and a tap on the row sends the opposite of the model's current
        // isLowLatency.
        if (qualityOption.isSupportedUll) {
            QualityToggleModel_()
                .id(QUALITY_ULL)
                .isLowLatency(qualityOption.isLowLatency)
                .isUllAvailable(qualityOption.isUllAvailable)
                .description(qualityOption.description?.resolve(resources))
                .onCheckedChange { _, _, _, isChecked, _ ->
                    listener.onSwitchChanged(isChecked)
                }
                .onClick { model, _, _, _ ->
                    listener.onSwitchChanged(!model.isLowLatency())
                }
                .addTo(this)
        }

        // Row ids are the prefix plus the list index, for example "quality0" and "quality1", so
        // ids stay unique within this list. A row is marked selected when its bitrate equals
        // selectedBitrate.
        qualityOption.qualities
            .forEachIndexed { index, quality ->
                QualityOptionModel_()
                    .id(QUALITY + index)
                    .quality(quality)
                    .isSelected(qualityOption.selectedBitrate == quality.bitrate)
                    .onClick { model, _, _, _ ->
                        listener.onQualitySelected(model.quality().bitrate)
                    }
                    .addTo(this)
            }
    }

    private fun buildSkipOption(skipOption: PlayerOptionViewData.SkipOption) {
        // The header title is the interval label and the seek-swipe tip, joined by a newline into
        // two lines.
        val size = resources.getString(R.string.skip_interval)
        val text = resources.getString(R.string.tip_seek_swipe)
        HeaderModel_()
            .id(SKIP_HEADER)
            .title("$size\n$text")
            .addTo(this)

        skipOption.intervals
            .forEachIndexed { index, interval ->
                SkipOptionModel_()
                    .id(SKIP + index)
                    .interval(interval)
                    .isSelected(skipOption.selectedInterval == interval)
                    .onClick { model, _, _, _ ->
                        listener.onSkipIntervalSelected(model.interval())
                    }
                    .addTo(this)
            }
    }

    private fun buildLine(id: String, isVisible: Boolean) {
        LineModel_()
            .id(id)
            .visible(isVisible)
            .addTo(this)
    }

    /**
     * Null data leaves the list empty.
     */
    override fun buildModels(data: PlayerOptionViewData?) {
        data ?: return

        // The quality divider is visible only when a skip section follows it. The skip divider is
        // always added but hidden, since nothing comes after it.
        data.qualityOption
            ?.let {
                buildQualityOption(it)
                buildLine(QUALITY_LINE, data.skipOption != null)
            }

        data.skipOption
            ?.let {
                buildSkipOption(it)
                buildLine(SKIP_LINE, false)
            }
    }

    interface PlayerOptionListener {
        fun onQualitySelected(bitrate: Long?)
        fun onSwitchChanged(isChecked: Boolean)
        fun onSkipIntervalSelected(interval: Int)
    }

    /**
     * These are fixed model ids, and QUALITY and SKIP are also prefixes for the indexed rows.
     */
    companion object {
        private const val QUALITY_HEADER = "quality_header"
        private const val QUALITY = "quality"
        private const val QUALITY_ULL = "quality_ull"
        private const val QUALITY_LINE = "quality_line"
        private const val SKIP_HEADER = "skip_header"
        private const val SKIP = "skip"
        private const val SKIP_LINE = "skip_line"
    }
}
