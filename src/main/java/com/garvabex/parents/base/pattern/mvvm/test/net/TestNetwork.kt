/*
 * Provides the mock list request as a suspend call, using the apiService inherited from
 * BaseNetwork, and hands out one shared TestNetwork created lazily on first request.
 */
package com.garvabex.parents.base.pattern.mvvm.test.net

import com.garvabex.parents.api.ApiService
import com.garvabex.parents.base.BaseResponse
import com.garvabex.parents.pattern.mvvm.BaseNetwork
import com.garvabex.parents.net.bean.response.KnowledgeBean

class TestNetwork : BaseNetwork() {
    suspend fun getList(): BaseResponse<KnowledgeBean> {
        return apiService.testMock()
    }

    companion object {
        @Volatile
        private var netWork: TestNetwork? = null

        fun getInstance(): TestNetwork {
            var tempInstance = netWork
            if (tempInstance != null) return tempInstance
            // Under the companion lock the field is read again, so two threads that both saw null
            // still create only one instance; @Volatile lets the unlocked fast path see that
            // stored instance.
            synchronized(this) {
                tempInstance = netWork
                if (tempInstance == null) {
                    tempInstance = TestNetwork()
                    netWork = tempInstance
                    return tempInstance!!
                }
                return tempInstance!!
            }
        }
    }
}
