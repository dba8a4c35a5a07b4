/*
 * Receives outgoing text, image-path and audio-with-duration messages.
 */
package com.garvabex.impanel;

import android.net.Uri;

public interface IMMsgSendListener {
    void onTxtMsgSend(String content);
    void onImgMsgSend(String path);
    void onAudioMsgSend(Uri path, long duration);
}
