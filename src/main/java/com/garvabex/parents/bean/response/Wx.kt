package com.garvabex.parents.bean.response

/**
 * The WeChat Pay part of a payment credential; the order screens read no field of it yet.
 */
class Wx
