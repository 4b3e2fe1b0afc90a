/*
 * Declares the chained setters for an Epoxy data-binding row that shows a search candidate; each
 * one returns the builder so calls can be strung together.
 */
package app.ui.binding;

import app.search.SearchCandidate;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a SearchCandidateBindingModel. onClick sets onClickListener, onRemoveClick sets
 * onClickDeleteListener and removable sets visibleClear.
 */
public interface SearchCandidateBindingModelBuilder {
    /**
     * Epoxy combines the key and any further keys into one id, so rows built from the same keys
     * match across rebuilds.
     */
    SearchCandidateBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SearchCandidateBindingModelBuilder data(SearchCandidate data);

    SearchCandidateBindingModelBuilder onClick(OnModelClickListener<SearchCandidateBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    SearchCandidateBindingModelBuilder onRemoveClick(OnModelClickListener<SearchCandidateBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    SearchCandidateBindingModelBuilder removable(Boolean visibleClear);
}
