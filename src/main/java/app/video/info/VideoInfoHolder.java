/*
 * Gives user-card callbacks the video info fragment; the unfollow listener reaches the fragment's
 * channel view model through this holder.
 */
package app.video.info;

import app.chat.viewholder.UserCardViewHolder;

public class VideoInfoHolder implements UserCardViewHolder.UserCardListener {
    public final VideoInfoFragment fragment;

    public VideoInfoHolder(VideoInfoFragment fragment) {
        this.fragment = fragment;
    }
}
