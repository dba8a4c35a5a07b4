/*
 * Copies the route extras of a CourseInfoActivity's own intent into its fields when ARouter
 * injects it. inject casts the target, so it works only for a CourseInfoActivity.
 */
package com.garvabex.parents.module.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired".
public class `CourseInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CourseInfoActivity
    // A missing extra keeps the field's current value.
    substitute.orderNumber = substitute.intent.getStringExtra("orderNumber") ?: substitute.orderNumber
    substitute.courseName = substitute.intent.getStringExtra("courseName") ?: substitute.courseName
    // This field is overwritten even when the extra is absent, so a missing "courseOrderInfoSer"
    // leaves it null. The two string fields above keep their old values in that case.
    substitute.courseOrderInfoSer = substitute.intent.getSerializableExtra("courseOrderInfoSer") as Serializable?
  }
}
