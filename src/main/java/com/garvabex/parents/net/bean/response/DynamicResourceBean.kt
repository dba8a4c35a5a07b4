package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.updateDynamicResource; no caller reads a field of it yet.
 */
class DynamicResourceBean
