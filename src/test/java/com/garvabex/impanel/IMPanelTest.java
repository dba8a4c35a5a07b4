/*
 * Drives the teacher-chat IMPanel inside ScreenVideoPlayerActivity against AppHost's backend.
 * setUp logs in with a phone code through RetrofitManager, opens the activity for class 5001, taps
 * the panel button and draws frames until the drawer is open. Each test then works through the
 * panel's views by id: incoming messages are sent over RongIMClient, outgoing ones go through
 * sendBtn, and failures are forced by pointing the API host at an address that does not answer.
 * The offline state arrives as a local broadcast. list, last and texts read what the panel shows,
 * and tearDown resets the backend and the process state.
 */
package com.garvabex.impanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvabex.impanel.audio.AudioRecordManager;
import com.garvabex.impanel.messagelist.VoiceViewHolder;
import com.garvabex.parents.AppHost;
import com.garvabex.parents.base.user.LoginManager;
import com.garvabex.parents.extention.ExtentionKt;
import com.garvabex.parents.bean.response.ImStatus;
import com.garvabex.parents.bean.response.StatusInfo;
import com.garvabex.parents.module.account.videoplayer.ScreenVideoPlayerActivity;
import com.garvabex.parents.net.bean.response.ChapterInfo;
import com.garvabex.parents.net.RetrofitManager;
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth;
import com.garvabex.parents.net.bean.response.OnlineStatusResponse;
import com.garvabex.parents.net.bean.response.PhoneAuthResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * The teacher-chat panel, the drawer of the full-screen lesson video (/video/screen) of a class: history, messages the
 * teacher sends over RongIM, text/picture/voice sent through the IM server, a failed send and the offline state.
 */
@RunWith(RobolectricTestRunner.class)
public class IMPanelTest {

    private ActivityController<ScreenVideoPlayerActivity> controller;
    private IMPanel panel;

    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        Application app = RuntimeEnvironment.getApplication();
        AppHost.online(app);
        // The panel's sounds (res/raw) last a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A phone-and-code login, the phone encoded as the login pages send it.
        PhoneAuthResponse auth = RetrofitManager.INSTANCE.service()
                .phoneVerifyAuth(null, new PhoneVerifyCodeAuth(0, ExtentionKt.xor("13800000000", 101), "1234", false, "2", null, null)).blockingFirst().data();
        // The token and user from the auth answer are saved before the activity is built, so the
        // panel starts as a logged-in user.
        LoginManager.Companion.getInstance().saveLoginInfo(auth.getToken(), "phone", auth.getUserInfo());
        Intent intent = new Intent().putExtra("chapter", new ChapterInfo(1, "VIDEO", false, "第一节", null)).putExtra("class_id", 5001);
        controller = Robolectric.buildActivity(ScreenVideoPlayerActivity.class, intent).setup();
        // The activity gets 1500 ms to settle before the panel button is clicked.
        AppHost.run(1500);
        controller.get().findViewById(com.garvabex.parents.R.id.iv_impanel).performClick();
        // The drawer slides in over the frames a display draws.
        View window = controller.get().getWindow().getDecorView();
        // Each round advances 100 ms and then draws the whole decor view into a bitmap of its own
        // size, five rounds in all. The first test asserts that the drawer is open afterwards.
        for (int frame = 0; frame < 5; frame++) {
            AppHost.run(100);
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        // The panel is looked up only once the drawer is open, and every test reads from this
        // reference.
        panel = controller.get().findViewById(R.id.imView);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.backend();
        controller.pause().stop().destroy();
        AppHost.newProcess();
    }

