package app.base;

/**
 * Builder for LoadingMoreModel. Only the id can be set.
 */
public interface LoadingModelBuilder {
    LoadingModelBuilder setId(CharSequence id);
}
