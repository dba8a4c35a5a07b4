/*
 * Backs a ListView of circle entries with two row layouts. Entries whose type equals
 * TYPE_PARENT_CLASS use the course row, which also shows labels; all others use the news row. Each
 * row shows the cover through HtGlide, the title, the publish date as yyyy-MM-dd, and a 'new'
 * marker that is hidden once the entry is read. data is a public var, so whoever replaces or edits
 * it must call notifyDataSetChanged.
 */
package com.garvabex.parents.module.circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.net.bean.response.CircleBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 家长圈列表：家长课堂视频一种样式，专栏文章一种样式；未读的条目显示"新"标记
 */
class AllCircleAdapter(private val context: Context, var data: ArrayList<CircleBean>) : BaseAdapter() {

    /**
     * Date reads publishTime as epoch milliseconds, and this pattern turns it into a day such as
     * 2024-05-01.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Two view types make ListView hand back a convertView built from the matching layout. getView
     * relies on this when it reuses that view without checking.
     */
    override fun getViewTypeCount(): Int = 2

    /**
     * Compares the whole type string, so any other or null type falls to the news row.
     */
    override fun getItemViewType(position: Int): Int =
        if (data[position].type == TYPE_PARENT_CLASS) TYPE_COURSE else TYPE_NEWS

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val bean = data[position]
        val time = dateFormat.format(Date(bean.publishTime))
        return if (getItemViewType(position) == TYPE_COURSE) {
            // A recycled view is filled again in place. Every field, including the marker's
            // visibility, is set on each call, so nothing carries over from the previous entry.
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_circle_course, parent, false)
            HtGlide.loadImage(context, view.findViewById<ImageView>(R.id.course_iv), bean.cover)
            view.findViewById<TextView>(R.id.course_label).text = bean.labels
            view.findViewById<TextView>(R.id.course_name).text = bean.title
            view.findViewById<TextView>(R.id.course_time).text = time
            view.findViewById<ImageView>(R.id.activity_new).visibility = if (bean.isRead) View.GONE else View.VISIBLE
            view
        } else {
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_circle_news, parent, false)
            HtGlide.loadImage(context, view.findViewById<ImageView>(R.id.news_iv), bean.cover)
            view.findViewById<TextView>(R.id.news_name).text = bean.title
            view.findViewById<TextView>(R.id.news_time).text = time
            view.findViewById<ImageView>(R.id.iv_new).visibility = if (bean.isRead) View.GONE else View.VISIBLE
            view
        }
    }

    companion object {
        private const val TYPE_NEWS = 0
        private const val TYPE_COURSE = 1
        private const val TYPE_PARENT_CLASS = "\u5bb6\u957f\u8bfe\u5802"
    }
}
