/*
 * Fills the six address fields of an OrderAddressActivity from the intent that launched it. The
 * keys are the constants OrderConfirmActivity defines, so both screens use the same extras.
 * OrderConfirmActivity puts these keys when it opens the address screen and reads them back from
 * the result intent.
 */
package com.garvabex.parents.module.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired". The route table
// registers the address fields under the select_address_* keys.
public class `OrderAddressActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OrderAddressActivity
    // Every field is overwritten, so an extra that is absent sets its field to null instead of
    // keeping the old value.
    substitute.userName = substitute.intent.getStringExtra(OrderConfirmActivity.SELECT_ADDRESS_USER_NAME)
    substitute.userPhone = substitute.intent.getStringExtra(OrderConfirmActivity.SELECT_ADDRESS_USER_PHONE)
    substitute.userAddressProvince = substitute.intent.getStringExtra(OrderConfirmActivity.SELECT_ADDRESS_PROVINCE)
    substitute.userAddressCity = substitute.intent.getStringExtra(OrderConfirmActivity.SELECT_ADDRESS_CITY)
    substitute.userAddressCounty = substitute.intent.getStringExtra(OrderConfirmActivity.SELECT_ADDRESS_COUNTY)
    substitute.userAddressDetail = substitute.intent.getStringExtra(OrderConfirmActivity.SELECT_ADDRESS_DESC)
  }
}
