/*
 * Exercises the live room activity started with live id 801. It covers loading the title and
 * viewer count, a chat list fed both by the parent's own sends and by group messages pushed
 * through the V2TIMManager instance, the input limits, the logged-out path to the login dialog,
 * the chat cap, and the more, share and course-card actions. Loading is asynchronous, so most
 * checks poll with AppHost.run in 100 ms steps up to a bound rather than asserting at once. Each
 * test logs in itself when it needs to, and tearDown resets the process.
 */
package com.garvabex.parents.module.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.R;
import com.garvabex.parents.dialog.DialogLiveShare;
import com.garvabex.parents.dialog.LoginDialog;
import com.garvabex.parents.module.live.adapter.LiveChatAdapter;
import com.garvabex.parents.module.live.bean.ChatItemBean;
import com.garvabex.parents.module.web.WebDetailActivity;
import com.garvabex.parents.net.bean.param.WebCommonParam;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The live room (/live/detail, the home's live card), started with a live id. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        // Login is left to each test, so the logged-out case can start without one.
        AppSession.task(app, 2);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    private LiveDetailsActivity room() throws InterruptedException {
        LiveDetailsActivity room = Robolectric.buildActivity(LiveDetailsActivity.class,
                new Intent(app, LiveDetailsActivity.class).putExtra("liveId", 801)).setup().get();
        // Polls up to 50 times at 100 ms each, at most 5 s, until the title for id 801 appears;
        // the room is returned either way, so a slow load shows up later as a failed assertion.
        for (int i = 0; i < 50 && !"少儿编程公开课：做一个小游戏".contentEquals(((TextView) room.findViewById(R.id.tv_live_title)).getText()); i++) AppHost.run(100);
        return room;
    }

    private static List<ChatItemBean> chat(LiveDetailsActivity room) {
        // Read fresh on each call, so polling loops see messages added since the last check.
        return ((LiveChatAdapter) ((RecyclerView) room.findViewById(R.id.rv_chat)).getAdapter()).getData();
    }

    private static String content(ChatItemBean chatItem) {
        return chatItem.getContent();
    }

    /** Another parent's message, as the IM service delivers it to the room's group. */
    private static void othersSay(int msgId, String text) {
        // The group id is live- plus the live id, matching the room that room() opens; text is
        // placed straight into the JSON, so callers pass text with no quotes or backslashes; msgId
        // identifies the message, and the cap test resends an id to check that it stays out.
        V2TIMManager.getInstance().sendGroupText("live-801",
                "{\"msgId\":" + msgId + ",\"status\":1,\"userId\":20009,\"userName\":\"赵妈妈\",\"content\":\"" + text + "\"}");
    }

    @Test
    public void enterTheRoomThenChatAndHearOthers() throws Exception {
        AppSession.login();
        LiveDetailsActivity room = room();
        assertEquals("当前1289人观看", ((TextView) room.findViewById(R.id.tv_viewer_count)).getText().toString());
        // Waits up to 3 s for the chat history from the backend before reading its first entry.
        for (int i = 0; i < 30 && chat(room).isEmpty(); i++) AppHost.run(100);
        assertEquals("老师讲得真清楚", content(chat(room).get(0)));
        // The IM login user is checked only after history has arrived, by which point it is set.
        assertEquals("parent_10001", V2TIMManager.getInstance().getLoginUser());

        // The input field is reached through a tap on tv_input, as a user would reach it.
        room.findViewById(R.id.tv_input).performClick();
        ((EditText) room.findViewById(R.id.et_input)).setText("老师好");
        room.findViewById(R.id.btn_send).performClick();
        // Polls until the last chat entry is the sent text; after sending, the field is expected
        // to be empty.
        for (int i = 0; i < 30 && !"老师好".equals(content(chat(room).get(chat(room).size() - 1))); i++) AppHost.run(100);
        assertEquals("老师好", content(chat(room).get(chat(room).size() - 1)));
        assertEquals("", ((EditText) room.findViewById(R.id.et_input)).getText().toString());

        // A message from another user comes in through the IM group and must be at the end of the
        // list within 200 ms.
        othersSay(90001, "今天讲什么");
        AppHost.run(200);
        assertEquals("今天讲什么", content(chat(room).get(chat(room).size() - 1)));
    }

    /** Blank text offers no send button; text past 50 characters is cut to 50 with the hint. */
    @Test
    public void chatRefusesBlankAndOverlongText() throws Exception {
        AppSession.login();
        LiveDetailsActivity room = room();
        room.findViewById(R.id.tv_input).performClick();
        EditText input = room.findViewById(R.id.et_input);
        input.setText("   ");
        // Whitespace-only text counts as blank, so the send button is gone, not just disabled.
        assertEquals(View.GONE, room.findViewById(R.id.btn_send).getVisibility());
        // new char[51] holds 51 '\0' characters, and replace turns each into 好; the field keeps 50
        // of them and shows the limit toast.
        input.setText(new String(new char[51]).replace('\0', '好'));
        assertEquals(50, input.getText().length());
        assertEquals("最多只能输入50个字", AppSession.toast());
    }

    @Test
    public void chatWhileLoggedOutOpensLogin() throws Exception {
        LiveDetailsActivity room = room();
        room.findViewById(R.id.tv_input).performClick();
        // Logged out, the input tap opens the login dialog instead of the input.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        ShadowDialog.getLatestDialog().dismiss();
        room.findViewById(R.id.btn_send).performClick();
        // After that dialog is dismissed, the send button opens a dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The 501st message drops the oldest 300; a dropped message that comes again stays out. */
    @Test
    public void chatPast500DropsTheOldest300() throws Exception {
        AppSession.login();
        LiveDetailsActivity room = room();
        // Waits for both the IM login and the history, so that before counts the history and the
        // messages sent next reach the room.
        for (int i = 0; i < 30 && (V2TIMManager.getInstance().getLoginUser() == null || chat(room).isEmpty()); i++) AppHost.run(100);
        int before = chat(room).size();
        // Sends just enough messages to make 501 in total; for example, with before = 1 it sends
        // 500 messages numbered 1 to 500.
        for (int i = 1; i <= 501 - before; i++) othersSay(100000 + i, "第" + i + "条");
        AppHost.run(500);
        // Past 500, the oldest 300 are dropped, leaving 201; with before = 1 the history entry and
        // messages 1 to 299 go, so the first entry left is message 300, that is 301 - before.
        assertEquals(201, chat(room).size());
        assertEquals("第" + (301 - before) + "条", content(chat(room).get(0)));
        // Resending msgId 100001, which was already dropped, keeps the size at 201, so dropped ids
        // are remembered.
        othersSay(100000 + 1, "第1条");
        AppHost.run(200);
        assertEquals(201, chat(room).size());
    }

    /** More → report with a reason, share, and the course card's page. */
    @Test
    public void reportShareAndCourseCard() throws Exception {
        AppSession.login();
        LiveDetailsActivity room = room();
        room.findViewById(R.id.iv_more).performClick();
        // The report button sits in the more dialog; after it is tapped, the latest dialog is the
        // report form, where cb_2 picks a reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_live_report).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_2)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        // The report goes to the backend, so the test polls up to 3 s for the success toast.
        for (int i = 0; i < 30 && !"举报成功".equals(AppSession.toast()); i++) AppHost.run(100);
        assertEquals("举报成功", AppSession.toast());

        room.findViewById(R.id.btn_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLiveShare);
        assertNotNull(AppHost.find(AppHost.windows(room), "分享给好友"));
        // Tapping a share target closes the share dialog.
        AppHost.tap(room, "分享到朋友圈");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The course card appears only after a delay, so 2100 ms passes before its visibility is
        // checked.
        AppHost.run(2100);
        assertEquals(View.VISIBLE, room.findViewById(R.id.view_goods).getVisibility());
        room.findViewById(R.id.view_goods).performClick();
        Intent course = shadowOf(app).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), course.getComponent().getClassName());
        // The card opens a web page whose path carries the live id as course and an adAid
        // parameter.
        assertTrue(((WebCommonParam) course.getSerializableExtra("commonParams")).getUrlPath().contains("h5/course/buy?course=801&adAid="));
    }
}
