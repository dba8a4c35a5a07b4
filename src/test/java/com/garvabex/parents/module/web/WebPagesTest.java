/*
 * Drives WebDetailActivity and the shop tab's WebDetailFragment under Robolectric, and reads the
 * results through the shadow WebView: the last URL it loaded, its registered JavaScript interface,
 * and its WebViewClient and WebChromeClient. Each page test opens the page with a WebCommonParam
 * extra built by open. It then acts as the page would, by posting JSON to the "htp" object,
 * following a link or showing a file chooser. Finally it checks the javascript: URL, started
 * intent or dialog that results. setUp prepares the back end, network state and session before
 * every test, and tearDown calls AppHost.newProcess after each one.
 */
package com.garvabex.parents.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.R;
import com.garvabex.parents.dialog.LoginDialog;
import com.garvabex.parents.dialog.UploadImageDialog;
import com.garvabex.parents.hybrid.ParamsObject;
import com.garvabex.parents.module.main.ui.MainActivity;
import com.garvabex.parents.net.bean.param.WebCommonParam;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The in-app web page and the shop tab: the JS bridge, pay pages, links, share and the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * PAGE is an ordinary page and PAY a pay page. Only PAY makes a logged-out user see the login
     * dialog, and only PAY gets a userId appended once logged in.
     */
    private static final String PAGE = "https://h5.parentapp.example/activity/spring";
    private static final String PAY = "https://plans.parentapp.example/buy?course=1";

    private Application app;

    /**
     * Every test builds its activity after these calls, so the pages start against the prepared
     * back end, network state and session.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        AppSession.task(app, 2);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    /**
     * Wraps the URL in the "commonParams" extra and takes WebDetailActivity through setup. Without
     * that extra the page closes, as withoutCommonParamsThePageClosesWithTheHint shows.
     */
    private WebDetailActivity open(String url) {
        Intent page = new Intent(app, WebDetailActivity.class).putExtra("commonParams", new WebCommonParam(url, false, false, "", true, true));
        return Robolectric.buildActivity(WebDetailActivity.class, page).setup().get();
    }

    /**
     * The WebView is found from the lin_content container through AppSession.webView, not by an id
     * of its own.
     */
    private static WebView webView(WebDetailActivity page) {
        return AppSession.webView(page.findViewById(R.id.lin_content));
    }

    /** The page's message through the "htp" object; returns what the app loads into the page after it. */
    private static String post(WebView webView, String message) throws InterruptedException {
        ((ParamsObject) shadowOf(webView).getJavascriptInterface("htp")).postMessage(message);
        // The reply to a posted message is read only after AppHost.run, so the bridge's work has
        // its turn before the last loaded URL is taken.
        AppHost.run(300);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void bridgeCallsGetTheirCallbacks() throws Exception {
        WebDetailActivity page = open(PAGE);
        WebView webView = webView(page);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // A bridge reply is a javascript: call to window.htp.callback that echoes the message's
        // id, method and scope with a code. The handled toast gets 200, and the two calls below
        // end with 404 and 500.
        assertEquals("javascript:window.htp.callback({\"id\":\"1\",\"method\":\"toast\",\"scope\":\"View\",\"data\":\"{}\",\"code\":200})",
                post(webView, "{\"scope\":\"View\",\"method\":\"toast\",\"id\":\"1\",\"params\":{\"text\":\"已报名\"}}"));
        assertEquals("已报名", AppSession.toast());
        // Only the tail of the reply is compared, because the code is the last field in the echoed
        // object.
        assertTrue(post(webView, "{\"scope\":\"Order\",\"method\":\"refund\",\"id\":\"2\"}").endsWith("\"code\":404})"));
        assertTrue(post(webView, "{\"scope\":\"Cart\",\"method\":\"add\",\"id\":\"3\"}").endsWith("\"code\":500})"));
    }

    @Test
    public void withoutCommonParamsThePageClosesWithTheHint() {
        // Built with no intent extras, the activity has no WebCommonParam, so it finishes during
        // setup and shows the load-failure hint as a toast.
        WebDetailActivity page = Robolectric.buildActivity(WebDetailActivity.class).setup().get();
        assertTrue(page.isFinishing());
        assertEquals(app.getString(R.string.hint_net_loading_fails), AppSession.toast());
    }

    /** A pay page asks a logged-out user to log in; logged in, it loads for the user, with no class (unpaid). */
    @Test
    public void payPageNeedsALoginThenLoadsForTheUser() throws Exception {
        // Logged out, opening PAY finishes the page at once, and the login dialog is checked only
        // after the wait below.
        WebDetailActivity loggedOut = open(PAY);
        assertTrue(loggedOut.isFinishing());
        AppHost.run(300);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        AppSession.login();
        WebView webView = webView(open(PAY));
        // The WebView first loads the bare PAY URL, so this loop polls with AppHost.run(100), at
        // most 30 times, until the last loaded URL differs from PAY.
        for (int i = 0; i < 30 && PAY.equals(shadowOf(webView).getLastLoadedUrl()); i++) AppHost.run(100);
        // The userId pair is joined with & because PAY already carries a query.
        assertEquals(PAY + "&userId=10001", shadowOf(webView).getLastLoadedUrl());
    }

    /** A tel: link dials; a WeChat link goes to the app that handles it. */
    @Test
    public void telAndAppLinksGoOut() {
        WebDetailActivity page = open(PAGE);
        WebView webView = webView(page);
        // Calling shouldOverrideUrlLoading directly plays the page following a tel: link; the
        // client starts an ACTION_DIAL intent that carries the same URI.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:4000-100-100");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-100-100", dial.getDataString());

        Intent wechat = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/business"));
        // Registering a resolving activity for the weixin: VIEW intent gives the package manager a
        // handler, so the client can start it. The double-brace initializer fills in the
        // ResolveInfo's activityInfo.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(wechat, new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo();
            activityInfo.packageName = "com.tencent.mm";
            activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        }});
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://dl/business");
        assertEquals("weixin://dl/business", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** The page shares through WeChat (the stand-in answers done) and hears the result. */
    @Test
    public void shareFromThePageReportsItsResult() throws Exception {
        // The shareTo post first gets its callback reply; the share result arrives later as a
        // separate notify call.
        WebView webView = webView(open(PAGE));
        post(webView, "{\"scope\":\"View\",\"method\":\"shareTo\",\"id\":\"4\",\"params\":{\"channel\":\"wxSession\",\"title\":\"春季活动\",\"content\":\"一起来学编程\"}}");
        String notified = null;
        // Polls while the last loaded URL is still the callback reply, for at most 30 rounds,
        // until the notify URL replaces it.
        for (int i = 0; i < 30 && (notified = shadowOf(webView).getLastLoadedUrl()).contains("callback"); i++) AppHost.run(100);
        // The isSuccess flag sits inside an escaped JSON string in the notify payload, which is
        // why the match has backslashes before the quote.
        assertTrue(notified, notified.startsWith("javascript:window.htp.notify(") && notified.contains("\"method\":\"shareCallback\"")
                && notified.contains("isSuccess\\\":true"));
    }

    /** The file chooser offers camera or album; the picked picture reaches the chooser and, as base64, the page. */
    @Test
    public void fileChooserHandsThePickedImageToThePage() throws Exception {
        WebDetailActivity page = open(PAGE);
        WebView webView = webView(page);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This one-element array lets the lambda store the URIs the chooser hands back, since a
        // lambda can only capture effectively final locals.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> chooser = uris -> chosen[0] = uris;
        // These are minimal FileChooserParams: open mode, image types and no capture, with null
        // for the title, file name hint and intent.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chooser, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        assertTrue(ShadowDialog.getLatestDialog() instanceof UploadImageDialog);
        // btnPhoto goes to the album, so the activity starts an ACTION_PICK intent for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto).performClick();

        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A real 40 by 30 PNG is written to the cache. The notify checked below expects
        // jpeg;base64 data, so the picked image is re-encoded on its way to the page.
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeding the result back against the started intent completes the pick. Idling the main
        // looper then runs the queued work before the chooser callback and the page's last URL are
        // read.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.fromFile(picture), chosen[0][0]);
        String notified = shadowOf(webView).getLastLoadedUrl();
        assertTrue(notified.contains("\"method\":\"pickImage\"") && notified.contains("jpeg;base64,"));
    }

    /** The shop tab loads the shop for the user's test group; logged out it offers the login. */
    @Test
    public void shopTabLoadsTheShopAndOffersTheLogin() throws Exception {
        // MainActivity gets a longer AppHost.run before the click on lottie_tab_4, the tab whose
        // fragment is then looked for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.run(1000);
        main.findViewById(R.id.lottie_tab_4).performClick();
        AppHost.run(300);
        WebDetailFragment shop = null;
        // The shop fragment is found by type among the manager's fragments; if more than one
        // matched, the last would be kept.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebDetailFragment) shop = (WebDetailFragment) fragment;
        }
        assertNotNull(shop);
        WebView webView = shop.requireView().findViewById(R.id.webView);
        // The shop URL is also the assertion message, so a failure prints the URL that was
        // actually loaded.
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().endsWith("&testId=470&groupId=940"));
        // Logged out, the fragment shows lin_un_login, and its btn_login opens LoginDialog.
        assertEquals(View.VISIBLE, shop.requireView().findViewById(R.id.lin_un_login).getVisibility());
        shop.requireView().findViewById(R.id.btn_login).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }
}
