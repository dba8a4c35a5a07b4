/*
 * Holds one lazily created TestNetwork and forwards list requests to the inherited apiService mock
 * endpoint.
 */
package com.garvabex.parents.pattern.mvvm.test.net

import com.garvabex.parents.net.BaseResponse
import com.garvabex.parents.net.bean.response.KnowledgeBean
import com.garvabex.parents.pattern.mvvm.BaseNetwork

class TestNetwork : BaseNetwork( ) {

    companion object {
        @Volatile
        private var netWork: TestNetwork? = null

        fun getInstance(): TestNetwork {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            return netWork ?: synchronized(this) {
                netWork ?: TestNetwork().apply {
                    netWork = this
                }
            }
        }
    }

    suspend fun getList(): BaseResponse<KnowledgeBean> = apiService.testMock()
}
