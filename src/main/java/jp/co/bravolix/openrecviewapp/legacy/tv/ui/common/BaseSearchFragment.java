package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import androidx.leanback.app.SearchFragment;

/**
 * Base of the TV search screen: leanback's search fragment (search bar with voice input and the
 * rows of results given by the subclass as SearchResultProvider).
 */
public class BaseSearchFragment extends SearchFragment {
}