    @Test
    public void showsHistoryAndWhatTheTeacherSends() throws Exception {
        // The panel's parent is the DrawerLayout, so isDrawerOpen confirms that setUp's click and
        // draws opened it.
        assertTrue(((DrawerLayout) panel.getParent()).isDrawerOpen(panel));
        // Scrolling to the oldest row lays out the greeting from history. texts only sees rows the
        // RecyclerView has laid out and visible.
        list().scrollToPosition(0);
        AppHost.run(100);
        assertTrue(texts(panel).contains("你好，我是班主任，上课遇到问题可以随时问我"));
        // shown is the row count after history loaded, the baseline for the two incoming messages.
        int shown = list().getAdapter().getItemCount();
        // A text that isn't the IM server's JSON is skipped.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "student", TextMessage.obtain("系统通知"));
        AppHost.run(300);
        // An unchanged count proves the plain text was dropped and never added as a row.
        assertEquals(shown, list().getAdapter().getItemCount());

        String body = "{\"contentType\":\"TXT\",\"txtMsg\":{\"text\":\"作业写完了吗？\"}}";
        // The envelope carries sender and msgBody as base64 of UTF-8 text, with sender
        // teacher:<teacherId> to match this panel. msgTime is in whole seconds: 12345 ms becomes
        // 12.
        String content = "{\"sender\":\"" + base64("teacher:" + panel.getTeacherId()) + "\",\"msgBody\":\"" + base64(body)
                + "\",\"msgTime\":" + System.currentTimeMillis() / 1000 + "}";
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "student", TextMessage.obtain(content));
        AppHost.run(300);
        // One more row, plus the decoded text on screen, shows the envelope was unpacked.
        assertEquals(shown + 1, list().getAdapter().getItemCount());
        assertTrue(texts(panel).contains("作业写完了吗？"));
    }

    @Test
    public void sendsTextPictureAndVoiceAndPlaysTheVoice() throws Exception {
        // shown counts rows before any send. Text, picture and voice each add one row, checked as
        // shown + 2 after the picture and shown + 3 after the voice.
        int shown = list().getAdapter().getItemCount();
        panel.findViewById(R.id.leftBoardBtn).performClick();
        ((EditText) panel.findViewById(R.id.imEdit)).setText(" 老师好 ");
        panel.findViewById(R.id.sendBtn).performClick();
        AppHost.run(500);
        // The padded input is sent with its surrounding spaces trimmed, and the hidden sending
        // spinner shows the server answered.
        assertEquals("老师好", ((TextView) last().findViewById(R.id.aurora_tv_msgitem_message)).getText().toString());
        assertEquals(View.GONE, last().findViewById(R.id.aurora_pb_msgitem_sending).getVisibility());

        // captureBtn sends a picture. After 1000 ms the list has grown by the text and the
        // picture.
        panel.findViewById(R.id.captureBtn).performClick();
        AppHost.run(1000);
        assertEquals(shown + 2, list().getAdapter().getItemCount());

        // Permission is granted through the Robolectric application shadow, since no permission
        // dialog can be answered here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        panel.findViewById(R.id.voiceBtn).performClick();
        View press = panel.findViewById(R.id.pressBtn);
        // Pressing pressBtn at (10, 10) starts the recording, and the ACTION_UP 2100 ms later ends
        // it.
        press.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // AudioRecordManager's private audioFile gives the path being recorded into. Three bytes
        // are written there so the voice file sent is not empty.
        Field recording = AudioRecordManager.class.getDeclaredField("audioFile");
        recording.setAccessible(true);
        // What the microphone writes on a device.
        Files.write(((File) recording.get(AudioRecordManager.getInstance())).toPath(), new byte[] {1, 2, 3});
        // The 2100 ms held between down and up is what the duration text below shows as 2 seconds.
        AppHost.run(2100);
        press.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.run(1000);
        assertEquals(shown + 3, list().getAdapter().getItemCount());
        // Every laid-out row keeps its resend button hidden, so none of the three sends failed.
        for (int i = 0; i < list().getChildCount(); i++) {
            assertEquals(View.GONE, list().getChildAt(i).findViewById(R.id.aurora_ib_msgitem_resend).getVisibility());
        }

        View voice = last();
        assertEquals("2秒", ((TextView) voice.findViewById(R.id.duration_view)).getText().toString());
        // Tapping play starts the row's MediaPlayer. With setUp's one-second media info it is
        // playing at 300 ms and has stopped after another 1000 ms.
        voice.findViewById(R.id.voice_start_paust_btn).performClick();
        AppHost.run(300);
        // getChildViewHolder on the row view yields the VoiceViewHolder that owns the player.
        VoiceViewHolder holder = (VoiceViewHolder) list().getChildViewHolder(voice);
        assertTrue(holder.getMediaPlayer().isPlaying());
        AppHost.run(1000);
        assertFalse(holder.getMediaPlayer().isPlaying());
    }

    @Test
    public void aFailedSendIsMarkedAndResent() throws Exception {
        int shown = list().getAdapter().getItemCount();
        // Pointing API_HOST_PROPERTY at a local address that does not answer makes this send fail
        // and shows the row's resend button.
        System.setProperty(RetrofitManager.API_HOST_PROPERTY, "http://localhost:9/");
        panel.findViewById(R.id.leftBoardBtn).performClick();
        ((EditText) panel.findViewById(R.id.imEdit)).setText("在吗");
        panel.findViewById(R.id.sendBtn).performClick();
        AppHost.run(1000);
        View resend = last().findViewById(R.id.aurora_ib_msgitem_resend);
        assertEquals(View.VISIBLE, resend.getVisibility());

        // AppHost.backend makes sends succeed again. The resend then succeeds in place, so the
        // count stays at shown + 1 and the button hides.
        AppHost.backend();
        resend.performClick();
        AppHost.run(500);
        assertEquals(shown + 1, list().getAdapter().getItemCount());
        assertEquals(View.GONE, last().findViewById(R.id.aurora_ib_msgitem_resend).getVisibility());
    }

    /**
     * After a resend that fails again, the next typed message must get a new row, not reuse the
     * failed one: the count becomes shown + 2.
     */
    @Test
    public void aMessageAfterAFailedResendGetsARowOfItsOwn() throws Exception {
        int shown = list().getAdapter().getItemCount();
        System.setProperty(RetrofitManager.API_HOST_PROPERTY, "http://localhost:9/");
        panel.findViewById(R.id.leftBoardBtn).performClick();
        ((EditText) panel.findViewById(R.id.imEdit)).setText("在吗");
        panel.findViewById(R.id.sendBtn).performClick();
        AppHost.run(1000);
        last().findViewById(R.id.aurora_ib_msgitem_resend).performClick();
        AppHost.run(1000);
        // The resend also fails, since the host still points at the unanswering address.
        assertEquals(View.VISIBLE, last().findViewById(R.id.aurora_ib_msgitem_resend).getVisibility());

        AppHost.backend();
        ((EditText) panel.findViewById(R.id.imEdit)).setText("老师好");
        panel.findViewById(R.id.sendBtn).performClick();
        AppHost.run(500);
        // The list holds the failed row plus the new one, and the last row shows the new text.
        assertEquals(shown + 2, list().getAdapter().getItemCount());
        assertEquals("老师好", ((TextView) last().findViewById(R.id.aurora_tv_msgitem_message)).getText().toString());
    }

    @Test
    public void showsTheTeacherOfflineUntilGotIt() throws Exception {
        // The heartbeat answer names only this panel's teacher, with the ImStatus values the test
        // expects the panel to treat as offline.
        OnlineStatusResponse offline = new OnlineStatusResponse(Collections.singletonList(
                new StatusInfo(new ImStatus("", 0, 0), "teacher:" + panel.getTeacherId())));
        // The panel receives the status as a HitHeartAction local broadcast carrying the response
        // under "extra".
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("HitHeartAction").putExtra("extra", offline));
        AppHost.run(100);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.imOffline).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.imInput).getVisibility());
        assertTrue(texts(panel).contains(panel.getContext().getString(R.string.imOffline)));

        // btnGotit hides the offline notice and restores the input at once, with no looper time
        // needed.
        panel.findViewById(R.id.btnGotit).performClick();
        assertEquals(View.GONE, panel.findViewById(R.id.imOffline).getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.imInput).getVisibility());
    }

    /**
     * swipe_target is the RecyclerView of messages.
     */
    private RecyclerView list() {
        return panel.findViewById(R.id.swipe_target);
    }

    /** The newest message's row. */
    private View last() {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
        // run the looper first and rely on the newest row being on screen.
        return list().findViewHolderForAdapterPosition(list().getAdapter().getItemCount() - 1).itemView;
    }

    /**
     * Encodes the UTF-8 bytes with the standard base64 alphabet used for the sender and msgBody
     * fields.
     */
    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Collects the non-empty text of every visible TextView under view, depth first. A view that
     * is not VISIBLE drops its whole subtree, so checks see only what is on screen.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
