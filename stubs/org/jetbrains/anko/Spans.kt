// Stand-in for Anko's SpannableStringBuilder.append(text, spans) (org.jetbrains.anko:anko-commons), which
// no public registry serves: appends the text and covers it with each span.
package org.jetbrains.anko

import android.text.SpannableStringBuilder
import android.text.Spanned

fun SpannableStringBuilder.append(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val start = length
    append(text)
    for (span in spans) {
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}
