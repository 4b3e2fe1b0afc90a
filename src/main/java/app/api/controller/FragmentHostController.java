/*
 * An ApiClient bound to a Fragment, adding nothing to the base.
 */
package app.api.controller;

import androidx.fragment.app.Fragment;

public class FragmentHostController extends ApiClient {

    public FragmentHostController(Fragment fragment) {
        super(fragment);
    }

}
