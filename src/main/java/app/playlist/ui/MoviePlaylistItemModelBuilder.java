/*
 * Empty builder type that MovieEpoxyModel implements, and that withId and withOnClick return.
 */
package app.playlist.ui;

public interface MoviePlaylistItemModelBuilder {}
