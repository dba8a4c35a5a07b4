/*
 * Events a ViewModel sends to its activity; Error carries request type, message, code and raw
 * response.
 */
package com.garvabex.parents.pattern.mvvm

sealed class UIState {
    class ShowLoading : UIState()
    class DismissLoading : UIState()
    data class Toast(val msg: String = "") : UIState()
    data class Error(val netType: Int = 0, val errMsg: String = "", val errCode: Int, val response: String = "") : UIState()
}
