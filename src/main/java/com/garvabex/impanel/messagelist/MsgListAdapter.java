/*
 * Feeds a RecyclerView of teacher–student chat messages. getItemViewType sorts each
 * IMMsgHistoryBean into one of six row kinds by sender string and content type. onCreateViewHolder
 * then builds the matching holder class and layout from HoldersConfig through reflection, and
 * onBindViewHolder pushes shared state into the holder before calling onBind. Next to the messages
 * the adapter keeps visibleItemIndexList, one 0/1 flag per message telling whether that row shows
 * its time label, and calVisibleDateIndex updates it after each insert. setLayoutManager must be
 * called before data is added, and the adapter must be attached to its RecyclerView before
 * setSendState, since both references are used directly.
 */
package com.garvabex.impanel.messagelist;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvabex.impanel.R;
import com.garvabex.parents.net.bean.request.MsgBody;
import com.garvabex.parents.net.bean.response.IMMsgHistoryBean;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private String mSenderId;
    private HoldersConfig mHolders;
    private ImageLoader mImageLoader;
    private List<IMMsgHistoryBean> mMsgHistoryBeanList;
    private Context mContext;
    private OnMsgClickListener mMsgClickListener;
    private OnMsgStatusViewClickListener mMsgStatusViewClickListener;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    /**
     * Copied into each holder on its next bind; changing it does not rebind rows already on
     * screen.
     */
    private boolean mScroll;

    /**
     * These values are both what getItemViewType returns and the cases onCreateViewHolder switches
     * on, so they must stay distinct.
     */
    private final int TYPE_RECEIVE_TXT = 0;
    private final int TYPE_SEND_TXT = 1;
    private final int TYPE_SEND_IMAGE = 2;
    private final int TYPE_RECEIVER_IMAGE = 3;
    private final int TYPE_SEND_VOICE = 4;
    private final int TYPE_RECEIVER_VOICE = 5;

    /**
     * Parallel to mMsgHistoryBeanList: index i holds 1 when message i shows its time label, else
     * 0. onBindViewHolder reads it by position, so it must cover every message.
     */
    private List<Integer> visibleItemIndexList = new ArrayList<>();

    /**
     * One player handed to every holder, so all rows share a single playback instance.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * Combined with mStudentId into the "teacher:<id>" and "student:<id>" strings that
     * getItemViewType compares senders against.
     */
    private int mTeacherId;
    private int mStudentId;

    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader, Context context,
                          int teacherId, int studentId) {
        super();
        this.mSenderId = senderId;
        this.mHolders = holders;
        this.mImageLoader = imageLoader;
        // Starts empty; older history arrives through addDataToStart and new messages through
        // addDataToEnd.
        this.mMsgHistoryBeanList = new ArrayList<>();
        mContext = context;
        mTeacherId = teacherId;
        mStudentId = studentId;
    }

    public void setScrolling(boolean scroll) {
        mScroll = scroll;
    }

    public boolean getScrolling() {
        return mScroll;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_RECEIVE_TXT:
                viewHolder = getHolder(parent, mHolders.mReceiveTxtLayout, mHolders.mReceiveTxtHolder, false);
                break;
            case TYPE_SEND_TXT:
                viewHolder = getHolder(parent, mHolders.mSendTxtLayout, mHolders.mSendTxtHolder, true);
                break;
            case TYPE_SEND_IMAGE:
                viewHolder = getHolder(parent, mHolders.mSendPhotoLayout, mHolders.mSendPhotoHolder, true);
                break;
            case TYPE_RECEIVER_IMAGE:
                viewHolder = getHolder(parent, mHolders.mReceivePhotoLayout, mHolders.mReceivePhotoHolder, false);
                break;
            case TYPE_SEND_VOICE:
                viewHolder = getHolder(parent, mHolders.mSendVoiceLayout, mHolders.mSendVoiceHolder, true);
                break;
            case TYPE_RECEIVER_VOICE:
                viewHolder = getHolder(parent, mHolders.mReceiveVoiceLayout, mHolders.mReceiveVoiceHolder, false);
                break;
            default:
                break;

        }
        return viewHolder;
    }


    /**
     * A sender equal to "student:"+mStudentId counts as this side, and one equal to
     * "teacher:"+mTeacherId counts as received. The content type "TXT", "IMG" or "AUDIO" picks the
     * row kind, so with mTeacherId 12 a "teacher:12" "IMG" message gets TYPE_RECEIVER_IMAGE. Any
     * other sender or type falls through to TYPE_SEND_TXT. getSender and getMsgBody must not be
     * null.
     */
    @Override
    public int getItemViewType(int position) {


        IMMsgHistoryBean msgHistoryBean = mMsgHistoryBeanList.get(position);
        if (msgHistoryBean.getSender().equals("student:" + mStudentId) && msgHistoryBean.getMsgBody().getContentType().equals("TXT")) {//是自己&&是文字
            return TYPE_SEND_TXT;

        } else if (msgHistoryBean.getSender().equals("teacher:" + mTeacherId) && msgHistoryBean.getMsgBody().getContentType().equals("TXT")) {//不是自己&&是文字
            return TYPE_RECEIVE_TXT;

        } else if (msgHistoryBean.getSender().equals("student:" + mStudentId) && msgHistoryBean.getMsgBody().getContentType().equals("IMG")) {//是自己&&是图片
            return TYPE_SEND_IMAGE;

        } else if (msgHistoryBean.getSender().equals("teacher:" + mTeacherId) && msgHistoryBean.getMsgBody().getContentType().equals("IMG")) {//不是自己&&是图片
            return TYPE_RECEIVER_IMAGE;

        } else if (msgHistoryBean.getSender().equals("student:" + mStudentId) && msgHistoryBean.getMsgBody().getContentType().equals("AUDIO")) {//是自己&&是语音
            return TYPE_SEND_VOICE;

        } else if (msgHistoryBean.getSender().equals("teacher:" + mTeacherId) && msgHistoryBean.getMsgBody().getContentType().equals("AUDIO")) {//不是自己&&是语音
            return TYPE_RECEIVER_VOICE;

        } else {
            return TYPE_SEND_TXT;
        }
    }

    /**
     * Inflates the row without attaching it, then calls the holder's (View, boolean) constructor.
     * setAccessible lets this reach the private nested default holders. On any reflection failure
     * the stack trace is printed and null is returned.
     */
    @SuppressWarnings("unchecked")
    private <HOLDER extends ViewHolder> ViewHolder getHolder(ViewGroup parent, @LayoutRes int layout,
                                                             Class<HOLDER> holder, boolean isSender) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            Constructor<HOLDER> constructor = holder.getDeclaredConstructor(View.class, boolean.class);
            constructor.setAccessible(true);
            return constructor.newInstance(v, isSender);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shared fields are rewritten on every bind because recycled holders may be reused for other
     * messages. The cast holds because HoldersConfig only accepts BaseMessageViewHolder
     * subclasses.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IMMsgHistoryBean msgHistoryBean = mMsgHistoryBeanList.get(position);

        ((BaseMessageViewHolder) holder).mPosition = position;
        ((BaseMessageViewHolder) holder).mContext = mContext;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        ((BaseMessageViewHolder) holder).mDensity = dm.density;
        ((BaseMessageViewHolder) holder).mImageLoader = mImageLoader;
        ((BaseMessageViewHolder) holder).mMsgClickListener = mMsgClickListener;
        ((BaseMessageViewHolder) holder).mMsgStatusViewClickListener = mMsgStatusViewClickListener;
        ((BaseMessageViewHolder) holder).mMediaPlayer = mMediaPlayer;
        ((BaseMessageViewHolder) holder).mScroll = mScroll;
        ((BaseMessageViewHolder) holder).mData = mMsgHistoryBeanList;
        holder.onBind(msgHistoryBean, visibleItemIndexList.get(position) == 1);
    }

    @Override
    public int getItemCount() {
        return mMsgHistoryBeanList.size();
    }


    /**
     * Prepends an older page of history. If the page already contains the current first message,
     * only the entries before it are kept. For example, with current first id "m5" and page [m3,
     * m4, m5, m6], the match at index 2 leaves [m3, m4], and a match at index 0 leaves nothing.
     * This check is skipped when the adapter is empty or the page has exactly 15 entries. The page
     * must not be null: the null test only skips the check, and addAll would then fail.
     */
    public void addDataToStart(List<IMMsgHistoryBean> msgHistoryBeanList) {
        //将重复消息找出，去除
        if (mMsgHistoryBeanList.size() > 0 && msgHistoryBeanList != null && msgHistoryBeanList.size() != 15) {
            String messageIdAt0 = mMsgHistoryBeanList.get(0).getMsgId();
            int position = -1;
            for (int i = 0; i < msgHistoryBeanList.size(); i++) {
                if (!TextUtils.isEmpty(messageIdAt0) && !TextUtils.isEmpty(msgHistoryBeanList.get(i).getMsgId()) && messageIdAt0.equals(msgHistoryBeanList.get(i).getMsgId())) {
                    position = i;
                    break;
                }
            }
            if (position == 0) {
                msgHistoryBeanList.clear();
            } else if (position > 0) {
                // subList is a view over the caller's list, so the size reads below see the
                // trimmed length.
                msgHistoryBeanList = msgHistoryBeanList.subList(0, position);
            }
        }

        mMsgHistoryBeanList.addAll(0, msgHistoryBeanList);
        notifyItemRangeInserted(0, msgHistoryBeanList.size());

        // Runs after the insert so the flags are rebuilt for the enlarged list.
        calVisibleDateIndex(false);
        // When the adapter holds only the new page, as on first load, it jumps to the newest
        // message. Otherwise it scrolls just past the inserted block, so prepending 5 messages to
        // 10 scrolls to position 6.
        if (getItemCount() == msgHistoryBeanList.size()) {
            mLayoutManager.scrollToPosition(mMsgHistoryBeanList.size() - 1);
        } else {
            if (!msgHistoryBeanList.isEmpty() && getItemCount() > msgHistoryBeanList.size()) {
                mLayoutManager.scrollToPosition(msgHistoryBeanList.size() + 1);
            }
        }

    }

    /**
     * Appends one message at the bottom, sets its time-label flag and scrolls to it;
     * mLayoutManager must already be set.
     */
    public void addDataToEnd(IMMsgHistoryBean msgHistoryBean) {
        mMsgHistoryBeanList.add(msgHistoryBean);
        notifyItemInserted(mMsgHistoryBeanList.size() - 1);
        calVisibleDateIndex(true);
        // In PhotoViewHolder, state 0 hides both the sending animation and the resend button. This
        // call applies that state to the last row if it is already laid out.
        if (msgHistoryBean.getSendState() == 0) {
            setSendState(msgHistoryBean);
        }
        mLayoutManager.scrollToPosition(mMsgHistoryBeanList.size() - 1);
    }

    /**
     * Always targets the last adapter position, not the position of the given message. If that row
     * is not laid out, findViewHolderForAdapterPosition returns null and nothing happens.
     */
    public void setSendState(IMMsgHistoryBean imMsgHistoryBean) {
        BaseMessageViewHolder baseMessageViewHolder = (BaseMessageViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mMsgHistoryBeanList.size() - 1);
        if (baseMessageViewHolder != null) {
            baseMessageViewHolder.setSendState(imMsgHistoryBean);
        }
    }

    /**
     * Rebinds the last row, so onBind redraws its indicators from the message's current send
     * state.
     */
    public void setSending() {
        notifyItemChanged(mMsgHistoryBeanList.size() - 1);
    }


    /**
     * Both lists are cleared together so the flags stay aligned with the messages.
     */
    public void clear() {
        mMsgHistoryBeanList.clear();
        visibleItemIndexList.clear();
        notifyDataSetChanged();
    }

    public void setOnMsgClickListener(OnMsgClickListener listener) {
        this.mMsgClickListener = listener;
    }

    public void setMsgStatusViewClickListener(OnMsgStatusViewClickListener listener) {
        this.mMsgStatusViewClickListener = listener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so setSendState can look holders up by position.
        mRecyclerView = recyclerView;
    }

    public interface OnMsgClickListener {
        /**
         * 消息被点击
         *
         * @param message Message
         */
        void onMessageClick(MsgBody message);
    }

    public interface OnMsgStatusViewClickListener {
        /**
         * 消息发送失败状态图标被点击
         *
         * @param message Message
         */
        void onStatusViewClick(MsgBody message);
    }

    /**
     * 计算可视日期在数据中的下标
     */
    private void calVisibleDateIndex(boolean isSendMsg) {
        // A size mismatch, the usual case after an insert, triggers a full rebuild. It walks from
        // newest to oldest and then reverses, so index i gets 1 when message i+1's getMsgTime is
        // more than 180 later, and the last message always gets 1. Times 100, 200, 500 give flags
        // 0, 1, 1. PhotoViewHolder treats getMsgTime as seconds, so 180 is three minutes.
        if (mMsgHistoryBeanList.size() != visibleItemIndexList.size()) {
            visibleItemIndexList.clear();
            visibleItemIndexList.add(1);
            for (int i = mMsgHistoryBeanList.size() - 2; i >= 0; i--) {
                long nextTime = mMsgHistoryBeanList.get(i + 1).getMsgTime();
                long prevTime = mMsgHistoryBeanList.get(i).getMsgTime();
                if ((nextTime - prevTime) > 3 * 60L) {
                    visibleItemIndexList.add(1);
                } else {
                    visibleItemIndexList.add(0);
                }
            }
            Collections.reverse(visibleItemIndexList);
        } else {
            // Appends a flag for the last message. It compares that message with the latest one
            // already flagged 1 and adds 1 when the gap exceeds 180.
            if (isSendMsg) {
                if (!visibleItemIndexList.isEmpty()) {
                    int visibleDateIndex = visibleItemIndexList.get(visibleItemIndexList.size() - 1);
                    for (int i = visibleItemIndexList.size() - 1; i >= 0; i--) {
                        if (visibleItemIndexList.get(i) == 1) {
                            visibleDateIndex = i;
                            break;
                        }
                    }
                    if ((mMsgHistoryBeanList.get(mMsgHistoryBeanList.size() - 1).getMsgTime() - mMsgHistoryBeanList.get(visibleDateIndex).getMsgTime()) > 3 * 60L) {
                        visibleItemIndexList.add(1);
                    } else {
                        visibleItemIndexList.add(0);
                    }
                } else {
                    // With no flags yet, the label is shown.
                    visibleItemIndexList.add(1);
                }
            } else {
                // Builds all flags from scratch with the same newest-to-oldest walk as the rebuild
                // above.
                if (visibleItemIndexList.isEmpty()) {
                    visibleItemIndexList.add(1);
                    for (int i = mMsgHistoryBeanList.size() - 2; i >= 0; i--) {
                        long nextTime = mMsgHistoryBeanList.get(i + 1).getMsgTime();
                        long prevTime = mMsgHistoryBeanList.get(i).getMsgTime();
                        if ((nextTime - prevTime) > 3 * 60L) {
                            visibleItemIndexList.add(1);
                        } else {
                            visibleItemIndexList.add(0);
                        }
                    }
                    Collections.reverse(visibleItemIndexList);
                } else {
                    Collections.reverse(visibleItemIndexList);
                    for (int i = mMsgHistoryBeanList.size() - visibleItemIndexList.size() - 1; i >= 0; i--) {
                        long nextTime = mMsgHistoryBeanList.get(i + 1).getMsgTime();
                        long prevTime = mMsgHistoryBeanList.get(i).getMsgTime();
                        if ((nextTime - prevTime) > 3 * 60L) {
                            visibleItemIndexList.add(1);
                        } else {
                            visibleItemIndexList.add(0);
                        }
                    }
                    Collections.reverse(visibleItemIndexList);
                }
            }
        }
    }

    /**
     * Default text holder, used for both directions; getHolder looks up its (View, boolean)
     * constructor.
     */
    private static class DefaultTxtViewHolder extends TxtViewHolder {
        public DefaultTxtViewHolder(View itemView, boolean isSender) {
            super(itemView, isSender);

        }
    }

    /**
     * Default voice holder for both directions; isSender tells it which side it draws.
     */
    private static class DefaultVoiceViewHolder extends VoiceViewHolder {
        public DefaultVoiceViewHolder(View itemView, boolean isSender) {
            super(itemView, isSender);

        }
    }

    /**
     * Default photo holder for both directions.
     */
    private static class DefaultPhotoViewHolder extends PhotoViewHolder {

        public DefaultPhotoViewHolder(View itemView, boolean isSender) {
            super(itemView, isSender);
        }
    }

    /**
     * Pairs a holder class with a layout for each of the six row kinds. The constructor fills in
     * defaults, so each setter replaces only what it names.
     */
    public static class HoldersConfig {
        /**
         * 发送文本消息的 ViewHolder
         */
        private Class<? extends BaseMessageViewHolder> mSendTxtHolder;

        /**
         * 接收文本消息的 ViewHolder
         */
        private Class<? extends BaseMessageViewHolder> mReceiveTxtHolder;

        /**
         * 发送语音消息的 ViewHolder
         */
        private Class<? extends BaseMessageViewHolder> mSendVoiceHolder;

        /**
         * 接收语音消息的 ViewHolder
         */
        private Class<? extends BaseMessageViewHolder> mReceiveVoiceHolder;

        /**
         * 发送照片消息的 ViewHolder
         */
        private Class<? extends BaseMessageViewHolder> mSendPhotoHolder;

        /**
         * 接收照片消息的 ViewHolder
         */
        private Class<? extends BaseMessageViewHolder> mReceivePhotoHolder;

        /**
         * 发送文本消息列表项布局文件
         */
        private int mSendTxtLayout;

        /**
         * 接收文本消息列表项布局文件
         */
        private int mReceiveTxtLayout;

        /**
         * 发送语音消息列表项布局文件
         */
        private int mSendVoiceLayout;

        /**
         * 接收语音消息列表项布局文件
         */
        private int mReceiveVoiceLayout;

        /**
         * 发送照片消息列表项布局文件
         */
        private int mSendPhotoLayout;

        /**
         * 接收照片消息列表项布局文件
         */
        private int mReceivePhotoLayout;

        public void setSenderTxtMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            this.mSendTxtHolder = holder;
            this.mSendTxtLayout = layout;
        }

        public void setReceiverTxtMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            this.mReceiveTxtHolder = holder;
            this.mReceiveTxtLayout = layout;
        }

        /**
         * Layout-only setters keep the current holder class and swap just the layout resource.
         */
        public void setSenderLayout(@LayoutRes int layout) {
            this.mSendTxtLayout = layout;
        }

        public void setReceiverLayout(@LayoutRes int layout) {
            this.mReceiveTxtLayout = layout;
        }

        public void setSenderVoiceMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            this.mSendVoiceHolder = holder;
            this.mSendVoiceLayout = layout;
        }

        public void setSendVoiceLayout(@LayoutRes int layout) {
            this.mSendVoiceLayout = layout;
        }

        public void setReceiverVoiceMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            this.mReceiveVoiceHolder = holder;
            this.mReceiveVoiceLayout = layout;
        }

        public void setReceiveVoiceLayout(@LayoutRes int layout) {
            this.mReceiveVoiceLayout = layout;
        }

        public void setSendPhotoMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            this.mSendPhotoHolder = holder;
            this.mSendPhotoLayout = layout;
        }

        public void setSendPhotoLayout(@LayoutRes int layout) {
            this.mSendPhotoLayout = layout;
        }

        public void setReceivePhotoMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            this.mReceivePhotoHolder = holder;
            this.mReceivePhotoLayout = layout;
        }

        public void setReceivePhotoLayout(int layout) {
            this.mReceivePhotoLayout = layout;
        }

        /**
         * The defaults share one nested holder class between the send and receive kinds and use
         * the built-in item layouts.
         */
        public HoldersConfig() {
            mSendTxtHolder = DefaultTxtViewHolder.class;
            mReceiveTxtHolder = DefaultTxtViewHolder.class;
            mSendVoiceHolder = DefaultVoiceViewHolder.class;
            mReceiveVoiceHolder = DefaultVoiceViewHolder.class;
            mSendPhotoHolder = DefaultPhotoViewHolder.class;
            mReceivePhotoHolder = DefaultPhotoViewHolder.class;

            mSendTxtLayout = R.layout.item_send_text;
            mReceiveTxtLayout = R.layout.item_receive_txt;
            mSendVoiceLayout = R.layout.item_send_voice;
            mReceiveVoiceLayout = R.layout.item_receive_voice;
            mSendPhotoLayout = R.layout.item_send_photo;
            mReceivePhotoLayout = R.layout.item_receive_photo;
        }
    }
}
