package com.garvabex.parents.module.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired". The routers and
// the home hand the video over as the Parcelable "parentClassData".
public class `ParentClassroomActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ParentClassroomActivity
    substitute.parentClassData = substitute.intent.getParcelableExtra("parentClassData")
  }
}
