/*
 * Kinds of rows told apart by the header/footer wrapper's click listeners.
 */
package com.garvabex.parents.base.adapter

public enum class ItemType {
    TYPE_HEADER,
    TYPE_FOOTER,
    TYPE_ITEM
}
