// Stands in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper, not served): the crop view; only its output size options are used.
package com.theartofdev.edmodo.cropper;

/**
 * Unlike the library's view, this class cannot be constructed or laid out; only the enum is
 * usable.
 */
public final class CropImageView {
    private CropImageView() {
    }

    /** How the cropped image is resized to the requested output size. */
    public enum RequestSizeOptions {
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }
}
