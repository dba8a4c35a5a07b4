/*
 * Copies VideoActivity's path, title and position from launch Intent extras with the same names
 * when ARouter runs this injector on the activity.
 */
package com.garvabex.parents.module.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired".
public class `VideoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if the target is anything other than a VideoActivity.
    val substitute = target as VideoActivity
    // A missing extra keeps the field's current value.
    substitute.videoPath = substitute.intent.getStringExtra("videoPath") ?: substitute.videoPath
    substitute.videoTitle = substitute.intent.getStringExtra("videoTitle") ?: substitute.videoTitle
    // The default argument is the field's current value, so a missing int extra leaves it
    // unchanged, as with the two strings.
    substitute.videoPosition = substitute.intent.getIntExtra("videoPosition", substitute.videoPosition)
  }
}
