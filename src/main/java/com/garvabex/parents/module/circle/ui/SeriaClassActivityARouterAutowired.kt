package com.garvabex.parents.module.circle.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired". SeriaClassRouter
// hands the template list over as "serialTemplate".
public class `SeriaClassActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SeriaClassActivity
    substitute.seriaTemplete = substitute.intent.getSerializableExtra("serialTemplate") as Serializable?
  }
}
