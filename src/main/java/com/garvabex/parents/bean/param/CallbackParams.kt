package com.garvabex.parents.bean.param

//h5页面方法回调参数
data class CallbackParams(
    var id: String = "",
    var method: String = "",
    var scope: String = "",
    var code: Int = 0,
    var data: String = ""
)
