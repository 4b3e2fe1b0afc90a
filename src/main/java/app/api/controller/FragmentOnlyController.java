/*
 * Binds an ApiClient to a Fragment through the base constructor only.
 */
package app.api.controller;

import androidx.fragment.app.Fragment;

public class FragmentOnlyController extends ApiClient {

    public FragmentOnlyController(Fragment fragment) {
        super(fragment);
    }

}
