package com.garvabex.parents.net.bean.event

/**
 * 商城 AB 实验结果已更新，携带实验 ID（CustomApplication.shopABTestId）
 */
class ShopABTestEvent(val testId: Int)
