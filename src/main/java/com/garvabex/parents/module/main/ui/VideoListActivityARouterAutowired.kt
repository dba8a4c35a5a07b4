package com.garvabex.parents.module.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired". VideoListRouter
// passes the list as "videoPathList" and the page to start on as "videoScrollPosition".
public class `VideoListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VideoListActivity
    substitute.scrollPosition = substitute.intent.getIntExtra("videoScrollPosition", substitute.scrollPosition)
    substitute.urlList = substitute.intent.getParcelableArrayListExtra("videoPathList")
  }
}
