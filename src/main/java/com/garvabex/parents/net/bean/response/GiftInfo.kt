package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.getGiftImage; no caller reads a field of it yet.
 */
class GiftInfo
