/*
 * Holds a single TrackUserResponse behind a lazily created singleton, read and written through the
 * PreferenceHelper delegate under the key track_user_info with TrackUserResponse() as its default.
 */
package com.garvabex.parents.net

import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.net.bean.response.TrackUserResponse

class TrackUserManager {

    private var trackUser: TrackUserResponse by PreferenceHelper(
        "track_user_info",
        TrackUserResponse()
    )

    fun saveTrackUserInfo(trackUser: TrackUserResponse) {
        this.trackUser = trackUser
    }

    fun getTrackUserInfo(): TrackUserResponse {
        return trackUser
    }

    fun clearTrackUserInfo() {
        // Clearing stores a fresh default object rather than null, so getTrackUserInfo never
        // returns null.
        trackUser = TrackUserResponse()
    }

    // 单例
    companion object {
        /**
         * SYNCHRONIZED ensures that concurrent first accesses still create only one instance.
         */
        val instance: TrackUserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TrackUserManager()
        }
    }
}
