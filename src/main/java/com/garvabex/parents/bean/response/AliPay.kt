package com.garvabex.parents.bean.response

/**
 * The Alipay part of a payment credential; the order screens read no field of it yet.
 */
class AliPay
