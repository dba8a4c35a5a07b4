/*
 * Drives the order flow end to end under Robolectric: a course page's web view posts an order
 * message through its JavaScript bridge, the confirm page opens, an address comes back from the
 * address form, and payment is checked against a billing endpoint on the test back end. setUp
 * brings up the back end, the network state and a logged-in session before each test, and tearDown
 * resets the billing state before starting a new process. Helpers share one path:
 * confirmFromTheCoursePage opens the confirm page, addAddress runs the form and returns its
 * result, and pay clicks pay and waits. The remaining tests cover leaving the page, an order that
 * times out, each check in the address form, and an install whose area data cannot be read.
 */
package com.garvabex.parents.module.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.TextView;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.R;
import com.garvabex.parents.dialog.DialogOrderNotComplete;
import com.garvabex.parents.dialog.OrderTimeOutDialog;
import com.garvabex.parents.hybrid.ParamsObject;
import com.garvabex.parents.module.web.WebDetailActivity;
import com.garvabex.parents.net.bean.param.WebCommonParam;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextThemeWrapper;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The H5's order confirm, the address form, payment (answered unpaid) and sign-up success. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    /**
     * The bridge message that opens the confirm page. The amount is in hundredths: 199900 is shown
     * as "1999.00" in the confirmWithAnAddress test.
     */
    private static final String ORDER = "{\"scope\":\"Order\",\"method\":\"confirm\",\"id\":\"7\",\"params\":{\"amount\":199900,"
            + "\"pay_channels\":[\"wx\",\"alipay\"],\"commitment\":{\"title\":\"服务承诺\",\"url\":\"https://h5.parentapp.example/promise\"},"
            + "\"pay_tips\":[\"开课前可退款\"],\"term_desc\":\"2月开课\",\"title\":\"图形化编程系统课 L1\"}}";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        AppSession.login();
        AppSession.task(app, 2);
    }

    @After
    public void tearDown() throws Exception {
        // Posts {"expired":false} after every test, so the expiry that leavingAndTimingOut sets
        // does not carry into the next test. This runs before newProcess while AppHost.backend()
        // still gives the same base URL.
        billing("{\"expired\":false}");
        AppHost.newProcess();
    }

    /** The test's own call to the billing stand-in (the app never makes it). */
    private static void billing(String json) throws Exception {
        // The URL is AppHost.backend() with the billing path appended, so the back end that setUp
        // started must still be up.
        HttpURLConnection post = (HttpURLConnection) new URL(AppHost.backend() + "stand-in/billing").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream body = post.getOutputStream()) {
            body.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // A reply other than 200 fails the test here, so a billing state that was never set cannot
        // be mistaken for a bug in the app.
        assertEquals(200, post.getResponseCode());
    }

    private Intent started(Class<? extends Activity> page) {
        // Takes the next queued start from the application's shadow and checks its class name. It
        // throws if no activity was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The course page's H5 asks for the order form through the bridge. */
    private OrderConfirmActivity confirmFromTheCoursePage() {
        Intent page = new Intent(app, WebDetailActivity.class)
                .putExtra("commonParams", new WebCommonParam("https://h5.parentapp.example/course/buy", false, false, "", true, true));
        // setup() runs the page's lifecycle through resume, which puts the web view and its bridge
        // in place before the message is posted.
        WebDetailActivity web = Robolectric.buildActivity(WebDetailActivity.class, page).setup().get();
        // Fetches the JavaScript interface registered as "htp" on the web view inside lin_content
        // and posts ORDER to it, as the page's script would.
        ParamsObject bridge = (ParamsObject) shadowOf(AppSession.webView(web.findViewById(R.id.lin_content))).getJavascriptInterface("htp");
        bridge.postMessage(ORDER);
        // Idles the main looper so that work the bridge posted runs and the start of the confirm
        // page is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Builds the confirm page from the intent the bridge started, so it receives the same
        // extras the app sends.
        return Robolectric.buildActivity(OrderConfirmActivity.class, started(OrderConfirmActivity.class)).setup().get();
    }

    /** Fills the address form as a user does: name, phone, the first area of the picker, the street. */
    private static void fill(OrderAddressActivity form, String name, String phone, boolean area, String street) {
        ((EditText) form.findViewById(R.id.et_input_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_input_phone)).setText(phone);
        // When area is false the picker is skipped, which the "no area" case of
        // addressFormChecksEachField depends on.
        if (area) {
            form.findViewById(R.id.et_select_main_address).performClick();
            AppHost.tap(form, "确定");
        }
        ((EditText) form.findViewById(R.id.et_input_address_desc)).setText(street);
        // Submitting runs the form's checks. If they pass, the form sets its result; if they fail,
        // it shows a toast and stays open.
        form.findViewById(R.id.btn_address_submit).performClick();
    }

    private void addAddress(OrderConfirmActivity confirm) {
        confirm.findViewById(R.id.rl_user_address).performClick();
        // Clicking the address row starts the form for a result. The request is kept so its result
        // can be delivered back under that same intent.
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        OrderAddressActivity form = Robolectric.buildActivity(OrderAddressActivity.class, asked.intent).setup().get();
        fill(form, "林妈妈", "13800000000", true, "长安街1号");
        // Checks that the form accepted the input before its result intent is passed back to the
        // confirm page, as the system would do when the form finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(confirm).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    /**
     * Resets the toasts first, so only a toast shown after this click can end the wait.
     */
    private static void pay(OrderConfirmActivity confirm, String toast) throws InterruptedException {
        ShadowToast.reset();
        confirm.findViewById(R.id.tv_pay).performClick();
        // Waits up to 50 rounds of AppHost.run(100). It stops early when the expected toast
        // appears or the page starts finishing. The paid test passes an empty text, so it relies
        // on the page finishing.
        for (int i = 0; i < 50 && !toast.equals(AppSession.toast()) && !confirm.isFinishing(); i++) AppHost.run(100);
    }

    @Test
    public void confirmWithAnAddressThenPaymentAnswersUnpaid() throws Exception {
        OrderConfirmActivity confirm = confirmFromTheCoursePage();
        assertEquals("图形化编程系统课 L1", text(confirm, R.id.tv_project_name));
        assertEquals("1999.00", text(confirm, R.id.tv_price));
        addAddress(confirm);
        // Name and phone are joined with two spaces.
        assertEquals("林妈妈  13800000000", text(confirm, R.id.tv_user_name_and_phone));
        // The picker's first area and the street are joined with no separator.
        assertEquals("北京市北京市东城区长安街1号", text(confirm, R.id.tv_user_address_info));

        pay(confirm, app.getString(R.string.order_confirm_unpaid));
        assertEquals(app.getString(R.string.order_confirm_unpaid), AppSession.toast());
        // Accepts 30:00 or any 29:xx, so one countdown tick during the test still passes. The
        // shown text is used as the failure message.
        assertTrue(text(confirm, R.id.tv_order_countdown), text(confirm, R.id.tv_order_countdown).matches("支付剩余时间 (30:00|29:\\d\\d)"));
        assertFalse(confirm.isFinishing());
    }

    /** Once the billing stand-in is told that the order is paid, the next check opens sign-up success with the teacher. */
    @Test
    public void paidOrderOpensSignUpSuccess() throws Exception {
        OrderConfirmActivity confirm = confirmFromTheCoursePage();
        addAddress(confirm);
        pay(confirm, app.getString(R.string.order_confirm_unpaid));
        // orderNumber is private, so it is read by reflection to tell the billing endpoint which
        // order to mark paid.
        java.lang.reflect.Field number = OrderConfirmActivity.class.getDeclaredField("orderNumber");
        number.setAccessible(true);
        billing("{\"paid\":\"" + number.get(confirm) + "\"}");
        AppHost.run(500);

        pay(confirm, "");
        assertTrue(confirm.isFinishing());
        // The paid check finished the confirm page and started sign-up success. The success page
        // is built from that start.
        SignUpSuccessActivity success = Robolectric.buildActivity(SignUpSuccessActivity.class, started(SignUpSuccessActivity.class)).setup().get();
        // The teacher's name arrives after the page is set up, so the test polls until the field
        // is no longer empty.
        for (int i = 0; i < 50 && text(success, R.id.tv_teacher_name).isEmpty(); i++) AppHost.run(100);
        assertEquals("陈老师", text(success, R.id.tv_teacher_name));
        assertEquals("chen-teacher", text(success, R.id.tv_we_number));
    }

    /** Leaving an unpaid order asks once more; a charge that runs out shows the timeout dialog, which closes the form. */
    @Test
    public void leavingAndTimingOutAskBeforeClosing() throws Exception {
        OrderConfirmActivity confirm = confirmFromTheCoursePage();
        confirm.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogOrderNotComplete);
        assertFalse(confirm.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(confirm.isFinishing());

        // The billing endpoint now answers that the charge has expired. A fresh confirm page is
        // opened so that its pay click hits the expired state.
        billing("{\"expired\":true}");
        OrderConfirmActivity late = confirmFromTheCoursePage();
        addAddress(late);
        late.findViewById(R.id.tv_pay).performClick();
        // Polls until the timeout dialog is the latest one shown, for at most 50 rounds.
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof OrderTimeOutDialog); i++) AppHost.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(late.isFinishing());
    }

    /** Each check of the form keeps it open with its hint: empty name, bad phone, no area, empty street. */
    @Test
    public void addressFormChecksEachField() {
        // Each row holds a name, a phone, an area flag (any non-empty value picks an area), a
        // street and the expected toast. Only one field in each row is bad, so each row tests one
        // check.
        String[][] cases = {
                {"  ", "13800000000", "area", "长安街1号", app.getString(R.string.order_address_input_name)},
                {"林妈妈", "12345", "area", "长安街1号", app.getString(R.string.hint_phone_format_error_order)},
                {"林妈妈", "13800000000", "", "长安街1号", app.getString(R.string.order_address_select_address)},
                {"林妈妈", "13800000000", "area", " ", app.getString(R.string.order_address_input_address_desc)},
        };
        for (String[] c : cases) {
            // Each case builds a fresh form with no intent, so no state carries over from the case
            // before it.
            OrderAddressActivity form = Robolectric.buildActivity(OrderAddressActivity.class).setup().get();
            fill(form, c[0], c[1], !c[2].isEmpty(), c[3]);
            assertEquals(c[4], AppSession.toast());
            assertFalse(form.isFinishing());
        }
    }

    /** An install whose assets lack area/area.json: the address form reads the system's assets only. */
    @Implements(ContextThemeWrapper.class)
    public static class NoAreaAssets extends ShadowContextThemeWrapper {
        /**
         * Robolectric injects the real wrapper, so getAssets can choose by the actual class of the
         * context.
         */
        @RealObject
        private ContextThemeWrapper real;

        @Implementation
        protected AssetManager getAssets() {
            // Only OrderAddressActivity gets the system AssetManager, which has none of the app's
            // assets. Every other context keeps its own resources' assets.
            return real instanceof OrderAddressActivity ? AssetManager.getSystem() : real.getResources().getAssets();
        }
    }

    @Test
    @Config(shadows = NoAreaAssets.class)
    public void missingAreaDataClosesTheForm() {
        // Reading the area data fails during setup, so the form finishes before any input and
        // shows its failure toast.
        OrderAddressActivity form = Robolectric.buildActivity(OrderAddressActivity.class).setup().get();
        assertTrue(form.isFinishing());
        assertEquals("省市区信息获取失败", AppSession.toast());
    }
}
