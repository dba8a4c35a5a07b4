/*
 * Base RecyclerView holder whose subclasses fill their views from one message history entry,
 * showing its time only when isShowTime is true.
 */
package com.garvabex.impanel.messagelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvabex.parents.net.bean.response.IMMsgHistoryBean;

public abstract class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(IMMsgHistoryBean msgHistoryBean, boolean isShowTime);

}
