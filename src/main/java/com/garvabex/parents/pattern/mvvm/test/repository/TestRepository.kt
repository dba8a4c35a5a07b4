/*
 * Wraps TestNetwork in one shared repository and passes its list response straight through,
 * leaving room for data handling between the network and the caller.
 */
package com.garvabex.parents.pattern.mvvm.test.repository

import com.garvabex.parents.net.BaseResponse
import com.garvabex.parents.net.bean.response.KnowledgeBean
import com.garvabex.parents.pattern.mvvm.test.net.TestNetwork

class TestRepository private constructor(private val netWork: TestNetwork) {

    companion object {
        @Volatile
        private var INSTANCE: TestRepository? = null

        /**
         * Only the first call's netWork is kept; later arguments are ignored once INSTANCE is set.
         */
        fun getInstance(netWork: TestNetwork): TestRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: TestRepository(netWork).apply {
                    INSTANCE = this
                }
            }
        }
    }

    /**
     * 可进行数据处理等操作 save or any other
     */
    suspend fun getListData(): BaseResponse<KnowledgeBean> = netWork.getList()
}
