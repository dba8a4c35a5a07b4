package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.getSerailDetail: the lessons (plans) of one series, in order.
 */
class SeriaClassDetailBean(val planList: List<Plan> = emptyList()) {

    /**
     * One lesson of the series: its video, whether it is open to the user yet and whether the
     * user has learned it (a learned lesson shows its summary).
     */
    class Plan(
        val id: Int = 0,
        val title: String? = null,
        val content: String? = null,
        val videoUrl: String? = null,
        val isLock: Boolean = false,
        val isLearned: Boolean = false
    )
}
