/*
 * Runs the repository list request as a flow, posting loading and error UI states to defUI and
 * putting the response data, or null on failure, in listData.
 */
package com.garvabex.parents.pattern.mvvm.test.vm

import com.garvabex.parents.net.exception.ApiException
import com.garvabex.parents.net.exception.ExceptionCheckUtil
import com.garvabex.parents.pattern.mvvm.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun TestViewModel.getListFlow() {
    launchFlow { testRepository.getListData() }
        .onStart {
            defUI.callUI.value = UIState.ShowLoading()
        }
        .flowOn(Dispatchers.Main)
        .onCompletion {
            defUI.callUI.value = UIState.DismissLoading()
        }
        .catch {
            val pair = ExceptionCheckUtil.exceptionCheck(it)
            defUI.callUI.value = UIState.Toast(pair.first)
            if (it is ApiException) {
                defUI.callUI.value =
                    UIState.Error(0, it.erMsg, it.errCode, it.response)
            } else {
                defUI.callUI.value =
                    UIState.Error(0, pair.first, pair.second, null)
            }
            listData.value = null
        }
        .collect {
            listData.value = it.data()
        }
}
