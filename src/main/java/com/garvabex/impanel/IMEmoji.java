/*
 * Emoji keyboard panel with a grid of emoji characters, two tabs that swap the grid between the
 * people and nature sets from Emoji, and a delete area. Tapping a cell appends its emoji to the
 * EditText given through setEditText, and pressing the delete area sends a delete key to that same
 * field; without an EditText neither action edits anything. Every size is computed from the screen
 * height in pixels, and showing the panel resets it to the default tab.
 */
package com.garvabex.impanel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvabex.data_track.aspect.HTAutoTrackHelper;

import java.util.List;

public class IMEmoji extends LinearLayout implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
    GridView gridView;
    FrameLayout delBtnLyt;
    ConstraintLayout emojiTabLyt;
    AppCompatTextView emojiDefault;
    AppCompatTextView emojiCommon;

    EmojiAdapter adapter;
    AppCompatImageView delBtn;
    EditText editText;

    /**
     * emojiMode starts at -1, which matches neither constant, so the first updateEmojiMode call
     * always loads data.
     */
    final int EMOJI_MODE_DEFAULT = 0;
    final int EMOJI_MODE_COMMON = 1;
    int emojiMode = -1;
    DisplayMetrics dm;
    /**
     * Emoji glyph size in pixels, about 6.13% of screen height; for 1080 px, 1080*613/10000 = 66.
     */
    int emojiSize;

    public IMEmoji(Context context) {
        this(context, null);
    }

    public IMEmoji(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMEmoji(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dm = getResources().getDisplayMetrics();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        emojiSize = dm.heightPixels * 613 / 10000;
        // initViews must run before initSize, which reads the layout params of the views it finds.
        initViews(context);
        initSize();
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout, so the children receive their parents'
        // layout params, which initSize casts.
        View view = inflate(context, R.layout.im_panel_emoji, this);
        gridView = view.findViewById(R.id.emoji_grid);
        adapter = new EmojiAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        emojiTabLyt = view.findViewById(R.id.emoji_tab_lyt);
        emojiDefault = view.findViewById(R.id.emoji_default);
        emojiCommon = view.findViewById(R.id.emoji_common);
        delBtn = view.findViewById(R.id.ic_emoji_del);
        delBtnLyt = view.findViewById(R.id.ic_emoji_del_lyt);
        emojiDefault.setOnClickListener(this);
        emojiCommon.setOnClickListener(this);
        // The delete area uses a touch listener rather than a click listener so the key is sent on
        // press.
        delBtnLyt.setOnTouchListener(this);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Each time the panel becomes visible it returns to the default tab; if it is already
        // there, updateEmojiMode returns early and the data is kept.
        if (visibility == VISIBLE) {
            updateEmojiMode(EMOJI_MODE_DEFAULT);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (editText != null) {
            // getItemAtPosition goes through EmojiAdapter.getItem, so the cast holds.
            Emoji.EmojiInfoItem emojiInfo = (Emoji.EmojiInfoItem) parent.getItemAtPosition(position);
            editText.append(emojiInfo.emoji);
            // Reports the chosen emoji's number; this runs only when an EditText is set.
            LearningAssistBPUtil.emojiChoiceClick(emojiInfo.no);
        }
        // Item click tracking runs even without an EditText.
        HTAutoTrackHelper.trackListView(parent,view,position);
    }

    private void initSize() {
        // The casts assume the grid and tab bar sit in a LinearLayout, the tabs in a
        // ConstraintLayout and the delete icon in a FrameLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams lpGrid = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // Heights are integer fractions of screen height; at 1080 px the grid is 1080*3093/10000 =
        // 334 and the tab bar is 158.
        lpGrid.height = this.dm.heightPixels * 3093 / 10000;
        LinearLayout.LayoutParams lpEmojiLyt = (LinearLayout.LayoutParams) emojiTabLyt.getLayoutParams();
        lpEmojiLyt.height = this.dm.heightPixels * 1467 / 10000;
        ConstraintLayout.LayoutParams lpEmojiDefault = (ConstraintLayout.LayoutParams) emojiDefault.getLayoutParams();
        lpEmojiDefault.height = this.dm.heightPixels * 8 / 100;
        // Tabs are twice as wide as they are tall: at 1080 px they are 86 high and 172 wide, with
        // 43 px text.
        lpEmojiDefault.width = lpEmojiDefault.height * 2;
        int emojiFontHeight = this.dm.heightPixels * 4 / 100;
        emojiDefault.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiFontHeight);
        ConstraintLayout.LayoutParams lpEmojiCommon = (ConstraintLayout.LayoutParams) emojiCommon.getLayoutParams();
        lpEmojiCommon.height = lpEmojiDefault.height;
        lpEmojiCommon.width = lpEmojiDefault.width;
        emojiCommon.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiFontHeight);

        FrameLayout.LayoutParams lpEmojiDel = (FrameLayout.LayoutParams) delBtn.getLayoutParams();
        lpEmojiDel.height = this.dm.heightPixels * 324 / 10000;
        // The delete icon keeps a 1.585 width-to-height ratio: 1080 px gives 34 high and
        // 34*1585/1000 = 53 wide.
        lpEmojiDel.width = lpEmojiDel.height * 1585 / 1000;
    }

    @Override
    public void onClick(View v) {
        // Only the two tab ids change mode; any other view is just tracked.
        int id = v.getId();
        if (id == R.id.emoji_default) {
            updateEmojiMode(EMOJI_MODE_DEFAULT);
        } else if (id == R.id.emoji_common) {
            updateEmojiMode(EMOJI_MODE_COMMON);
        }
        HTAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateEmojiMode(int mode) {
        // Skipping a repeated mode avoids reloading and redrawing the same set.
        if (emojiMode == mode) return;
        // The default tab shows the people set and the common tab shows the nature set; the
        // selected tab gets the im_tab_bg background and the other gets none.
        if (mode == EMOJI_MODE_DEFAULT) {
            emojiDefault.setBackgroundResource(R.drawable.im_tab_bg);
            emojiCommon.setBackground(null);
            adapter.setData(Emoji.getEmoji(getContext(), Emoji.EMOJI_PEOPLE));        // switch people
        } else if (mode == EMOJI_MODE_COMMON) {
            emojiCommon.setBackgroundResource(R.drawable.im_tab_bg);
            emojiDefault.setBackground(null);
            adapter.setData(Emoji.getEmoji(getContext(), Emoji.EMOJI_NATURE));
        }
        emojiMode = mode;
    }

    private class EmojiAdapter extends BaseAdapter {

        /**
         * Current set from Emoji's cache; it may be null, which getCount treats as empty.
         */
        List<Emoji.EmojiInfoItem> data;

        /**
         * Replacing the list and notifying makes the grid rebind every visible cell.
         */
        public void setData(List<Emoji.EmojiInfoItem> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // All ids are 0; the click handler uses the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EmojiAdapterHolder holder;
            Emoji.EmojiInfoItem info = (Emoji.EmojiInfoItem) getItem(position);
            // New cells are inflated once and then recycled; the layout's root must be a TextView
            // for the cast to hold.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.im_emoji_default_item, null);
                holder = new EmojiAdapterHolder();
                holder.emoji = (TextView) convertView;
                // Text size is set only on creation, since recycled cells keep it.
                holder.emoji.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiSize);
                convertView.setTag(holder);
            } else {
                holder = (EmojiAdapterHolder) convertView.getTag();
            }
            // Only the text changes on each bind.
            holder.emoji.setText(info.emoji);
            return convertView;
        }
    }

    private class EmojiAdapterHolder {
        TextView emoji;
    }

    /**
     * Target field for inserts and deletes; null disables both.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Matching the id limits this handler to the delete area.
        if (v.getId() == R.id.ic_emoji_del_lyt && editText != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // One delete key event is sent per press; holding does not repeat, because
                // ACTION_UP and move events do nothing.
                editText.onKeyDown(KeyEvent.KEYCODE_DEL,new KeyEvent(MotionEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                //Nothing to do
            }
            // Consuming every event on the delete area keeps the rest of the gesture coming to
            // this listener.
            return true;
        }
        // Without an EditText the touch is not consumed.
        return false;
    }
}
