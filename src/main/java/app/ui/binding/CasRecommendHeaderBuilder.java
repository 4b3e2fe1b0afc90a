package app.ui.binding;

/**
 * A builder interface for {@link CasRecommendHeaderBindingModel}
 */
public interface CasRecommendHeaderBuilder {

  /**
   * Returns the builder, so calls can be chained.
   */
  CasRecommendHeaderBuilder setText(CharSequence text);
}
