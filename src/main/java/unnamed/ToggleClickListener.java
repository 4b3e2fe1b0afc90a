/*
 * Handles two click actions chosen by kind. Kind 1 calls startPlayerOrLogin with the target
 * FragmentActivity, and kind 0 sets the live flag to false on the target VideoItemBinding.
 */
package unnamed;

import android.view.View;

import app.databinding2.VideoItemBinding;
import app.fenronor.video.listeners.VideoPlayerHelper;

/**
 * Target's type depends on kind: 1 needs androidx.fragment.app.FragmentActivity and 0 needs VideoItemBinding.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public ToggleClickListener(int kind, Object target) {
        this.kind = kind;this.target = target;

    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            

          case 1:
VideoPlayerHelper.INSTANCE.startPlayerOrLogin(VideoPlayerHelper.INSTANCE, (androidx.fragment.app.FragmentActivity) target);
            break;
          case 0:
((VideoItemBinding) target).setLiveFlag(false);
            break;
          default:
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }       
  }
