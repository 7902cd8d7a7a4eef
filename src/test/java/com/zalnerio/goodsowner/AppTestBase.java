package com.zalnerio.goodsowner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnerio.goodsowner.app.module.goods.publish.fragment.PublishGoodsFragment;
import com.zalnerio.goodsowner.app.module.launch.activity.LaunchActivity;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.debug.DebugInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement in-process on a free port and points the app at it through the
 * setting the app already holds (DebugInfoBean, saved by SPUtils.saveDebugInfo).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        DebugInfoBean debug = new DebugInfoBean();
        debug.setCustomHost(true);
        debug.setLocalHost(server.baseUrl());
        SPUtils.saveDebugInfo(RuntimeEnvironment.getApplication(), debug);
        // the app's process-wide state starts as in a new process: the fast-click guard (each
        // test's clock starts again), the pay-password flag, the company verify status, the
        // publish form's preferences, the file provider's roots (each test has its own folders)
        UserBean.setPayPwd(false);
        new UserInfoBean().setVerifystatus(0);
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field prefs = PublishGoodsFragment.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        // the bus is a JVM-wide singleton: drop the subscribers of this test's screens
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds (replies arrive on it), the clock moving on
     * with real time so that frames are laid out; fails after 10 s.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The next activity the app started, created and resumed as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Class<A> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent i;
            // permission requests and dialer intents have no component: pass over them
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The backend's seeded demo account (accounts.json): login and pay password 123456. */
    protected static final String PHONE = "13800000000", PASSWORD = "123456";

    /**
     * Starts the app as a returning user who logged in with a password before: LaunchActivity,
     * then the silent login opens the main screen, which is returned.
     */
    protected MainActivity startLoggedIn() {
        Context c = RuntimeEnvironment.getApplication();
        UserInfoBean user = new UserInfoBean();
        user.setPhone(PHONE);
        user.setType(1);
        user.setPassWord(PASSWORD);
        user.setToken("token-of-an-earlier-run");
        SPUtils.saveUser(c, user);
        SPUtils.put(c, "oldVersion", AppUtils.getVersionName(c));
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(MainActivity.class);
    }

    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        assertNotNull(v);
        return v.getText().toString();
    }

    protected static void click(View v) {
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A call of the logged-in demo account made on another phone; the backend must answer status 0. */
    protected void post(String path, JsonObject body) throws IOException {
        Request r = new Request.Builder().url(server.baseUrl() + path).header("token", server.accounts.byPhone(PHONE).token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            assertEquals(0, JsonParser.parseString(res.body().string()).getAsJsonObject().get("status").getAsInt());
        }
    }
}
