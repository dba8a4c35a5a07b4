/*
 * Item record with its teacher details, usable as both ICommon and Serializable.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.TeacherInfo
import java.io.Serializable

data class PurchaseBean(
    val description: String,
    val icon: String,
    val id: Int,
    val name: String,
    val teacherInfo: TeacherInfo,
    val type: String,
    override val itemType: Int = 0

) :ICommon, Serializable
