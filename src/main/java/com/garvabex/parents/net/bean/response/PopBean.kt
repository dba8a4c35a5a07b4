/*
 * Popup config with show window, URLs and thumbnail; only id (0) and count_down (5) have defaults.
 */
package com.garvabex.parents.net.bean.response
data class PopBean(val id:Int = 0,
                   val showAppType: Int, val popupType: String, val thumbnail: String, val androidUrl: String,
                   val noAppUrl: String, val showBegin: String, val showEnd: String,val dataTitle:String,
                   val timeDimension:String,val showTimeDimension:String, val count_down: Int = 5)
