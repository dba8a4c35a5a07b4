/*
 * Interface requiring each implementer to expose an integer itemType as a read-only property.
 */
package com.garvabex.parents.net.bean.response
interface ICommon {
  val itemType: Int
}
