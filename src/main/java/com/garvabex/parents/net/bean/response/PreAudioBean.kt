package com.garvabex.parents.net.bean.response

/**
 * One preset voice of ApiService.getPreVoices; PreAudioInfos keeps the list but reads no field
 * of it yet.
 */
class PreAudioBean
