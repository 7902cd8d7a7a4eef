/*
 * Exercises the Me tab and the screens behind it: the profile header, company info with its avatar
 * and QR link, the company and personal certification forms, and the message list. Tests seed the
 * backend through server before startLoggedIn, reach each screen through me, info or launched, and
 * check both the views and the account fields the backend changed. Image rows go through choose,
 * which taps the row and picks camera or gallery from its dialog, and pickAndUpload, which writes
 * RED_PNG to a cache file and returns it as the picker's result. find, byText and shows inspect
 * the view tree or a Fresco controller's text.
 */
package com.zalnerio.goodsowner.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseCertificationActivity;
import com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseInfoActivity;
import com.zalnerio.goodsowner.app.module.personal.info.activity.PersonCertificationActivity;
import com.zalnerio.goodsowner.app.module.personal.message.activity.MessageActivity;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Base64;

import backend.Account;
import backend.MessageApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile header, company info and avatar, company and personal certification, messages. */
public class ProfileTest extends AppTestBase {
    /** A 2x2 red PNG. */
    private static final String RED_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";
    /**
     * Counter for pickAndUpload, so each pick in a test writes its own cache file.
     */
    private int picks;

    /** Phone, avatar and unread dot from getBasicData; the avatar opens a titled preview. */
    @Test
    public void profileHeaderShowsAccountAndPreviewsAvatar() {
        Account a = server.accounts.byPhone(PHONE);
        // The photo is a file served by the backend, and one message is added, so the header must
        // show this avatar and the unread dot.
        a.photo = server.putFile("me.png", "image/png", Base64.getDecoder().decode(RED_PNG));
        server.get(MessageApi.class).add(a, "钱包", "t1", "c1");
        MainActivity m = me(startLoggedIn());
        assertEquals(View.VISIBLE, m.findViewById(R.id.tv_message_read).getVisibility());
        assertTrue(shows(m.findViewById(R.id.iv_photo), a.photo));
        click(m.findViewById(R.id.iv_photo));
        // Tapping the avatar opens a dialog whose tree holds the title text and a Fresco view with
        // the same URL.
        View preview = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(byText(preview, "头像"));
        assertTrue(shows(find(preview, SimpleDraweeView.class), a.photo));
    }

