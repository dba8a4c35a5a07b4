/*
 * Starts ScreenVideoPlayerActivity and WebLessonIDEActivity through ActivityController with the
 * intent extras each reads. It checks that the IMPanel's DrawerLayout is locked closed, and
 * destroys each controller at the end. Before building the video screen, the video test installs a
 * two-chapter list through ChapterInfos. It then opens the picker from iv_chapter, finds that view
 * with a recursive walk of the window's views, and selects a chapter through the picker's
 * callback. tearDown calls AppHost.newProcess after each test.
 */
package com.garvabex.parents.module.webide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garvabex.impanel.IMPanel;
import com.garvabex.parents.commondata.ChapterInfos;
import com.garvabex.parents.module.account.videoplayer.ScreenVideoPlayerActivity;
import com.garvabex.parents.net.bean.response.ChapterInfo;
import com.garvabex.parents.widget.chapter.ChapterDetailView;

import java.util.Arrays;

import com.garvabex.parents.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The lesson IDE and full-screen video screens start with their route extras, hold the chat panel as a drawer (locked without a class), and close cleanly. */
@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void videoScreenPicksAChapterAndCloses() {
        // Both chapters are VIDEO entries, ids 1 and 2, and assembleData turns them into the list
        // that setCurrentChapterInfo installs before the activity is built.
        ChapterInfo first = new ChapterInfo(1, "VIDEO", false, "第一节", null);
        ChapterInfo second = new ChapterInfo(2, "VIDEO", false, "第二节", null);
        ChapterInfos.Companion.setCurrentChapterInfo(ChapterInfos.Companion.assembleData(Arrays.asList(first, second), null));
        Intent intent = new Intent().putExtra("chapter", first).putExtra("unitName", "单元");
        ActivityController<ScreenVideoPlayerActivity> controller =
                Robolectric.buildActivity(ScreenVideoPlayerActivity.class, intent).setup();
        ScreenVideoPlayerActivity activity = controller.get();
        IMPanel panel = activity.findViewById(com.garvabex.impanel.R.id.imView);
        // without a class there is no teacher: no IM button, and no swipe opens the unbound panel
        assertEquals(View.GONE, activity.findViewById(com.garvabex.parents.R.id.iv_impanel).getVisibility());
        // The lock mode is asked of the panel's parent DrawerLayout, passing the panel itself as
        // the drawer view.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, ((DrawerLayout) panel.getParent()).getDrawerLockMode(panel));
        activity.findViewById(com.garvabex.parents.R.id.iv_chapter).performClick();
        // The picker is reached by walking down from the window's decor view, through find, rather
        // than by an id.
        ChapterDetailView picker = find((ViewGroup) activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, picker.getVisibility());
        // Invoking getOnChapterSelected directly plays a tap on the first chapter; after it the
        // picker is hidden and getEnterClassTime is above zero.
        picker.getOnChapterSelected().invoke(first);
        assertEquals(View.GONE, picker.getVisibility());
        assertTrue(activity.getEnterClassTime() > 0);
        // Destroying the controller runs the screen's teardown inside the test, so any exception
        // there fails this test.
        controller.destroy();
    }

    /**
     * Depth-first search that descends into each ViewGroup before trying its next sibling. It
     * returns the first ChapterDetailView in child order, or null if there is none.
     */
    private static ChapterDetailView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ChapterDetailView) return (ChapterDetailView) child;
            if (child instanceof ViewGroup) {
                ChapterDetailView found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void lessonIdeStartsAndCloses() {
        // The IDE gets a chapter and a subjectId extra; chapter 3 is a PROJECT entry with null
        // title and null video.
        Intent intent = new Intent().putExtra("chapter", new ChapterInfo(3, "PROJECT", false, null, null)).putExtra("subjectId", 1);
        ActivityController<WebLessonIDEActivity> controller = Robolectric.buildActivity(WebLessonIDEActivity.class, intent).setup();
        IMPanel panel = controller.get().findViewById(com.garvabex.impanel.R.id.imView);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, ((DrawerLayout) panel.getParent()).getDrawerLockMode(panel));
        controller.destroy();
    }
}
