/*
 * Row-click callback for a template list: the adapter position picks an entry of the shared data
 * list, which is passed as the "templete" extra of the "/series/detail" route.
 */
package com.garvabex.parents.module.circle.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.net.bean.response.SeriaTempleteBean
import com.garvabex.parents.router.RouterEnter

/**
 * Opens the series detail page for the tapped template.
 */
internal class TempleteItemClickListener(
    private val data: ArrayList<SeriaTempleteBean>,
    private val activity: Activity
) : (View, RecyclerView.ViewHolder, Int) -> Unit {

    override fun invoke(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        // A position outside the list, such as -1 or data.size, navigates nowhere.
        if (position !in data.indices) return
        RouterEnter(activity).build("/series/detail").push(hashMapOf("templete" to data[position]))
    }
}
