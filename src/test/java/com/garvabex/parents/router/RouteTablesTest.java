package com.garvabex.parents.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

import com.garvabex.parents.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** RouteTables registers route groups so that ARouter navigates on a host without dex files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteTablesTest {

    /** A page of this test only, in a group of its own. */
    public static class TargetActivity extends Activity {}

    public static class TestGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/routetest/target", RouteMeta.build(RouteType.ACTIVITY, TargetActivity.class,
                    "/routetest/target", "routetest", new HashMap<String, Integer>() {{ put("count", 3); }}, -1, Integer.MIN_VALUE));
        }
    }

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    /**
     * ARouter keeps its state in statics across tests, so registration, init and the checks run
     * in one test with one application.
     */
    @Test
    public void registeredTablesOpenPagesAndUnknownPathsNothing() {
        RouteTables.register();
        Application app = RuntimeEnvironment.getApplication();
        // ARouter.init compares the package's versionName with the one it saw last.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(new TestGroup());

        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation());

        HashMap<String, Object> params = new HashMap<>();
        params.put("count", 7);
        params.put("title", "t");
        new CommonRouter("/routetest/target", null).push(params);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("count", 0));
        assertEquals("t", started.getStringExtra("title"));

        new RouteNavigator(null).build("/routetest/nothing").navigate(null);
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
    }
}
