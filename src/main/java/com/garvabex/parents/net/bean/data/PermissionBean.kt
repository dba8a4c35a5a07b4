/*
 * Holds a permission title and description, each with a default.
 */
package com.garvabex.parents.net.bean.data

data class PermissionBean(val title:String = "", val desc:String = "")
