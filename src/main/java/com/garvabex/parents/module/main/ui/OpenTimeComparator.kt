/*
 * Sorts ItemPreClass items by ascending openTime; compareValues puts null openTime values before
 * every non-null one.
 */
package com.garvabex.parents.module.main.ui

import com.garvabex.parents.net.bean.response.ItemPreClass
import kotlin.comparisons.compareValues

class OpenTimeComparator : Comparator<ItemPreClass> {
    override fun compare(first: ItemPreClass, second: ItemPreClass): Int {
        return compareValues(first.openTime,second.openTime)
    }
}
