/*
 * Lists the chainable calls available on a notification row, each returning the builder so the
 * Kotlin lambda can keep configuring it. NormalNotificationItemModel implements them.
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
public interface NormalNotificationItemModelBuilder {
    NormalNotificationItemModelBuilder id(long id);

    /**
     * Every id form ends in a single model id; the forms differ only in how the parts are passed.
     */
    NormalNotificationItemModelBuilder id(Number... ids);

    NormalNotificationItemModelBuilder id(long id1, long id2);

    NormalNotificationItemModelBuilder id(CharSequence key);

    NormalNotificationItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    NormalNotificationItemModelBuilder id(CharSequence key, long id);

    NormalNotificationItemModelBuilder data(Notification data);

    /**
     * Takes a model-aware listener or a plain one; the later call replaces the earlier.
     */
    NormalNotificationItemModelBuilder onClick(OnModelClickListener<NormalNotificationItemModel, DataBindingEpoxyModel.DataBindingHolder> onClick);

    NormalNotificationItemModelBuilder onClick(View.OnClickListener onClick);

    NormalNotificationItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
