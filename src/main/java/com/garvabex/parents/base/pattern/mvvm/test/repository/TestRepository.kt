/*
 * Repository layer that forwards the list request to TestNetwork and is itself kept as one shared,
 * lazily created instance.
 */
package com.garvabex.parents.base.pattern.mvvm.test.repository

import com.garvabex.parents.base.BaseResponse
import com.garvabex.parents.base.pattern.mvvm.test.net.TestNetwork
import com.garvabex.parents.net.bean.response.KnowledgeBean

class TestRepository private constructor(private val netWork: TestNetwork) {


    suspend fun getListData(): BaseResponse<KnowledgeBean>{
        return netWork.getList()
    }

    companion object {
        @Volatile
        private var INSTANCE: TestRepository? = null

        /**
         * Only the first call uses its netWork argument to build the repository; every later call
         * returns the existing instance and ignores the network it passes.
         */
        fun getInstance(netWork: TestNetwork): TestRepository {
            var tempInstance = INSTANCE
            if (tempInstance != null) return tempInstance
            synchronized(this) {
                tempInstance = INSTANCE
                if (tempInstance == null) {
                    tempInstance = TestRepository(netWork)
                    INSTANCE = tempInstance
                }
                return tempInstance!!
            }
        }
    }
}
