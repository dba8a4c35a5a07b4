package com.garvabex.webpay

import java.util.concurrent.Executors

/**
 * Stands in for the billing service's class lookup behind the pay pages: no purchase is ever
 * made here, so every user answers with no class (classId 0, unpaid). The answer comes on a
 * worker thread, as the pay pages expect.
 */
object ClassIdHelper {

    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun requestClassId(userId: String, url: String, callBack: CallBack) {
        executor.execute {
            callBack.onClassIdResult(Data(userId.toIntOrNull() ?: 0, 0))
        }
    }
}
