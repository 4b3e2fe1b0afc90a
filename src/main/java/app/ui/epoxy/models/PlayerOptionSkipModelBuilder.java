/*
 * Declares no methods. SkipOptionModel.setListener returns this type, while onClick returns the
 * model.
 */
package app.ui.epoxy.models;

public interface PlayerOptionSkipModelBuilder {
}
