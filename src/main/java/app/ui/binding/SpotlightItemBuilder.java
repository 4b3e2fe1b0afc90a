package app.ui.binding;

import app.spotlight.Spotlight;

import x0.a.a.s0;

/**
 * A builder interface for {@link SpotlightModel}
 */
public interface SpotlightItemBuilder {

  /**
   * Each setter returns the builder, so calls can be chained.
   */
  SpotlightItemBuilder setData(Spotlight data);

  SpotlightItemBuilder setListener(s0<SpotlightModel, x0.a.a.j.a> listener);

  SpotlightItemBuilder setSpanSizes(Number... spanSizes);
}
