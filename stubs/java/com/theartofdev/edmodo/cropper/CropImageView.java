// Stand-in for android-image-cropper (com.theartofdev.edmodo), which no registry here serves.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
