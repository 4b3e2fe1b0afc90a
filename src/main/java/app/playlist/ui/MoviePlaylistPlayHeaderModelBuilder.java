/*
 * Builder contract for the movie play header: a summary setter, and a text setter that supplies
 * the model id.
 */
package app.playlist.ui;

import app.playlist2.PlaylistSummary;

public interface MoviePlaylistPlayHeaderModelBuilder {

    MoviePlaylistPlayHeaderModelBuilder summary(PlaylistSummary summary);

    MoviePlaylistPlayHeaderModelBuilder text(CharSequence text);

}
