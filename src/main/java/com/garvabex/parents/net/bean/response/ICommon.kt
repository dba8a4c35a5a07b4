package com.garvabex.parents.net.bean.response
interface ICommon {
  /**
   * Implementers return an Int type code; no range is fixed here.
   */
  fun getItemType(): Int
}
