/*
 * Callback receiving a capture result packaged as an Android Message.
 */
package com.garvabex.impanel;

import android.os.Message;

public interface IMCaptureListener {
    void invokeCaptureWithResultMsg(Message msg);
}
