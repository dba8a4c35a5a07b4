package com.garvabex.parents.net.bean.response

/**
 * The units of one Morton level (ApiService.getMortonChapter).
 */
data class MortonChapterInfoBean(
    val levelId: Int,
    val userLevelUnitItems: List<LevelUnitItem>
) {
    /**
     * Gives every unit the id of its level, which the unit page needs.
     */
    fun setLevelUnitId() {
        userLevelUnitItems.forEach { it.levelId = levelId }
    }
}
