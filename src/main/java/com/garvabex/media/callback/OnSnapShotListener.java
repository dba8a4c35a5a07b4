/*
 * Receives a captured frame as a Bitmap when a snapshot completes.
 */
package com.garvabex.media.callback;

import android.graphics.Bitmap;

public interface OnSnapShotListener {

    void onSnapShot(Bitmap bitmap);

}
