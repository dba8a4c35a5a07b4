/*
 * Carries an update notice as two required strings: its title and its content.
 */
package com.garvabex.parents.bean.response

data class UpdateDesc(val content:String
,val title:String)
