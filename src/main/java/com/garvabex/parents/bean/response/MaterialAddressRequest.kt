package com.garvabex.parents.bean.response

/**
 * Wraps one non-null address as a single nested value, so callers cannot omit it.
 */
data class MaterialAddressRequest(val materialObjectAddress: MaterialAddressInfo)
