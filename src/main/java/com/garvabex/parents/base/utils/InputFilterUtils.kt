/*
 * Holds InputFilter classes for text fields: a length limit, and a filter that keeps spaces from
 * piling up next to each other.
 */
package com.garvabex.parents.base.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入框过滤器
 */
object InputFilterUtils {

    /**
     * 最多 [max] 个字符，超出的部分不输入
     */
    class LengthFilter(max: Int) : InputFilter.LengthFilter(max)

    /**
     * 不允许连续空格：输入的空格若与已有空格（或同批输入中的前一个空格）相邻则去掉
     */
    class OneSpaceOnly : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val before = if (dstart > 0) dest[dstart - 1] else null
            val after = if (dend < dest.length) dest[dend] else null
            val result = StringBuilder()
            var last: Char? = before
            var changed = false
            for (i in start until end) {
                val c = source[i]
                // A space is dropped when the last kept character before it is a space, or when it
                // is the final inserted character and the text after the edit starts with a space.
                // For example, typing a space after "a " gives before = ' ', so the space is
                // removed and the edit inserts nothing.
                if (c == ' ' && (last == ' ' || (i == end - 1 && after == ' '))) {
                    changed = true
                    continue
                }
                result.append(c)
                last = c
            }
            // Returning null keeps the input as typed, while returning the builder replaces it
            // with the filtered text.
            return if (changed) result else null
        }
    }
}
