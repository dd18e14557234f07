// Stand-in for com.theartofdev.edmodo:android-image-cropper (com.theartofdev.edmodo.cropper.CropImageView),
// which no registry here serves. The app uses only its Guidelines setting; the stand-in crop has no view.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {}

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
