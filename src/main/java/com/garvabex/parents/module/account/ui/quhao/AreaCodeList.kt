/*
 * Shows a list of country codes inside a FrameLayout, with one text row per entry made of the
 * name, a space, then '+' and the code. The owner fills it through adapter.updateView. Each tap on
 * a row goes to the OnItemSelectedInterface given at construction, together with the tapped view,
 * the entry and the row's current adapter position. Rows are built in code rather than from a
 * layout, so their size and text style are set in onCreateViewHolder.
 */
package com.garvabex.parents.module.account.ui.quhao

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.net.bean.response.CountryCode

/**
 * 区号下拉列表：每行 "名称 +区号"，点击回调所选区号
 */
@SuppressLint("ViewConstructor")
class AreaCodeList(
    context: Context,
    val helper: AddQuhaoHelper,
    val onItemSelectedInterface: OnItemSelectedInterface
) : FrameLayout(context) {

    /**
     * This is public so the owner can push data through updateView. Being an inner class, it can
     * reach onItemSelectedInterface of the enclosing list.
     */
    val adapter: AreaCodeAdapter = AreaCodeAdapter()
    private val recyclerView = RecyclerView(context)

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    interface OnItemSelectedInterface {
        fun onItemSelected(view: View, data: CountryCode, position: Int)
    }

    inner class AreaCodeAdapter : RecyclerView.Adapter<AreaCodeHolder>() {
        /**
         * This is the adapter's own list. updateView copies entries into it, so later edits to the
         * caller's list only show after the next updateView.
         */
        private val data: MutableList<CountryCode> = ArrayList()

        @SuppressLint("NotifyDataSetChanged")
        fun updateView(list: List<CountryCode>?) {
            // A null list empties the view just as an empty list does. Every row is redrawn
            // because nothing is diffed.
            data.clear()
            if (list != null) {
                data.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaCodeHolder {
            val density = parent.context.resources.displayMetrics.density
            val text = TextView(parent.context).apply {
                // Rows are 44 dp tall with 16 dp side padding, converted to pixels. At density 2.0
                // that gives 88 px and 32 px.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt())
                gravity = Gravity.CENTER_VERTICAL
                setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            return AreaCodeHolder(text)
        }

        override fun onBindViewHolder(holder: AreaCodeHolder, position: Int) {
            val item = data[position]
            // A missing name or code prints as nothing, so an entry with a null code still shows a
            // lone '+'.
            holder.text.text = "${item.name ?: ""} +${item.code ?: ""}"
            holder.text.setOnClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so
                // the reported index follows the holder if rows move after binding.
                onItemSelectedInterface.onItemSelected(it, item, holder.adapterPosition)
            }
        }

        override fun getItemCount(): Int = data.size
    }

    class AreaCodeHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
