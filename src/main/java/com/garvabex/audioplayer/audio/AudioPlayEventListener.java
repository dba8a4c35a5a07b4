/*
 * Marker interface with no methods, shared by the playback callback types.
 */
package com.garvabex.audioplayer.audio;

public interface AudioPlayEventListener {



}
