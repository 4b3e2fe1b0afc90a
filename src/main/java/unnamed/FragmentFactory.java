/*
 * Creates search fragments on demand as Kotlin zero-argument functions. The three shared instances
 * fix caseId to the game search page, the search result fragment or the channel search result
 * fragment. Each invoke returns a new fragment, so repeated calls never share an instance.
 */
package unnamed;

import java.util.Objects;

import app.search.game.SearchResultPage;
import app.search.channel.ChannelSearchResultFragment;
import search.result.page.SearchResultFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactory extends Lambda implements Function0 {
    public static final FragmentFactory SEARCH_RESULT_PAGE = new FragmentFactory(0);
    public static final FragmentFactory SEARCH_RESULT = new FragmentFactory(1);
    public static final FragmentFactory CHANNEL_SEARCH_RESULT = new FragmentFactory(2);
    // Selects which fragment this factory creates
    public final int caseId;

    public FragmentFactory(int i) {
        super(0);
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                SearchResultPage.Companion companion = SearchResultPage.Companion;
                // Only checks that the companion is present. The fragment itself is built with its
                // no-argument constructor.
                Objects.requireNonNull(companion);
                return new SearchResultPage();
            case 1:
                SearchResultFragment.Companion companion2 = SearchResultFragment.Companion;
                Objects.requireNonNull(companion2);
                return new SearchResultFragment();
            case 2:
                ChannelSearchResultFragment.Companion companion3 = ChannelSearchResultFragment.Companion;
                Objects.requireNonNull(companion3);
                return new ChannelSearchResultFragment();
            default:
                // Any other caseId throws a NullPointerException.
                throw null;
        }
    }
}
