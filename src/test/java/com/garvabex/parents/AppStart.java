package com.garvabex.parents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not a test: {@code mvn -B test -Dtest=AppStart}. It runs the app under Robolectric
 * from its launcher intent, as a device would, with the back-end stand-in started, and follows every activity that
 * the app starts. Each screen's activity and texts are printed and drawn to a PNG under {@code target/start/}.
 * <ul>
 *   <li>{@code -Dstart.taps=同意,是}: texts of views to tap, in order, each once it has shown for a second (the
 *   user's part);
 *   {@code #cb_login} taps the view with that id, and {@code 请输入手机号=13800138000} types into the field with that
 *   hint (or {@code #et_input=...}, that id); {@code <back} presses back;</li>
 *   <li>{@code -Dstart.url=htp://user/settings}: handed to MainActivity as a push message ({@code push_params},
 *   jump_type 2) once it runs; several, separated by commas, go one after another, each once the screen before
 *   has settled; {@code am:.module.live.ui.LiveDetailsActivity?liveId=801} starts that activity by its intent, as
 *   {@code am start -n} does on a device (extras from the query, digits as an int);</li>
 *   <li>{@code -Dstart.page={"scope":"View","method":"toast",...}}: the web page's part, messages that the page
 *   shown on top posts to the app's {@code htp} bridge, in order (several separated by {@code |}); what the app
 *   answers into the page is printed;</li>
 *   <li>{@code -Dstart.channel=store_b}: the channel the app is packaged for (its manifest's CHANNEL);</li>
 *   <li>{@code -Dstart.flutter=enterPage {"routeUrl":"/course/video_list",...}}: the Flutter home's part, method
 *   calls that its Dart side makes on the {@code parent/homePage} channel once the Flutter home shows (several
 *   separated by {@code |}); the answers are printed;</li>
 *   <li>{@code -Dstart.seconds=90}: how long the app runs at most; it ends sooner once the screen has stayed the same
 *   for ten seconds with nothing left to tap or hand over.</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    private static final int STEP_MILLIS = 100;

    /** The activities the app started and has not finished, oldest first, with the intent that opened each. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private final File out = new File("target/start");
    private String lastShown = "";
    private android.widget.Toast lastToast = null;
    private int shots;

    @Test
    public void start() throws Exception {
        AppHost.backend();
        run();
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        out.mkdirs();
        AppHost.online(app);
        AppHost.device(app);
        String channel = System.getProperty("start.channel", "");
        if (!channel.isEmpty()) {
            android.content.pm.ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
            if (info.metaData == null) info.metaData = new android.os.Bundle();
            info.metaData.putString("CHANNEL", channel);
        }
        // The device's player: every stream or file the app plays is ten minutes long and starts at once.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0));
        Deque<String> taps = steps("start.taps", ",");
        Deque<String> urls = steps("start.url", ",");
        Deque<String> posts = steps("start.page", "\\|");
        Deque<String> calls = steps("start.flutter", "\\|");
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 90) * 1000;
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        int quiet = 0;
        int unchanged = 0;
        int pushed = 0;
        int shownFor = 0;
        int pageFor = 0;
        String answered = null;
        android.webkit.WebView posted = null;
        String settled = "";
        while (System.currentTimeMillis() < end) {
            AppHost.run(STEP_MILLIS);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                show();
                open(next);
            }
            closeFinished();
            toast();
            Activity main = running("MainActivity");
            if (!urls.isEmpty() && main != null && (pushed == 0 || unchanged >= 2)) {
                show();
                String url = urls.pop();
                if (url.startsWith("am:")) {
                    System.out.println("-- started by its intent (as `am start -n`): " + url);
                    app.startActivity(explicit(app, url.substring(3)));
                } else {
                    System.out.println("-- push message: " + url);
                    app.startActivity(new Intent(app, main.getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("push_params", new JSONObject().put("jump_type", 2).put("url", url).toString()));
                }
                pushed++;
                unchanged = 0;
            }
            if (!taps.isEmpty() && taps.peek().equals("<back") && top() != null) {
                show();
                taps.pop();
                System.out.println("-- back");
                top().onBackPressed();
            } else if (!taps.isEmpty()) {
                String tap = taps.peek();
                int typed = tap.indexOf('=');
                View view = find(typed < 0 ? tap : tap.substring(0, typed));
                shownFor = view == null ? 0 : shownFor + STEP_MILLIS;
                if (shownFor > 1000) {
                    show();
                    taps.pop();
                    shownFor = 0;
                    if (typed < 0) {
                        System.out.println("-- tap: " + tap);
                        click(view);
                    } else {
                        System.out.println("-- type: " + tap);
                        ((TextView) view).setText(tap.substring(typed + 1));
                    }
                }
            }
            if (posted != null) {
                String loaded = shadowOf(posted).getLastLoadedUrl();
                if (loaded != null && loaded.startsWith("javascript:") && !loaded.equals(answered)) System.out.println("-- page gets: " + loaded);
                answered = loaded;
            }
            android.webkit.WebView page = page();
            if (page != null) {
                pageFor = pageFor + STEP_MILLIS;
                if (!posts.isEmpty() && pageFor > 1000 && shadowOf(page).getJavascriptInterface("htp") != null) {
                    show();
                    String post = posts.pop();
                    System.out.println("-- page posts: " + post);
                    Object bridge = shadowOf(page).getJavascriptInterface("htp");
                    bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, post);
                    posted = page;
                    pageFor = 0;
                }
            } else {
                pageFor = 0;
            }
            io.flutter.embedding.engine.FlutterEngine flutter = io.flutter.embedding.engine.FlutterEngineCache.getInstance().get("homePage");
            io.flutter.plugin.common.MethodChannel.MethodCallHandler dart = flutter == null ? null
                    : flutter.getDartExecutor().getBinaryMessenger().getHandler("parent/homePage");
            if (!calls.isEmpty() && dart != null && top() == main && unchanged >= 2) {
                show();
                String[] call = calls.pop().split(" ", 2);
                System.out.println("-- flutter calls: " + String.join(" ", call));
                java.util.HashMap<String, Object> arguments = null;
                if (call.length > 1) {
                    arguments = new java.util.HashMap<>();
                    JSONObject json = new JSONObject(call[1]);
                    for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        arguments.put(key, json.get(key));
                    }
                }
                dart.onMethodCall(new io.flutter.plugin.common.MethodCall(call[0], arguments), new io.flutter.plugin.common.MethodChannel.Result() {
                    @Override public void success(Object result) { System.out.println("-- flutter gets: " + result); }
                    @Override public void error(String code, String message, Object details) { System.out.println("-- flutter gets error " + code + ": " + message); }
                    @Override public void notImplemented() { System.out.println("-- flutter gets: not implemented"); }
                });
                unchanged = 0;
            }
            // A screen is shown once it has stayed the same for a second; the run ends when it stays so for
            // ten seconds with nothing left to tap or hand over.
            if (++quiet % 10 == 0) {
                String now = key();
                if (now.equals(settled)) show();
                unchanged = now.equals(settled) ? unchanged + 1 : 0;
                settled = now;
                if (unchanged >= 10 && taps.isEmpty() && urls.isEmpty() && posts.isEmpty() && calls.isEmpty()) break;
            }
        }
        show();
        if (!taps.isEmpty()) System.out.println("-- not shown, not tapped: " + taps);
    }

    /** The steps that a property lists, split by separator, blanks left out. */
    private static Deque<String> steps(String property, String separator) {
        Deque<String> steps = new ArrayDeque<>();
        for (String step : System.getProperty(property, "").split(separator)) {
            if (!step.trim().isEmpty()) steps.add(step.trim());
        }
        return steps;
    }

    /** Starts the activity that intent names, or hands the intent to a running single-task/top one. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            System.out.println("-- leaves the app: " + intent);
            return;
        }
        String name = intent.getComponent().getClassName();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> running = stack.get(i);
            if (!running.get().getClass().getName().equals(name)) continue;
            boolean singleTop = i == stack.size() - 1 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
            if (singleTop || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int above = stack.size() - 1; above > i; above--) stack.get(above).get().finish();
                closeFinished();
                try {
                    running.newIntent(intent);
                } catch (RuntimeException e) {
                    System.out.println("-- " + name + " crashed on the new intent:");
                    e.printStackTrace(System.out);
                }
                return;
            }
        }
        if (top() != null) stack.get(stack.size() - 1).pause().stop();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        System.out.println("-- opens " + name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        intents.add(intent);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            System.out.println("-- " + name + " failed to start:");
            e.printStackTrace(System.out);
        }
    }

    /** Destroys finished activities; the one below a finished top gets its result and resumes. */
    private void closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            show();
            System.out.println("-- closes " + controller.get().getClass().getName());
            Intent opened = intents.remove(i);
            stack.remove(i);
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                try {
                    shadowOf(below.get()).receiveResult(opened, shadowOf(controller.get()).getResultCode(),
                            shadowOf(controller.get()).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // It was not started for a result.
                }
                below.restart().resume();
            }
        }
    }

    /** {@code .module.live.ui.LiveDetailsActivity?liveId=801}: that activity, with the extras (digits as an int). */
    private static Intent explicit(Application app, String target) {
        String[] parts = target.split("\\?", 2);
        Intent intent = new Intent().setClassName(app, app.getPackageName() + parts[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (parts.length > 1) {
            for (String pair : parts[1].split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[1].matches("\\d{1,9}")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
        }
        return intent;
    }

    /** Taps view: its own or an enclosing click listener, a list's item, else the nearest clickable view. */
    private static void click(View view) {
        for (View on = view; on != null; on = on.getParent() instanceof View ? (View) on.getParent() : null) {
            if (on.hasOnClickListeners()) {
                on.performClick();
                return;
            }
            if (on.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) on.getParent();
                int position = list.getPositionForView(on);
                list.performItemClick(on, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
        clickable.performClick();
    }

    /** The web page shown on top, if any. */
    private android.webkit.WebView page() {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            android.webkit.WebView found = page(roots.get(i));
            if (found != null) return found;
        }
        return null;
    }

    private static android.webkit.WebView page(View view) {
        if (!view.isShown()) return null;
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = page(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view with that text, that hint ({@code EditText}) or that id ({@code #name}), topmost window first. */
    private View find(String what) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = what.startsWith("#") ? roots.get(i).findViewById(
                    top().getResources().getIdentifier(what.substring(1), "id", top().getPackageName())) : labelled(roots.get(i), what);
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    private static View labelled(View view, String label) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && (label.contentEquals(((TextView) view).getText()) || view instanceof EditText
                && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null && label.contentEquals(((EditText) view).getHint()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = labelled(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Activity running(String simpleName) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass().getSimpleName().equals(simpleName)) return controller.get();
        }
        return null;
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private List<View> roots() {
        return AppHost.windows(top());
    }

    /** The top activity, its windows and their texts. */
    private String key() {
        StringBuilder texts = new StringBuilder();
        for (View root : roots()) texts(root, texts);
        return top() + " " + roots().size() + "\n" + texts;
    }

    /** Prints the top screen's texts and writes its PNG, when they changed since it was last shown. */
    private void show() {
        Activity top = top();
        if (top == null) return;
        List<View> roots = roots();
        String key = key();
        if (key.equals(lastShown)) return;
        lastShown = key;
        String texts = key.substring(key.indexOf('\n') + 1);
        File png = new File(out, String.format("%02d-%s.png", ++shots, top.getClass().getSimpleName()));
        System.out.println("== " + top.getClass().getName() + (roots.size() > 1 ? " (+" + (roots.size() - 1) + " window)" : "")
                + "  -> " + png.getPath() + "\n" + texts.replaceAll("\\s+$", ""));
        try {
            draw(roots, png);
        } catch (Exception e) {
            System.out.println("-- no picture: " + e);
        }
    }

    private static void texts(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            if (shown.length() == 0 && view instanceof EditText && text.getHint() != null) shown = "[" + text.getHint() + "]";
            if (shown.length() > 0) texts.append("   ").append(shown.toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof android.webkit.WebView) texts.append("   <web page ").append(((android.webkit.WebView) view).getUrl()).append(">\n");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), texts);
        }
    }

    /** Draws the windows as the screen stacks them: dialogs over a dimmed screen, at their gravity. */
    private static void draw(List<View> roots, File png) throws Exception {
        // A dialog that an activity shows while it is created has its window added before the activity's own: the
        // activity's screen goes first, under its dialogs.
        roots = new ArrayList<>(roots);
        roots.sort(Comparator.comparing((View root) -> !isScreen(root)));
        View screen = roots.get(0);
        int width = Math.max(1, screen.getRootView().getWidth());
        int height = Math.max(1, screen.getRootView().getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            int x = (width - root.getWidth()) / 2;
            int y = (height - root.getHeight()) / 2;
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
                }
                int vertical = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                if (vertical == Gravity.TOP) y = params.y;
                if (vertical == Gravity.BOTTOM) y = height - root.getHeight() - params.y;
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static boolean isScreen(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    private void toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest != lastToast) {
            String text = latest.getView() != null ? AppSession.toast() : ShadowToast.getTextOfLatestToast();
            System.out.println("-- toast: " + text);
        }
        lastToast = latest;
    }
}
