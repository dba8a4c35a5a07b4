// Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes:PhotoView), which no public registry
// serves. x and y are the tap position within the shown image, from 0 to 1.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
