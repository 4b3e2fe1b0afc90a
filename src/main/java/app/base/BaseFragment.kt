/*
 * Fragment base that adds an onViewDestroyed hook run from onDestroyView and filters permission
 * results by request code.
 */
package app.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 0 is kept here and not passed to super; any other code goes to super
        // unchanged.
        when (requestCode) {
            0 -> {
                if (grantResults.isNotEmpty()) {
                    grantResults[0]
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    open fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }
}
