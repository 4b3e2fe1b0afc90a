package e.a.a.a.b.a.binding

import android.view.View

// Disables the view for 500 ms after each click so repeated taps are ignored.
class DebouncedClickListener(
    private val view: View,
    private val delegate: View.OnClickListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isEnabled = false
        // With no handler (view not attached) the view is never re-enabled.
        view.handler?.postDelayed({
            view.isEnabled = true
        }, 500L)
        // The delegate receives the guarded view, not the argument v.
        delegate.onClick(view)
    }
}
