/*
 * Holds the current preview audio list in shared state; it is null until assigned.
 */
package com.garvabex.parents.commondata

import com.garvabex.parents.net.bean.response.PreAudioBean

/**
 * @描述 预习译文
 */
class PreAudioInfos {
    companion object {
        var currentPreAudios:List<PreAudioBean>?= null
    }
}
