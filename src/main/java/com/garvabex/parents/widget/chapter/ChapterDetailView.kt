package com.garvabex.parents.widget.chapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.databinding.ItemChapterDetailBinding
import com.garvabex.parents.databinding.ViewChapterDetailBinding
import com.garvabex.parents.net.bean.response.ChapterInfo

/**
 * 章节选择面板：列出本课的章节，已学完和当前章节可选，其余加锁。
 * 选中的章节交给 onChapterSelected（如 ChapterSelectHandler），收起按钮隐藏面板。
 */
class ChapterDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewChapterDetailBinding.inflate(LayoutInflater.from(context), this, true)
    private var chapters: List<ChapterInfo> = emptyList()

    var onChapterSelected: ((ChapterInfo) -> Unit)? = null

    init {
        binding.ivPickUp.setOnClickListener { visibility = View.GONE }
        binding.rvChapter.layoutManager = LinearLayoutManager(context)
        binding.rvChapter.adapter = ChapterAdapter()
    }

    fun show(title: String?, chapters: List<ChapterInfo>) {
        binding.tvChapterTitle.text = title
        this.chapters = chapters
        binding.rvChapter.adapter?.notifyDataSetChanged()
        visibility = View.VISIBLE
    }

    private class ChapterHolder(val item: ItemChapterDetailBinding) : RecyclerView.ViewHolder(item.root)

    private inner class ChapterAdapter : RecyclerView.Adapter<ChapterHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder =
            ChapterHolder(ItemChapterDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = chapters.size

        override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
            val chapter = chapters[position]
            val locked = !chapter.isFinish && !chapter.isCurrent
            holder.item.tvChapterName.text = chapter.name ?: "${position + 1}"
            holder.item.ivCartoonLock.visibility = if (locked) View.VISIBLE else View.GONE
            holder.item.root.isSelected = chapter.isCurrent || chapter.reCurrent
            holder.item.root.setOnClickListener { if (!locked) onChapterSelected?.invoke(chapter) }
        }
    }
}
