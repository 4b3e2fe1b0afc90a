/*
 * Implements ChapterAdapter.Callback and holds the VideoHost it was built with; VideoHost declares
 * no members.
 */
package app.video.controls;

import movie.watch.chapter.ui.ChapterAdapter;

public final class VideoControlsHolder implements ChapterAdapter.Callback {

    public final VideoHost host;

    public VideoControlsHolder(VideoHost host, int id) {
        this.host = host;
    }

    public interface VideoHost {
    }
}
