/*
 * An ApiClient built from a Fragment, with nothing added.
 */
package app.api.controller;

import androidx.fragment.app.Fragment;

public class FragmentPresenter extends ApiClient {
    public FragmentPresenter(Fragment fragment) {
        super(fragment);
    }
}
