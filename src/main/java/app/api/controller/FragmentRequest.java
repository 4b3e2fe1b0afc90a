/*
 * A plain ApiClient bound to a Fragment, or to nothing, with no requests of its own.
 */
package app.api.controller;

import androidx.fragment.app.Fragment;

public class FragmentRequest extends ApiClient {
    public FragmentRequest() {
    }

    public FragmentRequest(Fragment fragment) {
        super(fragment);
    }
}
