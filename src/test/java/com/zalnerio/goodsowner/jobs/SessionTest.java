/*
 * Tests the session paths: the login screen's driver-app link, which downloads and installs the
 * driver APK when no driver package is known and launches it once one is registered, logging out,
 * and the re-login dialogs raised by a type 0 push or a token the server no longer accepts. Server
 * state is read and changed through server.accounts; api() calls the backend with an explicit
 * token, or none, so a stale token can be replayed after logout.
 */
package com.zalnerio.goodsowner.jobs;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.launch.activity.LaunchActivity;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.SetUpActivity;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver app, logging out, forced re-login. */
public class SessionTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void driverAppIsDownloadedWhenMissingAndOpenedWhenInstalled() throws Exception {
        // Storing the current version name as oldVersion is set up before launch; the test then
        // expects LoginActivity after two seconds.
        SPUtils.put(app, "oldVersion", AppUtils.getVersionName(app));
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = next(LoginActivity.class);
        // The download is saved to external storage, so this permission is granted before the link
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(login.findViewById(R.id.tv_open_car_app));
        waitFor("download offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_open_car_app_message), text(offer, R.id.message));
        File apk = new File(app.getExternalFilesDir("CargoAppUser"), "cargoappuser.apk");
        // Removing any earlier file makes the length wait below measure only this download.
        apk.delete();
        click(offer.findViewById(R.id.tv_right_btn));
        // The link is fetched without a token, then downloaded independently so the saved file can
        // be compared byte for byte.
        String link = api("v1/getLoginFront", "{}", null).getAsJsonObject("data").get("downloadhref").getAsString();
        byte[] served = get(link);
        // Length is polled first because the download runs in the background; the contents are
        // compared once the sizes match.
        waitFor("driver apk", () -> apk.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        waitFor("installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());

        // Registering a launcher activity for the driver package makes the app see it as installed
        // on the second tap.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName driver = new ComponentName("com.zalnerio.carowner", "com.zalnerio.carowner.MainActivity");
        pm.addActivityIfNotPresent(driver);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(driver, launcher);
        // Kept so the last assertion can prove the second tap opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(login.findViewById(R.id.tv_open_car_app));
        Intent opened;
        // Earlier queued starts are drained until one targets the driver package; the loop also
        // stops when the queue is empty, which the next assertion turns into a failure.
        do {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (opened != null && !"com.zalnerio.carowner".equals(opened.getPackage()));
        assertNotNull(opened);
        assertEquals(driver, opened.getComponent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutEndsTheSessionAndTheNextLaunchAsksToLogIn() throws Exception {
        MainActivity main = startLoggedIn();
        String token = server.accounts.byPhone(PHONE).token;
        click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(3));
        click(main.findViewById(R.id.tv_set_up));
        SetUpActivity setUp = next(SetUpActivity.class);

        click(setUp.findViewById(R.id.btn_exit_login));
        // Cancelling with the left button must leave the server token unchanged.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_btn));
        assertEquals(token, server.accounts.byPhone(PHONE).token);

        click(setUp.findViewById(R.id.btn_exit_login));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.login_out_message), text(confirm, R.id.message));
        click(confirm.findViewById(R.id.tv_right_btn));
        next(LoginActivity.class);
        // Confirming must clear the server token, and the old token must then get status -3 from
        // the backend.
        assertNull(server.accounts.byPhone(PHONE).token);
        assertEquals(-3, api("v1/getBasicData", "{}", token).get("status").getAsInt());

        // A fresh launch must go to login rather than sign in again, and the token stays null.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(LoginActivity.class);
        assertNull(server.accounts.byPhone(PHONE).token);
    }

    @Test
    public void kickedPushAndInvalidTokenBringTheReLoginDialog() {
        MainActivity main = startLoggedIn();
        // Unlike PushTest's push(), this intent has no category and no EXTRA_MESSAGE, yet must
        // still raise the offline dialog.
        Intent kicked = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        kicked.setPackage(app.getPackageName());
        kicked.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":0}");
        app.sendBroadcast(kicked);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.off_line), text(offline, R.id.message));
        click(offline.findViewById(R.id.tv_right_btn));
        next(LoginActivity.class);
        // The right button goes to login, dismisses the dialog and leaves the main screen
        // unfinished.
        assertTrue(!offline.isShowing() && !main.isFinishing());

        // Replacing the token on the server makes the app's stored token stale; the next request
        // from the profile tab must be refused.
        server.accounts.byPhone(PHONE).token = "logged-in-elsewhere";
        click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(3));
        // The wait checks for a dialog other than the offline one that has a message view.
        waitFor("invalid token dialog", () -> ShadowDialog.getLatestDialog() != offline
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        Dialog invalid = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.token_invalied_message), text(invalid, R.id.message));
        // The app must have cleared its stored token, while the server keeps the replacement.
        assertEquals("", SPUtils.getToken(app));
        click(invalid.findViewById(R.id.tv_right_btn));
        next(LoginActivity.class);
        assertEquals("logged-in-elsewhere", server.accounts.byPhone(PHONE).token);
    }

    /**
     * A null token sends no token header at all; getInputStream throws an IOException on an HTTP
     * error status.
     */
    private JsonObject api(String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /**
     * Reads the whole response into memory; transferTo needs Java 9 or later.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static String text(Dialog d, int id) {
        // Throws ClassCastException if that view is not a TextView.
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
