/*
 * Chained setters for the Epoxy model of an empty recommendation cell, each returning the builder.
 */
package app.ui.epoxy.models;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating an EmptyRecommendCellModel. The layout has no variables, so only the id can be set.
 */
public interface EmptyRecommendCellModelBuilder {
    EmptyRecommendCellModelBuilder setTitle(CharSequence title);

    EmptyRecommendCellModelBuilder id(CharSequence key);

    /**
     * Epoxy folds all the keys into one id.
     */
    EmptyRecommendCellModelBuilder id(CharSequence key, CharSequence... otherKeys);
}
