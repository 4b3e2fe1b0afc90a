package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The latest broadcasting application; empty when the user never applied.
 */
public class ApplicationsLatestListItem extends ListItem<ApplicationsLatestItem> {
}
