package com.garvabex.parents.net.bean.response

/**
 * One entry of ApiService.getWhiteList; the white-list check only asks whether the list has one.
 */
class WhieUser
