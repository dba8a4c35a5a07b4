package com.garvabex.parents.net.bean.response

/**
 * @Description: 模块混合信息：模块信息、模块进度、模块作业
 */

class UnitMix(val unitInfo: UnitInfo,
              var unitProgress: UnitProgress,
              val unitUser: UnitUser,
              val userScheduleHomework: UserScheduleHomework?)
