/*
 * Setters that LineModel implements; each returns the builder for chaining.
 */
package app.ui.epoxy.models;

public interface PlayerOptionLineModelBuilder {
    
    PlayerOptionLineModelBuilder setVisible(Boolean isVisibleLine);
    
    PlayerOptionLineModelBuilder setTitle(CharSequence title);
}
