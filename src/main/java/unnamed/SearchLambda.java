/*
 * Runs one SearchActivity action chosen by caseId, and each action returns Unit. Case 0 shows
 * search candidates, case 1 clears the query and then shows candidates, and case 2 starts speech
 * input.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import app.discover.search.SearchViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchLambda extends Lambda implements Function0 {
    // Selects which search action this lambda performs
    public final int caseId;
    public final Object target;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                SearchActivity activity = (SearchActivity) this.target;
                // LiveData.setValue throws when called off the main thread, so these lambdas must
                // be invoked there.
                activity.getViewModel().getShowCandidate().setValue(Boolean.TRUE);
                return unit;
            case 1:
                SearchActivity searchActivity = (SearchActivity) this.target;
                SearchViewModel viewModel = searchActivity.getViewModel();
                // The query is emptied first, so by the time the candidate flag changes, the query
                // already holds an empty string.
                viewModel.getQueryLiveData().setValue("");
                viewModel.getShowCandidate().setValue(Boolean.TRUE);
                return unit;
            case 2:
                ActivityResultLauncher<Unit> speechLauncher = ((SearchActivity) this.target).getSpeechLauncher();
                Intrinsics.checkNotNullParameter(speechLauncher, "$this$launch");
                // Launches with no input and no launch options.
                speechLauncher.launch(null, null);
                return unit;
            default:
                // Any caseId outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }

    public SearchLambda(int i, Object obj) {
        super(0);
        this.caseId = i;
        this.target = obj;
    }
}
