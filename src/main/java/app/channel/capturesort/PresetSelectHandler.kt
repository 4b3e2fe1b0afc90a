package app.channel.capturesort

import app.capture.CapturePeriod
import app.ui.binding.createPeriod

internal class PresetSelectHandler(
    private val binding: ChannelCaptureSortDialog
) : (CapturePeriod.PeriodPreset) -> Unit {

    /**
     * If createPeriod gives null for the preset, or no sort type is set, the current sort type
     * is kept as it is.
     */
    override fun invoke(preset: CapturePeriod.PeriodPreset) = with(binding.sortViewModel) {
        val newPeriod = preset.createPeriod()
        val sortType = sortTypeSource.value
        sortTypeSource.value =
            if (newPeriod != null && sortType != null) sortType.copy(period = newPeriod) else sortType
        sortDoneEvent.value = null
    }
}
