/*
 * Lists the chainable calls available on an important notification row, each returning the
 * builder. ImportantNotificationItemModel implements them and returns itself.
 */
package app.shared.lib.base.feature.notification;

import android.view.View;
import app.domain.notification.Notification;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface ImportantNotificationItemModelBuilder {
    ImportantNotificationItemModelBuilder id(long id);

    /**
     * The id overloads differ only in how the caller's key is given; each sets the one model id.
     */
    ImportantNotificationItemModelBuilder id(Number... ids);

    ImportantNotificationItemModelBuilder id(long id1, long id2);

    ImportantNotificationItemModelBuilder id(CharSequence key);

    ImportantNotificationItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ImportantNotificationItemModelBuilder id(CharSequence key, long id);

    ImportantNotificationItemModelBuilder data(Notification data);

    ImportantNotificationItemModelBuilder isLast(Boolean isLast);

    /**
     * Sets the same value as isLast.
     */
    ImportantNotificationItemModelBuilder lastItem(Boolean isLast);

    /**
     * There are two ways to give the click listener; whichever is called last wins.
     */
    ImportantNotificationItemModelBuilder onClick(OnModelClickListener<ImportantNotificationItemModel, DataBindingEpoxyModel.DataBindingHolder> onClick);

    ImportantNotificationItemModelBuilder onClick(View.OnClickListener onClick);

    ImportantNotificationItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
