/*
 * Loads a knowledge list for the UI. Each getList call registers a canned JSON payload with
 * MockNetworkInterceptor, then runs the repository request as a flow inside launchUi. Loading,
 * toast and error states are posted through defUI.callUI. The result, or null on failure, goes
 * into one listData holder, which getList returns at once, before the request finishes.
 */
package com.garvabex.parents.base.pattern.mvvm.test.vm

import androidx.lifecycle.MutableLiveData
import com.garvabex.parents.pattern.mvvm.BaseViewModel
import com.garvabex.parents.pattern.mvvm.UIState
import com.garvabex.parents.base.pattern.mvvm.test.net.TestNetwork
import com.garvabex.parents.base.pattern.mvvm.test.repository.TestRepository
import com.garvabex.parents.net.bean.response.KnowledgeBean
import com.garvabex.parents.mock.MockNetworkInterceptor
import com.garvabex.parents.net.exception.ApiException
import com.garvabex.parents.net.exception.ExceptionCheckUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class TestViewModel:BaseViewModel(){
    /**
     * Created on first access, so TestRepository.getInstance is not called until getList first
     * runs.
     */
    private val testRepository:TestRepository by lazy {
        TestRepository.getInstance(TestNetwork.getInstance())
    }
    /**
     * JSON body handed to the mock: a page object whose errCode is -1 and whose list holds seven
     * article entries.
     */
    private val data = "{\"errCode\":-1,\"errMsg\":\"success\",\"msg\":null,\"data\":{\"pageNum\":0,\"current\":1,\"pageSize\":1024,\"total\":7,\"list\":[{\"pointStatus\":0,\"id\":20,\"articleAuthor\":\"示例作者\",\"articleTitle\":\"武亦姝进清华、广西状元730分：高分高能的“学霸”身上，都有哪些特质？\",\"articleCover\":\"//cdn.example/parentApp/homePageInfo/1606215305247.png\",\"realPoint\":3,\"realBrowse\":28,\"userLayered\":\"默认\",\"isFirst\":1,\"articleType\":\"PARENTCHILD\",\"content\":null,\"utime\":null},{\"pointStatus\":0,\"id\":19,\"articleAuthor\":\"示例机构\",\"articleTitle\":\"央视点赞少儿编程！论少儿编程对学习的重要性\",\"articleCover\":\"//cdn.example/parentApp/homePageInfo/1606208548744.png\",\"realPoint\":1000,\"realBrowse\":1043,\"userLayered\":\"默认\",\"isFirst\":1,\"articleType\":\"PARENTCHILD\",\"content\":null,\"utime\":null},{\"pointStatus\":0,\"id\":18,\"articleAuthor\":\"示例用户\",\"articleTitle\":\"小小年纪如何养成独立自律？创造小子的编程之旅\",\"articleCover\":\"//cdn.example/parentApp/homePageInfo/1606129208409.jpg\",\"realPoint\":19,\"realBrowse\":62,\"userLayered\":\"默认\",\"isFirst\":0,\"articleType\":\"PARENTCHILD\",\"content\":null,\"utime\":null},{\"pointStatus\":0,\"id\":14,\"articleAuthor\":\"一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十\",\"articleTitle\":\"一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十\",\"articleCover\":\"//cdn.example/parentApp/homePageInfo/1605941792889.png\",\"realPoint\":123313,\"realBrowse\":124161,\"userLayered\":\"默认\",\"isFirst\":0,\"articleType\":\"PARENTCHILD\",\"content\":null,\"utime\":null},{\"pointStatus\":0,\"id\":16,\"articleAuthor\":\"中国青年网\",\"articleTitle\":\"直播带货乱象调查：究竟谁在浑水摸鱼？\",\"articleCover\":\"//cdn.example/parentApp/homePageInfo/1605941819700.png\",\"realPoint\":125324,\"realBrowse\":101076,\"userLayered\":\"默认\",\"isFirst\":0,\"articleType\":\"PARENTCHILD\",\"content\":null,\"utime\":null},{\"pointStatus\":0,\"id\":17,\"articleAuthor\":\"中国青年网\",\"articleTitle\":\"全国人口普查登记 “大国点名”，你喊“到”了吗？\",\"articleCover\":\"//cdn.example/parentApp/homePageInfo/1605941854782.png\",\"realPoint\":20,\"realBrowse\":86,\"userLayered\":\"默认\",\"isFirst\":0,\"articleType\":\"PARENTCHILD\",\"content\":null,\"utime\":null},{\"pointStatus\":0,\"id\":3,\"articleAuthor\":\"阿升级换代嘎开始计划的嘎几乎是给发精华素的功夫就啊说的废话\",\"articleTitle\":\"卢卡斯金德拉克就收到啦快就收到啦快睡觉的\",\"articleCover\":\"//cdn.example/parentApp/homePageInfo/1605944433415.png\",\"realPoint\":0,\"realBrowse\":6,\"userLayered\":\"string\",\"isFirst\":0,\"articleType\":\"PARENTCHILD\",\"content\":null,\"utime\":null}]}}"
    /**
     * One holder shared by every getList call, so repeated calls all update and return the same
     * LiveData.
     */
    private val listData = MutableLiveData<KnowledgeBean?>()
    fun getList():MutableLiveData<KnowledgeBean?>{
        // serve the canned response above for the mock endpoint
        MockNetworkInterceptor.mock("/localhost_mock/testMockdata", data,200,2000L)
        launchUi {
            launchFlow {
                testRepository.getListData()
            }.onStart {
                // onStart sits upstream of flowOn(Dispatchers.Main), so this step and the request
                // both run on the main thread, where setting LiveData.value is allowed.
                defUI.callUI.value = UIState.ShowLoading()
            }.flowOn(Dispatchers.Main)
                .onCompletion {
                    // Placed before catch, so it also runs when the request fails; loading is
                    // dismissed before the toast and error states are posted.
                    defUI.callUI.value = UIState.DismissLoading()
                }.catch {
                // The exception is mapped to a message (first) and a code (second). The toast
                // always uses that message, but the Error state uses the pair only when the
                // exception is not an ApiException.
                val pair = ExceptionCheckUtil.exceptionCheck(it)
                defUI.callUI.value = UIState.Toast(pair.first)
                if (it is ApiException){
                    defUI.callUI.value = UIState.Error(erMsg = it.erMsg,errCode = it.errCode,response = it.response)
                }else{
                    defUI.callUI.value = UIState.Error(erMsg = pair.first,errCode = pair.second)
                }
                // Clears the list on failure so observers do not keep showing the previous result.
                listData.value = null
            }.collect {
                listData.value = it.data()
            }
        }
        // Returned right after the coroutine is launched; observers get the loaded value, or null
        // on failure, later.
        return listData
    }
}
