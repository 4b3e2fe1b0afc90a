package app.ui.epoxy.models;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface TextListBuilder {

    /**
     * Calling with no descriptions passes an empty array, not null.
     */
    TextListBuilder setLabels(CharSequence title, CharSequence... description);
}
