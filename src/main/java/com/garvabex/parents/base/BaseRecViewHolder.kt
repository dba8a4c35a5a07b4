package com.garvabex.parents.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder base for BaseRecAdapter; subclasses look up their own views from itemView.
 */
open class BaseRecViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
