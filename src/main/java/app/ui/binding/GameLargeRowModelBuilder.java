/*
 * Declares no methods; TagCell implements it and returns it from its setters.
 */
package app.ui.binding;

public interface GameLargeRowModelBuilder {
}
