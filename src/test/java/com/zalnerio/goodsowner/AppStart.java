/*
 * Runs the app inside Robolectric against a local server and walks through its first screens.
 * start points the app's debug host at that server, then alternates between acting on the current
 * screen and calling follow, which waits for the next started activity and builds it. show prints
 * each screen's visible labels, which collect gathers.
 */
package com.zalnerio.goodsowner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnerio.goodsowner.app.module.launch.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, kept apart from the tests (README: "Start the app"): starts the backend
 * replacement on this machine, launches LaunchActivity as a new install and prints each screen it
 * reaches: the guide, the login (skipped on the guide), and the main screen after logging in with
 * the backend's demo account.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from the backend.port system property and falls back to 0 when that
        // property is unset or not an integer.
        BackendServer server = new BackendServer().start(Integer.getInteger("backend.port", 0));
        System.out.println("backend replacement: " + server.baseUrl());
        // The debug info is saved before LaunchActivity is built, so the custom host is already
        // stored when the first screen starts.
        com.zalnerio.goodsowner.core.retrofit.bean.debug.DebugInfoBean debug =
                new com.zalnerio.goodsowner.core.retrofit.bean.debug.DebugInfoBean();
        debug.setCustomHost(true);
        debug.setLocalHost(server.baseUrl());
        com.zalnerio.goodsowner.core.common.utils.SPUtils.saveDebugInfo(RuntimeEnvironment.getApplication(), debug);

        Activity screen = show(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        // Advances the main looper's clock by two seconds, running messages posted with delays up
        // to then, before looking for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen = show(follow());
        // Each follow consumes one started intent, so these clicks must come after the screen that
        // owns the views has been built.
        screen.findViewById(R.id.tv_guide_skip).performClick();
        screen = show(follow());
        ((EditText) screen.findViewById(R.id.et_tel)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_psw)).setText("123456");
        screen.findViewById(R.id.btn_login).performClick();
        show(follow());
        server.stop();
    }

    /** Runs the main looper until the app starts its next screen, and builds that screen. */
    private static Activity follow() throws Exception {
        // The deadline is wall-clock time, ten seconds from now; a backend that never answers ends
        // in the AssertionError below.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // getNextStartedActivity removes the intent it returns, and intents without an
            // explicit component are skipped.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, i).setup().get();
            }
            Thread.sleep(10);
            // Idling runs the callbacks posted to the main thread, which gives results posted back
            // from background work a chance to start the next screen.
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("the app started no further screen");
    }

    private static Activity show(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        System.out.println("screen: " + a.getClass().getSimpleName() + "  " + texts);
        return a;
    }

    private static void collect(View v, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so the walk stops here.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView subclass, so it is excluded explicitly to keep typed input out of
        // the output.
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
