/*
 * Compound view that inflates the loading layout straight into this ConstraintLayout when it is
 * constructed, so declaring the tag in XML is enough to show it.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.bravolix.openrecviewapp.R

class LoadingView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {
    init {
        View.inflate(context, R.layout.loading, this)
    }
}
