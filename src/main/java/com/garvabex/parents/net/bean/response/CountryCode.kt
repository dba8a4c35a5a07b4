/*
 * Describes one dialling-code entry and checks a phone number string against it, using its regex
 * for a whole-string match when one is set, and otherwise a length rule.
 */
package com.garvabex.parents.net.bean.response

import java.io.Serializable
import java.util.regex.Pattern

data class CountryCode(
    val code: String?,
    val country: String?,
    val name: String?,
    val short: String?,
    val regular : String?
) : Serializable {

    fun isChina(): Boolean {
        return code != null && code == "86"
    }

    fun verify(string: String): Boolean {
        //未配置正则时按长度校验
        if(regular.isNullOrEmpty()){
            return if(isChina()){
                string.length == 11
            }else{
                // Other codes accept 7 to 15 characters, so a length of 6 fails and 15 passes.
                string.length > 6 && string.length < 16
            }
        }else{
            return Pattern.matches(regular, string)
        }
    }
}
