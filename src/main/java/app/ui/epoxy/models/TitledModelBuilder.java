/*
 * Builder contract for models that accept a title, returning the builder for chaining.
 */
package app.ui.epoxy.models;

public interface TitledModelBuilder {
  TitledModelBuilder setTitle(CharSequence title);
}
