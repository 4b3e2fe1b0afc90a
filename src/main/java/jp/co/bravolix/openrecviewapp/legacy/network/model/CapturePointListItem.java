package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * Model item for Capture point item list
 */
public class CapturePointListItem extends ListItem<CapturePointItem> {

}
