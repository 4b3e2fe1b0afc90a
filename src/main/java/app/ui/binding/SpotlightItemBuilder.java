/*
 * Declares the chained setters for SpotlightModel; each takes data, a click listener or span sizes
 * and returns the builder for further calls.
 */
package app.ui.binding;

import app.spotlight.Spotlight;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * A builder interface for {@link SpotlightModel}
 */
public interface SpotlightItemBuilder {

  SpotlightItemBuilder setData(Spotlight data);

  SpotlightItemBuilder setListener(OnModelClickListener<SpotlightModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  SpotlightItemBuilder setSpanSizes(Number... spanSizes);
}
