package com.garvabex.parents.net.bean.request
/**
 * Has no properties, so instances hold no data and compare by identity.
 */
class Extra
