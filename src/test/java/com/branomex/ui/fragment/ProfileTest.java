/*
 * Covers the More tab's profile fragment. The header shows the user, the logout label and an
 * unread-message badge, and a logged-out user is sent to login from gated entries. Menu rows open
 * the web browser with their titles and URLs. The avatar flow goes from camera or album through
 * crop to upload. avatarOption taps through the avatar dialog to the intent it starts, writeOutput
 * writes a small file at that intent's EXTRA_OUTPUT path, and receiveResult hands each result back
 * to the activity in camera-then-crop order.
 */
package com.branomex.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.ui.TabTestBase;
import com.branomex.ui.activity.LoginActivity;
import com.branomex.ui.activity.MainActivity;
import com.branomex.ui.activity.WebBrowserActivity;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

public class ProfileTest extends TabTestBase {

    /** Name, logout label and the unread badge of the new user's welcome message. */
    @Test
    public void headerShowsTheUserAndTheUnreadBadge() throws IOException {
        logIn();
        MainActivity m = start(MainActivity.class);
        // The tab badge appears once the unread count arrives, so it is awaited before switching
        // to the More tab.
        waitFor(() -> m.findViewById(R.id.tab_more_onsite_msg_hint).isShown());
        tap(m, R.id.tab_more);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CommonUtils.getLoginInfo().getUsername(), text(m, R.id.tv_user_name));
        assertEquals(m.getString(R.string.logout), text(m, R.id.tv_profile_fragment_show_status));
        // The badge is the right_text inside the account row, not a view of its own.
        TextView badge = (TextView) m.findViewById(R.id.commonitem_account).findViewById(R.id.right_text);
        assertTrue(badge.isShown());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void loggedOutHeaderOffersLoginAndGatedEntriesOpenIt() {
        // Clearing key_login_info logs the user out before the tab is built.
        PrefsUtils.putString("key_login_info", null);
        MainActivity m = more();
        assertEquals(m.getString(R.string.select_to_login), text(m, R.id.tv_user_name));
        assertEquals(m.getString(R.string.login), text(m, R.id.tv_profile_fragment_show_status));
        tap(m, R.id.commonitem_feedback);
        // The feedback row needs a login, so it toasts and starts the login screen instead of the
        // web form.
        waitForToast("请先登录");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    static String page(int item, String title) {
        // Taps a More-tab row, checks that it opened the web browser with the given title, and
        // returns the URL it was given.
        tap(more(), item);
        Intent i = nextStarted();
        assertEquals(WebBrowserActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("title"));
        return i.getStringExtra("url");
    }

    @Test
    public void feedbackOpensTheWebForm() throws IOException {
        logIn();
        // Feedback carries the token in its URL, so the user logs in first; the about and
        // guarantee pages use fixed URLs and need no login.
        assertEquals(String.format(ApiUrls.feedbackUrl, AppState.pendingValue), page(R.id.commonitem_feedback, "给我们提建议"));
    }

    @Test
    public void aboutOpensItsPage() {
        assertEquals(ApiUrls.aboutUrl, page(R.id.commonitem_about, "关于我们"));
    }

    @Test
    public void guaranteeOpensItsPage() {
        assertEquals(ApiUrls.guaranteeUrl, page(R.id.commonitem_asurance, "安全保障"));
    }

    /** Taps the avatar and picks a row of the "更换头像" dialog; returns the camera or album intent. */
    static Intent avatarOption(MainActivity m, int row) {
        tap(m, R.id.iv_profile_fragment_user_head_layout);
        View root = ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog);
        // The option list has no id of its own: it is found as the child just before layout_btns
        // in the dialog's root, so reordering that layout breaks this lookup.
        ListView list = (ListView) ((ViewGroup) root).getChildAt(((ViewGroup) root).indexOfChild(root.findViewById(R.id.layout_btns)) - 1);
        // Row 0 is the camera and row 1 the album, as the tests below check by action.
        list.performItemClick(null, row, row);
        return nextStarted();
    }

    /** The camera or crop screen writes its picture where EXTRA_OUTPUT says. */
    static void writeOutput(Intent i) throws IOException {
        try (FileOutputStream o = new FileOutputStream(((Uri) i.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            // The bytes begin with the PNG signature's first four, which is what the served avatar
            // is later checked to contain.
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
    }

    /** Camera, crop, upload; the stored login then names the avatar the server serves. */
    @Test
    public void avatarTakenWithTheCameraIsCroppedAndUploaded() throws IOException {
        logIn();
        MainActivity m = more();
        Intent camera = avatarOption(m, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writeOutput(camera);
        // The camera result carries no data; the fragment reads the picture from its own output
        // path and then starts the crop screen.
        shadowOf(m).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        writeOutput(crop);
        // The crop result comes with an empty intent, after which the fragment uploads the file
        // written at the crop's output path.
        shadowOf(m).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitForToast("更新头像成功");
        String avatar = CommonUtils.getLoginInfo().getAvatar();
        // The avatar URL starts with the server's base URL, so cutting that off gives the path for
        // call, and the served file must hold the written bytes.
        assertTrue(call(avatar.substring(server.baseUrl().length()), null).contains("PNG"));
    }

    @Test
    public void cancelledCameraStartsNoCrop() throws IOException {
        logIn();
        MainActivity m = more();
        // A cancelled camera result must start nothing further, in particular no crop.
        shadowOf(m).receiveResult(avatarOption(m, 0), Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());
    }

    @Test
    public void cancelledCropGetsNoImage() throws IOException {
        logIn();
        MainActivity m = more();
        Intent album = avatarOption(m, 1);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album result supplies a content URI and a crop is started. That crop is then
        // cancelled, and the fragment reports that it got no image.
        shadowOf(m).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        shadowOf(m).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        waitForToast("获取图片失败");
    }

    @Test
    public void refusedUploadShowsFailure() throws IOException {
        logIn();
        MainActivity m = more();
        Intent camera = avatarOption(m, 0);
        shadowOf(m).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = nextStarted();
        writeOutput(crop);
        // Replacing the token makes the server refuse the upload, which the fragment reports with
        // the failure toast.
        AppState.pendingValue = "expired";
        shadowOf(m).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitForToast("更新头像失败");
    }
}
