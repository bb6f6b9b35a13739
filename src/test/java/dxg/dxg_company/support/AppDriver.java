package dxg.dxg_company.support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dxg.dxg_company.arsenal.World;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the app under Robolectric: starts the stand-in server, creates activities
 * from the intents the app fires, runs the main looper while the app's background work (HTTP, timers)
 * finishes, and reads what a screen shows.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** Each test is a fresh app start on a device whose server holds the seed data. */
    public static void server() {
        server.StubServer.start();
        server.StubServer.reset();
        freshStatics();
    }

    private static final Map<Field, Object> INITIAL = new HashMap<>();

    /** A new process starts with the process-wide flags (the World classes) at their first values. */
    private static void freshStatics() {
        for (Class<?> c : new Class<?>[]{World.class, com.netease.nim.uikit.arsenal.World.class, com.googleorc.idnumberorc.World.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    if (INITIAL.containsKey(f)) {
                        f.set(null, INITIAL.get(f));
                    } else {
                        INITIAL.put(f, f.get(null));
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClassName("dxg.dxg_company", cls.getName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    /** The activity that {@code from} started last, created and resumed; null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) {
            i = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (i == null || i.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            return start(cls, i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until {@code until} holds (the app's HTTP replies and timers arrive there). */
    public static void waitFor(String what, Callable<Boolean> until) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!until.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                tick();
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets background work of about {@code ms} finish, then runs what it posted. */
    public static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            tick();
        }
    }

    /** Seed users of the stand-in server (stubs/server/seed.json). */
    public static final String PHONE = "13800000001", PASSWORD = "123456";

    /**
     * Logs in through the app's own login screen, as a person arriving from the guide does, and returns
     * the screen the app opens next (MainActivity).
     */
    public static Activity login(String phone, String password) {
        final LoginActivity a = start(LoginActivity.class);
        ((EditText) a.findViewById(R.id.phonenum_edit)).setText(phone);
        ((EditText) a.findViewById(R.id.password_edit)).setText(password);
        click(a.findViewById(R.id.login_btn));
        waitFor("login reply", () -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a);
    }

    public static Activity login() {
        return login(PHONE, PASSWORD);
    }

    /** 20 ms of real time pass, and as much on the main looper's clock (delayed posts come due). */
    private static void tick() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view under {@code v} that shows {@code text}, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps what shows {@code text} in the dialog on top. */
    public static void dialogClick(String text) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    public static String screen(Activity a) {
        return a.getClass().getSimpleName() + " " + texts(a);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
