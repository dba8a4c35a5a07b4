/*
 * Copies intent extras into the four injected fields of OrderDetailsActivity when ARouter calls
 * inject. Each string field keeps its current default when its extra is absent, and the boolean
 * falls back to its current value.
 */
package com.garvabex.parents.module.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired".
public class `OrderDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be an OrderDetailsActivity, since any other type makes this cast throw.
    val substitute = target as OrderDetailsActivity
    substitute.orderNumber = substitute.intent.getStringExtra("orderNumber") ?: substitute.orderNumber
    substitute.orderType = substitute.intent.getStringExtra("orderType") ?: substitute.orderType
    substitute.orderKind = substitute.intent.getStringExtra("orderKind") ?: substitute.orderKind
    substitute.isParentOrder = substitute.intent.getBooleanExtra("isParentOrder",
        substitute.isParentOrder)
  }
}
