/*
 * RecyclerView for the message list. Its typed setAdapter installs a vertical, non-reversed
 * LinearLayoutManager and gives that same instance to the adapter before attaching it.
 */
package com.garvabex.impanel.messagelist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 消息列表：竖直线性布局，设置适配器时把布局管理器交给它（适配器滚动到最新消息要用）
 */
public class MessageList extends RecyclerView {

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This overloads setAdapter rather than overriding it, so a plain RecyclerView.Adapter reaches
     * the superclass method and gets no layout manager; each call here creates a fresh one.
     */
    public void setAdapter(MsgListAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        super.setAdapter(adapter);
    }
}
