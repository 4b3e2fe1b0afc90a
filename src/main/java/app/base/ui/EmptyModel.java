package app.base.ui;

import app.base.EmptyStateModel;

/**
 * Empty-list row of the followee list; the same icon-and-message row as {@link EmptyStateModel}.
 */
public class EmptyModel extends EmptyStateModel {
}
