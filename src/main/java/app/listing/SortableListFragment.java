/*
 * List fragment with a selectable sort order kept in a SortItem. The SortItem is restored from
 * saved state or built from the subclass's default index, labels and values. It is saved again in
 * onSaveInstanceState. When the spinner picks a new index, the fragment refreshes unless sorting
 * is deferred, and shows loading.
 */
package app.listing;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public abstract class SortableListFragment extends ListingFragment implements AdapterView.OnItemSelectedListener {
    /**
     * The SortItem must be Serializable, because it is saved and restored through the Bundle under
     * "extra_sort_item".
     */
    public SortItem sortState;

    public abstract String[] getSortLabels();

    public abstract String[] getSortValues();

    public abstract int getDefaultSortIndex();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.sortState = (SortItem) bundle.getSerializable("extra_sort_item");
        }
        // With no saved state, or none stored under the key, a fresh SortItem starts at the
        // subclass's default index.
        if (this.sortState == null) {
            this.sortState = new SortItem(getDefaultSortIndex(), getSortLabels(), getSortValues());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Picking the index that is already selected does nothing, so no reload is triggered.
        if (this.sortState.selected != i) {
            this.sortState.selected = i;
            // When a subclass defers sorting, only the selection and the loading view change here,
            // and no refresh is started.
            if (!isSortDeferred()) {
                canRefresh();
            }
            showLoading();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("extra_sort_item", this.sortState);
    }

    /**
     * Returns false by default, so each change triggers a refresh; subclasses override it to
     * defer.
     */
    public boolean isSortDeferred() {
        return false;
    }
}