    /** Each row shows its own status; a cancelled pick uploads nothing, a picked one becomes the avatar. */
    @Test
    public void companyInfoShowsStatusesChangesAvatarAndOpensQr() throws IOException {
        Account a = server.accounts.byPhone(PHONE);
        // verifystatus 2 makes the company row read under review in the sub text colour. The
        // untouched personal status reads not certified in red.
        a.verifystatus = 2;
        MainActivity m = me(startLoggedIn());
        click(m.findViewById(R.id.tv_enterprise_info));
        EnterpriseInfoActivity info = next(EnterpriseInfoActivity.class);
        waitFor("statuses", () -> !text(info, R.id.tv_certification_status).isEmpty());
        assertEquals("审核中", text(info, R.id.tv_certification_status));
        assertEquals("未认证", text(info, R.id.tv_certification_preson_status));
        assertEquals(info.getResources().getColor(R.color.app_text_color_sub), ((TextView) info.findViewById(R.id.tv_certification_status)).getCurrentTextColor());
        assertEquals(info.getResources().getColor(R.color.color_red_mark), ((TextView) info.findViewById(R.id.tv_certification_preson_status)).getCurrentTextColor());
        // Camera is chosen, then cancelled: the picker returns RESULT_CANCELED with no data, and
        // the account photo stays null.
        Intent picker = choose(info, info.findViewById(R.id.ll_photo_layout), 0);
        shadowOf(info).receiveResult(picker, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.photo);
        // A gallery pick is returned and uploaded, and its upload toast is awaited inside
        // pickAndUpload.
        pickAndUpload(info, info.findViewById(R.id.ll_photo_layout), 1);
        assertEquals("头像上传成功", lastToast());
        // the served picker's screens read their options from its shared config
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // Crop on, camera off, at most one image, selectionMode 1, a 1:1 aspect ratio, images
        // only.
        assertTrue(config.enableCrop && !config.camera && !config.isCamera);
        assertEquals(List.of(1, 1, 1, 1, PictureMimeType.ofImage()),
                List.of(config.maxSelectNum, config.selectionMode, config.aspect_ratio_x, config.aspect_ratio_y, config.chooseMode));
        // Reads the first two bytes of the file the backend now stores at the account's photo URL.
        try (InputStream in = new URL(a.photo).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertTrue(shows(info.findViewById(R.id.iv_photo), a.photo));
        // The main header takes the new avatar too, possibly later, hence the wait.
        waitFor("header avatar", () -> shows(m.findViewById(R.id.iv_photo), a.photo));
        click(info.findViewById(R.id.ll_qr_code_layout));
        // The QR row opens the web view with a link ending in username= and the phone.
        assertTrue(next(HtmlWebViewActivity.class).getIntent().getStringExtra("linkUrl").endsWith("username=" + PHONE));
    }

    /** Draft on back, form checks, address and three photos, submit, read-only view, edit; a certified company is refused. */
    @Test
    public void companyCertificationKeepsDraftSubmitsAndShowsReadOnly() {
        Account a = server.accounts.byPhone(PHONE);
        // info() builds the company screen through its own controller, so it can be paused and
        // resumed later to reload statuses.
        ActivityController<EnterpriseInfoActivity> ctl = info();
        EnterpriseInfoActivity info = ctl.get();
        click(info.findViewById(R.id.ll_enterprise_cer_layout));
        EnterpriseCertificationActivity draft = next(EnterpriseCertificationActivity.class);
        assertEquals(View.VISIBLE, draft.findViewById(R.id.tv_hint_message).getVisibility());
        type(draft, R.id.et_real_name, "张三");
        type(draft, R.id.et_enterprise_name, "示例物流有限公司");
        // Leaving with back and reopening must restore both typed fields as a draft.
        draft.onBackPressed();
        click(info.findViewById(R.id.ll_enterprise_cer_layout));
        EnterpriseCertificationActivity c = next(EnterpriseCertificationActivity.class);
        assertEquals("张三", text(c, R.id.et_real_name));
        assertEquals("示例物流有限公司", text(c, R.id.et_enterprise_name));
        // These 17 characters are refused by the length check; the 18-character code below passes
        // it.
        type(c, R.id.et_credit_code, "91420100MA4K12345");
        click(c.findViewById(R.id.btn_submit));
        assertEquals("信用代码必须为18位", lastToast());
        type(c, R.id.et_credit_code, "91420100MA4K123456");
        click(c.findViewById(R.id.tv_enterprise_address));
        // Confirming the address picker unchanged gives its default province, city and district,
        // joined by spaces.
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("湖北省 武汉市 江岸区", text(c, R.id.tv_enterprise_address));
        type(c, R.id.et_enterprise_detail_address, "解放大道1号");
        type(c, R.id.et_enterprise_email_address, "a@example.com");
        // The certification and front ID photos are uploaded but the back is missing, so submit is
        // refused. The third upload lets it through.
        pickAndUpload(c, c.findViewById(R.id.rl_certification_layout), 0);
        pickAndUpload(c, c.findViewById(R.id.rl_idcard_front_layout), 1);
        click(c.findViewById(R.id.btn_submit));
        assertEquals("请上传身份证反面照片", lastToast());
        pickAndUpload(c, c.findViewById(R.id.rl_idcard_back_layout), 1);
        click(c.findViewById(R.id.btn_submit));
        waitFor("submitted", c::isFinishing);
        assertEquals("企业认证资料已提交，请等待审核", lastToast());
        // Submitting sets verifystatus to 2, the under-review value used in the previous test.
        assertEquals(2, a.verifystatus);

        // Pausing and resuming the company screen makes it show the new status.
        ctl.pause().resume();
        waitFor("status", () -> "审核中".equals(text(info, R.id.tv_certification_status)));
        click(info.findViewById(R.id.ll_enterprise_cer_layout));
        EnterpriseCertificationActivity view = next(EnterpriseCertificationActivity.class);
        waitFor("stored info", () -> "张三".equals(text(view, R.id.et_real_name)));
        assertEquals("91420100MA4K123456", text(view, R.id.et_credit_code));
        assertEquals("湖北省 武汉市 江岸区", text(view, R.id.tv_enterprise_address));
        assertEquals("a@example.com", text(view, R.id.et_enterprise_email_address));
        // The reopened form holds the stored values read-only. Its certification photo previews a
        // URL starting with the backend's files prefix and img.
        assertFalse(view.findViewById(R.id.et_real_name).isEnabled());
        click(view.findViewById(R.id.rl_certification_layout));
        assertTrue(shows(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SimpleDraweeView.class), server.filesPrefix() + "img"));
        // The title's edit button enables the fields and shows submit.
        click(byText(view.findViewById(R.id.common_title), "编辑"));
        assertTrue(view.findViewById(R.id.et_real_name).isEnabled());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_submit).getVisibility());
        // With verifystatus set to 0 on the backend, resubmitting gets the already-certified toast
        // and the form stays open.
        a.verifystatus = 0;
        click(view.findViewById(R.id.btn_submit));
        waitFor("refusal", () -> "已通过认证".equals(lastToast()));
        assertFalse(view.isFinishing());
    }

    /** Name, ID number and both ID photos submitted, then shown read-only. */
    @Test
    public void personalCertificationSubmitsAndShowsReadOnly() {
        Account a = server.accounts.byPhone(PHONE);
        ActivityController<EnterpriseInfoActivity> ctl = info();
        EnterpriseInfoActivity info = ctl.get();
        click(info.findViewById(R.id.ll_enterprise_person_layout));
        PersonCertificationActivity p = next(PersonCertificationActivity.class);
        assertNotNull(byText(p.findViewById(R.id.common_title), "个人认证"));
        type(p, R.id.et_real_name, "李四");
        // The personal screen takes the ID number in et_credit_code.
        type(p, R.id.et_credit_code, "420102199001011234");
        // Name and ID alone are refused until the front photo is uploaded.
        click(p.findViewById(R.id.btn_submit));
        assertEquals("请上传身份证正面照片", lastToast());
        pickAndUpload(p, p.findViewById(R.id.rl_idcard_front_layout), 0);
        pickAndUpload(p, p.findViewById(R.id.rl_idcard_back_layout), 1);
        click(p.findViewById(R.id.btn_submit));
        waitFor("submitted", p::isFinishing);
        assertEquals("个人认证资料已提交，请等待审核", lastToast());
        // perverifystatus becomes 2, as verifystatus does for the company form.
        assertEquals(2, a.perverifystatus);

        ctl.pause().resume();
        waitFor("status", () -> "审核中".equals(text(info, R.id.tv_certification_preson_status)));
        click(info.findViewById(R.id.ll_enterprise_person_layout));
        PersonCertificationActivity view = next(PersonCertificationActivity.class);
        waitFor("stored info", () -> "李四".equals(text(view, R.id.et_real_name)));
        assertEquals("420102199001011234", text(view, R.id.et_credit_code));
        assertFalse(view.findViewById(R.id.et_credit_code).isEnabled());
        // Under review, the ID field is disabled and submit is gone.
        assertEquals(View.GONE, view.findViewById(R.id.btn_submit).getVisibility());
    }

    /** Two pages, an unread message read in the web view, read all after a cancel, the header dot follows. */
    @Test
    public void messagesPageMarkReadAndReadAll() {
        Account a = server.accounts.byPhone(PHONE);
        // Twelve messages, m1 to m12, so the list needs two pages of ten.
        for (int i = 1; i <= 12; i++) {
            server.get(MessageApi.class).add(a, "运单", "m" + i, "c" + i);
        }
        MainActivity m = me(startLoggedIn());
        click(m.findViewById(R.id.ll_message_layout));
        // The message screen is rebuilt from its started intent with its own controller, so it can
        // be paused and resumed.
        ActivityController<MessageActivity> ctl = launched(MessageActivity.class);
        MessageActivity list = ctl.get();
        RecyclerView rv = list.findViewById(R.id.rcy_view);
        waitFor("page 1", () -> rows(rv) == 10);
        // Scrolls to the last row of page 1 so the pull-up starts at the list's bottom.
        rv.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(list.findViewById(R.id.pl_refresh));
        waitFor("page 2", () -> rows(rv) == 12);
        // m12 was added last and is listed first.
        assertEquals("m12", text(row(rv, 0), R.id.tv_message_title));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        click(row(rv, 0).findViewById(R.id.ll_message_layout));
        String url = next(HtmlWebViewActivity.class).getIntent().getStringExtra("linkUrl");
        // Opening it loads the detail URL with msgid 12.
        assertEquals(server.baseUrl() + "v1/msgDetail?msgid=12", url);
        ctl.pause().resume();
        // After resuming, the list is back to its first page of ten. The opened row is dimmed to
        // alpha 0.5 while row 1 stays at 1, and unread messages remain.
        waitFor("reload", () -> rows(rv) == 10 && row(rv, 0).findViewById(R.id.ll_message_layout).getAlpha() == 0.5f);
        assertEquals(1f, row(rv, 1).findViewById(R.id.ll_message_layout).getAlpha(), 0);
        assertTrue(server.get(MessageApi.class).hasUnread(a));
        click(list.commonTitle.getRightBtn());
        // The read-all dialog's left button changes nothing; its right button marks all read and
        // dims row 1 too.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_btn));
        assertTrue(server.get(MessageApi.class).hasUnread(a));
        click(list.commonTitle.getRightBtn());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn));
        waitFor("all read", () -> row(rv, 1).findViewById(R.id.ll_message_layout).getAlpha() == 0.5f);
        assertFalse(server.get(MessageApi.class).hasUnread(a));
        list.onBackPressed();
        // Back on main, the unread dot is gone.
        waitFor("dot", () -> m.findViewById(R.id.tv_message_read).getVisibility() == View.GONE);
    }

    /** Without messages the list shows its empty state and hides "read all". */
    @Test
    public void noMessagesShowTheEmptyState() {
        click(me(startLoggedIn()).findViewById(R.id.ll_message_layout));
        MessageActivity list = next(MessageActivity.class);
        waitFor("empty state", () -> list.findViewById(R.id.ll_empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.message_empty_txt), text(list, R.id.tv_empty_message));
        // With no messages, the read-all title button is hidden.
        assertEquals(View.GONE, list.commonTitle.getRightBtn().getVisibility());
    }

    private MainActivity me(MainActivity m) {
        // Bottom tab 3 is Me; the wait ends once the header shows PHONE.
        click(((ViewGroup) m.findViewById(R.id.bottom_tab)).getChildAt(3));
        waitFor("header", () -> m.findViewById(R.id.tv_tel_phone) != null && PHONE.equals(text(m, R.id.tv_tel_phone)));
        return m;
    }

    /** Me → 企业信息: the company info screen, once its statuses have arrived. */
    private ActivityController<EnterpriseInfoActivity> info() {
        click(me(startLoggedIn()).findViewById(R.id.tv_enterprise_info));
        ActivityController<EnterpriseInfoActivity> ctl = launched(EnterpriseInfoActivity.class);
        waitFor("statuses", () -> !text(ctl.get(), R.id.tv_certification_status).isEmpty());
        return ctl;
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps an image row, grants the camera, chooses camera (0) or gallery (1); returns the picker's intent. */
    private static Intent choose(Activity a, View row, int item) {
        // The camera permission is granted before the tap, for both choices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(row);
        // Clicks item 0 or 1 of the dialog's list. The started activity must be the picture
        // library's camera screen for 0 and its selector for 1.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(item == 0 ? "com.luck.picture.lib.PictureSelectorCameraEmptyActivity" : "com.luck.picture.lib.PictureSelectorActivity",
                picker.getComponent().getClassName());
        return picker;
    }

    /** Picks a fresh picture as the picker returns it and waits for the app's upload toast. */
    private void pickAndUpload(Activity a, View row, int item) {
        Intent picker = choose(a, row, item);
        // ++picks gives pick1.png, pick2.png and so on, so a later pick never overwrites an
        // earlier file.
        File f = new File(a.getCacheDir(), "pick" + (++picks) + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getDecoder().decode(RED_PNG));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        // Path and cut path both name the file, so the app gets the same picture whichever it
        // reads.
        media.setCutPath(f.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The toast count is taken before the result is delivered, so only a toast shown
        // afterwards ends the wait.
        int shown = ShadowToast.shownToastCount();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", result));
        waitFor("upload", () -> ShadowToast.shownToastCount() > shown);
    }

    private static int rows(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so pending adapter updates are counted. -1 means no adapter yet and never
        // equals a row count being awaited.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            // A row not yet laid out has no view holder, so the list scrolls to it and idles once
            // before asking again.
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            h = rv.findViewHolderForAdapterPosition(position);
        }
        return h.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Drags the list's bottom up past the footer, as a user loads the next page. */
    private static void pullUp(View layout) {
        // All events share time t: down at y 800, moves to 700, 650 and 100, up at 100, a
        // 700-pixel upward drag.
        long t = SystemClock.uptimeMillis();
        int[] ys = {700, 650, 100};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 800, 0));
        for (int y : ys) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <A extends Activity> ActivityController<A> launched(Class<A> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // Drains started intents, skipping any without a component, and keeps the first
            // explicit one, which must name the expected class.
            while ((found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (found[0].getComponent() != null) {
                    return true;
                }
            }
            return false;
        });
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        // Builds a fresh instance from the found intent and takes it through create, start and
        // resume.
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    /** Whether a Fresco view was given this image URL (prefix). */
    private static boolean shows(View v, String url) {
        // The controller's text form must contain uri= followed by the URL, so a URL prefix also
        // matches.
        return String.valueOf(((SimpleDraweeView) v).getController()).contains("uri=" + url);
    }

    private static <V extends View> V find(View v, Class<V> type) {
        // Depth-first, v itself first; returns the first match or null.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View byText(View v, String text) {
        // Exact text match on any TextView, depth-first; returns the first match or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
