package app.playlist.ui;

/**
 * Has no members. It is the return type of onClick in PlaylistSummaryCellBindingModel.
 */
public interface PlaylistSummaryCellBuilder {

}
