package app.usecase.general

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.data.repository.RangeLimits
import app.domain.settings.CountHolder

class ChannelDisplayState(
    private val repository: RangeLimits
) : CountHolder {
    // The mode flag decides which of the two stored values is read and written.
    private val modeEnabled = MutableLiveData(true)
    /**
     * Both values are seeded from the repository once at construction; later repository changes
     * made elsewhere are not reflected.
     */
    private val primaryValue = MutableLiveData(repository.getMinValue())
    private val secondaryValue = MutableLiveData(repository.getMaxValue())
    override fun setCount(count: Int) {
        // A null mode value counts as off, so the max side is written.
        if (modeEnabled.value == true) {
            repository.setMinValue(count)
            primaryValue.value = count
        } else {
            repository.setMaxValue(count)
            secondaryValue.value = count
        }
    }

    /**
     * Each call builds a new switchMap LiveData, so observers should hold one instance rather than
     * calling this again.
     */
    override fun getCount(): LiveData<Int> =
        Transformations.switchMap(modeEnabled) { on ->
            if (on) primaryValue else secondaryValue
        }

    override fun setVisible(visible: Boolean) {
        modeEnabled.value = visible
    }
}
