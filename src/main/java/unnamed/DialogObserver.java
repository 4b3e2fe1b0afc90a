/*
 * LiveData observer for a player option fragment that ignores the emitted value. Variant 0
 * forwards a retry to the fragment's listener, and variant 1 dismisses the fragment.
 */
package unnamed;

import app.player.option.PlayerOptionFragment;

public final class DialogObserver<T> implements androidx.lifecycle.Observer {
    public final int variant;
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        int i = this.variant;
        if (i == 0) {
            PlayerOptionFragment fragment = (PlayerOptionFragment) this.owner;
            PlayerOptionFragment.Listener listener = fragment.getListener();
            // When the fragment has no listener set, the retry signal is dropped without error.
            if (listener != null) {
                listener.onRetry();
            }
        } else if (i == 1) {
            ((PlayerOptionFragment) this.owner).dismiss();
        } else {
            // Any variant other than 0 or 1 throws.
            throw null;
        }
    }

    public DialogObserver(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
