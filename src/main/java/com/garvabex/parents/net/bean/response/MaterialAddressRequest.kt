/*
 * Wraps exactly one MaterialAddressInfo under the property name materialObjectAddress and adds
 * nothing else.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.MaterialAddressInfo
data class MaterialAddressRequest(val materialObjectAddress: MaterialAddressInfo)
