/*
 * Robolectric tests of the app's start-up flow, driven against an in-process backend. Each test
 * seeds state first, then starts `LaunchActivity` and follows the activity it opens next: guide,
 * login or main. The seeded state can be `oldVersion` and the saved user in `SPUtils`, the account
 * fields on `server.accounts`, network state, or the backend's `version` record through
 * `newerVersion`. `launch()` always advances the main looper two seconds so the delayed routing
 * runs before `next(...)` looks for the started activity. `answerPermission` plays the system's
 * part in permission requests.
 */
package com.zalnerio.goodsowner.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.BuildConfig;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.launch.activity.GuideActivity;
import com.zalnerio.goodsowner.app.module.launch.activity.LaunchActivity;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.VersionInfo;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.LaunchApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, guide, auto-login, update prompt and download. */
public class StartUpTest extends AppTestBase {

    /**
     * Application context shared by every `SPUtils` read and write and by the system services the
     * tests shadow.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartOpensTheGuide() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GuideActivity guide = next(GuideActivity.class);
        // Skipping the guide goes to login, and so does the relaunch after it: the guide stores
        // the current version as `oldVersion` (checked in `guidePagesLeadToTheSilentLogin`), so
        // the guide is not shown again.
        click(guide.findViewById(R.id.tv_guide_skip));
        next(LoginActivity.class);
        launch();
        next(LoginActivity.class);
    }

    @Test
    public void returningUserLogsInSilentlyAndIsAskedToCertifyTheCompanyUntilItIs() {
        MainActivity main = startLoggedIn();
        // The locally saved token equals the one the backend now holds for the account, which
        // shows the start logged in without any typing.
        assertEquals(server.accounts.byPhone(PHONE).token, SPUtils.getToken(main));
        assertTrue(certificationPrompted());
        main.finish();
        // Clears the recorded dialogs so the second check sees only dialogs from the second start.
        ShadowDialog.reset();
        // With the account's `verifystatus` set to 0, the certification prompt no longer appears.
        server.accounts.byPhone(PHONE).verifystatus = 0;
        startLoggedIn();
        assertFalse(certificationPrompted());
    }

    private static boolean certificationPrompted() {
        // `getMessage` returns a `CharSequence`, so it goes through `String.valueOf` before the
        // exact comparison. Only dialogs still showing count.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()
                && "去完成企业相关认证".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())));
    }

    @Test
    public void launchAsksPermissionsWaitsTwoSecondsThenChecksTheVersion() throws Exception {
        // A non-forced newer version on the backend, and a stored `oldVersion` so the launch skips
        // the guide and ends on login.
        newerVersion("V9.9.9", false);
        SPUtils.put(app, "oldVersion", AppUtils.getVersionName(app));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The first permission is asked at once and the second after one second of looper time.
        List<String> asked = new ArrayList<>(answerPermission(launch));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        asked.addAll(answerPermission(launch));
        // At 1.9 s of looper time, after 300 ms of real time for any background request to land,
        // nothing is stored yet. The version check only runs at the two-second mark, where the
        // third permission is also asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SPUtils.getAppVersionInfo(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        asked.addAll(answerPermission(launch));
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), asked);
        next(LoginActivity.class);
        VersionInfo stored = SPUtils.getAppVersionInfo(app);
        assertEquals("V9.9.9", stored.getCurversion());
        // The download link points into the fake backend's file area, so the download test can
        // fetch it.
        assertTrue(stored.getDownloadhref().startsWith(server.filesPrefix()));
    }

    @Test
    public void offlineLaunchGoesToLoginOrToTheGuide() {
        // A null active network makes the app treat itself as offline. Routing then still depends
        // on `oldVersion`: absent goes to the guide, equal goes to login with the `check_net`
        // toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        next(GuideActivity.class);
        SPUtils.put(app, "oldVersion", AppUtils.getVersionName(app));
        launch();
        next(LoginActivity.class);
        assertEquals(app.getString(R.string.check_net), lastToast());
    }

    @Test
    public void guidePagesLeadToTheSilentLogin() {
        // The chained assignment gives the account and the locally stored user the same token, so
        // the silent login after the guide succeeds.
        storeUser(server.accounts.byPhone(PHONE).token = "token-issued-before");
        launch();
        GuideActivity guide = next(GuideActivity.class);
        assertEquals(AppUtils.getVersionName(app), SPUtils.get(app, "oldVersion", ""));
        ViewPager pager = guide.findViewById(R.id.guide_page);
        View start = guide.findViewById(R.id.tv_main_btn);
        // Three guide pages. The start button shows only on the last one (index 2) and hides again
        // when the pager moves back.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        click(start);
        next(MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void autoLoginWithoutAValidSessionOpensLogin() {
        SPUtils.put(app, "oldVersion", AppUtils.getVersionName(app));
        // An empty token and a token the backend does not know both end on login.
        storeUser("");
        launch();
        next(LoginActivity.class);
        storeUser("token-nobody-holds");
        launch();
        next(LoginActivity.class);
        // The account still holds no token, so neither attempt created a session.
        assertNull(server.accounts.byPhone(PHONE).token);
    }

    @Test
    public void updatePromptOnMainDownloadsTheApkWithProgress() throws Exception {
        newerVersion("V9.9.9", false);
        // `verifystatus` 0 keeps the certification prompt away, so the latest dialog is the update
        // prompt.
        server.accounts.byPhone(PHONE).verifystatus = 0;
        MainActivity main = startLoggedIn();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("1. 修复已知问题", text(prompt, R.id.message));
        click(prompt.findViewById(R.id.tv_right_btn));
        // The update button asks for storage permission with request code 2. Robolectric does not
        // answer, so the test grants it and calls `onRequestPermissionsResult` by hand.
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The download runs off the main thread. The test waits until the progress dialog is
        // dismissed and then expects it at 100.
        waitFor("the download", () -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        File apk = new File(main.getExternalFilesDir(BuildConfig.DOWNLOAD_PACKAGE_NAME), BuildConfig.DOWNLOAD_APK_NAME);
        // The saved APK must match, byte for byte, what the download link serves.
        try (InputStream in = new URL(SPUtils.getAppVersionInfo(main).getDownloadhref()).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void updatePromptOnLoginRemindsLaterOrForcesTheExit() throws Exception {
        newerVersion("V9.9.9", false);
        SPUtils.put(app, "oldVersion", AppUtils.getVersionName(app));
        launch();
        next(LoginActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.apk_update_next_rem), text(prompt, R.id.tv_left_btn));
        // "Remind later" closes the prompt and stamps `publicTime`. The next launch then shows no
        // new dialog, so the shown-dialog count stays the same.
        click(prompt.findViewById(R.id.tv_left_btn));
        assertFalse(prompt.isShowing());
        assertTrue(SPUtils.getAppVersionInfo(app).getPublicTime() > 0);
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        LoginActivity again = next(LoginActivity.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // A forced newer version ignores the earlier reminder. Its left button reads "close", and
        // tapping it finishes both login screens, the older one included.
        newerVersion("V10.0.0", true);
        launch();
        LoginActivity login = next(LoginActivity.class);
        String href = SPUtils.getAppVersionInfo(app).getDownloadhref();
        assertTrue(href.endsWith("/shipper-V10.0.0.apk"));
        // Opening and closing the stream only checks that the new link is actually served.
        new URL(href).openStream().close();
        prompt = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.apk_update_close), text(prompt, R.id.tv_left_btn));
        click(prompt.findViewById(R.id.tv_left_btn));
        assertTrue(login.isFinishing());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theCurrentVersionOnTheBackendDropsAStoredPrompt() {
        VersionInfo old = new VersionInfo();
        old.setCurversion("V9.9.9");
        old.setDownloadhref(server.filesPrefix() + "shipper-V9.9.9.apk");
        SPUtils.saveAppVersionInfo(app, old);
        SPUtils.put(app, "oldVersion", AppUtils.getVersionName(app));
        // The backend's current version is set to "V" plus the app's own version name. The stored
        // V9.9.9 record is then dropped and no prompt is shown.
        server.get(LaunchApi.class).seed.getAsJsonObject("version").addProperty("curversion", "V" + AppUtils.getVersionName(app));
        launch();
        next(LoginActivity.class);
        assertNull(SPUtils.getAppVersionInfo(app));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /**
     * Robolectric records a permission request as a started activity. This takes that intent,
     * grants the named permissions and sends back a granted result. Each call consumes one
     * request, so it must follow one; without it `getNextStartedActivity` returns null.
     */
    private List<String> answerPermission(LaunchActivity launch) {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(launch).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        return Arrays.asList(names);
    }

    private void launch() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Two seconds of looper time is enough for the launch screen's delayed routing to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void newerVersion(String version, boolean forced) {
        LaunchApi launch = server.get(LaunchApi.class);
        // Edits the seeded JSON that the backend's version endpoint returns. `forceUp` decides
        // whether the prompt can be postponed.
        launch.seed.getAsJsonObject("version").addProperty("curversion", version);
        launch.seed.getAsJsonObject("version").addProperty("forceUp", forced);
    }

    /**
     * Saves a user as if from an earlier login: the test phone, type 1, a dummy password and the
     * given token.
     */
    private void storeUser(String token) {
        UserInfoBean user = new UserInfoBean();
        user.setPhone(PHONE);
        user.setType(1);
        user.setPassWord("not-the-password");
        user.setToken(token);
        SPUtils.saveUser(app, user);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
