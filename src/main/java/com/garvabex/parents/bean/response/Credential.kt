package com.garvabex.parents.bean.response

/**
 * @description 凭证
 **/

data class Credential(val `object`: String, val wx: Wx, val alipay: AliPay)
