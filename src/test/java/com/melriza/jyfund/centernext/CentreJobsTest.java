/*
 * Tests the jobs reached from My centre: resetting a forgotten password from the login screen,
 * changing it while logged in, signing out, closing the account, the message centre's paged list,
 * and the version check with its download. Each flow fills fields, gets the SMS code through
 * sms(), which clicks send and reads the code the gateway recorded, submits, then waits for the
 * screen to finish or for a toast. Local input rules are checked by their toasts. Network failures
 * come from replying(""), after which the screen must stay open and a later submit must still
 * work. The version tests reseed the gateway with other app versions.
 */
package com.melriza.jyfund.centernext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melriza.jyfund.MainActivity;
import com.melriza.jyfund.R;
import com.melriza.jyfund.login.AccountHost;
import com.melriza.jyfund.login.LoginActivity;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import gateway.StubGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CentreJobsTest extends AccountHost {

    /**
     * The latest dialog Robolectric has seen, or null when none has been shown.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog d) {
        return shadowOf(d).getTitle().toString();
    }

    /**
     * Clicks the given button of the latest dialog; click() then runs the main looper so its
     * handler takes effect.
     */
    private static void answer(int button) {
        click(dialog().getButton(button));
    }

    /**
     * Set by findPass so the reset test can log in on the same login screen once the reset screen
     * has finished.
     */
    private LoginActivity login;

    private FindPassActivity findPass() {
        // When logged out, My centre's ll_ch opens the login screen; its forget link opens the
        // reset screen.
        login = (LoginActivity) open(launch(MainActivity.class), 4, R.id.ll_ch);
        return (FindPassActivity) open(login, R.id.lg_tv_forget);
    }

    /** Signs out on the personal-info screen and gives the login screen My centre opens then. */
    private static LoginActivity signOut(MainActivity main, PersonInfoActivity info) {
        // After the exit click, back() pauses and resumes the main screen so My centre refreshes.
        // ll_ch then opens the login screen, because the session has ended.
        click(info.findViewById(R.id.per_exit));
        back(main);
        return (LoginActivity) open(main, 4, R.id.ll_ch);
    }

    /**
     * Both are set by editPass and read by the change test, which signs out through them.
     */
    private MainActivity main;
    private PersonInfoActivity info;

    private EditPassActivity editPass() throws Exception {
        // Logged in, the same ll_ch opens personal info instead of login, and per_a on it opens
        // the change screen.
        main = logIn(ZW_ID, ZW_TEL, "123456");
        info = (PersonInfoActivity) open(main, 4, R.id.ll_ch);
        return (EditPassActivity) open(info, R.id.per_a);
    }

    /**
     * Pairs ids[i] with values[i], so at least as many values as ids must be passed.
     */
    private void fill(Activity a, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], values[i]);
        }
    }

    /**
     * Order of the reset fields: name, phone, id number, new password, repeated password.
     */
    private static final int[] FIND = {R.id.fd_trueName, R.id.fd_sjhm, R.id.fd_zjhm, R.id.fd_pass, R.id.fd_newPass};
    /**
     * Order of the change fields: old password, new password, repeated new password.
     */
    private static final int[] EDIT = {R.id.ep_oldPass, R.id.ep_newPass, R.id.ep_newPassNew};

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        FindPassActivity find = findPass();
        assertEquals(find.getString(R.string.login_forget), text(find, R.id.header_title));
        fill(find, FIND, "张伟", ZW_TEL, ZW_ID, "abc123", "abc123");
        type(find, R.id.fd_code, sms(find, R.id.fd_sendSms, ZW_TEL));
        click(find.findViewById(R.id.fd_submit));
        until(find::isFinishing);
        assertEquals("密码重置成功", toast());

        // Logging in with abc123 and seeing the account's name in My centre shows the gateway
        // stored the new password.
        assertEquals("张伟", centreName(logInOn(login, ZW_ID, ZW_TEL, "abc123")));
    }

    @Test
    public void forgottenPasswordRules() throws Exception {
        FindPassActivity find = findPass();
        // Each row holds name, phone, id number and the expected toast. Exactly one field is empty
        // or wrong in each; the 10-digit phone gets the format toast.
        String[][] sends = {{"", ZW_TEL, ZW_ID, find.getString(R.string.fd_a_hint)},
                {"张伟", "", ZW_ID, find.getString(R.string.fd_f_hint)},
                {"张伟", "1380013800", ZW_ID, "输入手机号码有误"},
                {"张伟", ZW_TEL, "", find.getString(R.string.fd_e_hint)}};
        for (String[] s : sends) {
            fill(find, FIND, s[0], s[1], s[2], "", "");
            click(find.findViewById(R.id.fd_sendSms));
            assertEquals(s[3], toast());
        }
        // None of the refused sends reached the gateway, since it recorded no SMS for this phone.
        assertNull(gateway.lastSms(ZW_TEL));

        // Each row holds new password, repeat, code and expected toast: an empty repeat, a
        // mismatch, and a 5-character password. The dummy code "1" never reaches the gateway,
        // because each toast comes from a local check.
        String[][] submits = {{"abc123", "", "1", "您还有未输入项！请先输入"}, {"abc123", "abc124", "1", "两次输入密码不一致"},
                {"abc12", "abc12", "1", "请输入6位以上密码"}};
        for (String[] s : submits) {
            fill(find, FIND, "张伟", ZW_TEL, ZW_ID, s[0], s[1]);
            type(find, R.id.fd_code, s[2]);
            click(find.findViewById(R.id.fd_submit));
            assertEquals(s[3], toast());
        }
        // A name that does not match the seeded account passes the local checks and gets the
        // gateway's refusal.
        fill(find, FIND, "李娜", ZW_TEL, ZW_ID, "abc123", "abc123");
        type(find, R.id.fd_code, sms(find, R.id.fd_sendSms, ZW_TEL));
        click(find.findViewById(R.id.fd_submit));
        until(() -> "姓名、证件号码与手机号码不符".equals(toast()));
        try (AutoCloseable r = replying("")) {
            // The empty body gives the network error toast, and the screen stays open.
            click(find.findViewById(R.id.fd_submit));
            until(() -> "网路错误【7】".equals(toast()));
        }
        assertFalse(find.isFinishing());
    }

    @Test
    public void passwordIsChangedWhileLoggedIn() throws Exception {
        EditPassActivity edit = editPass();
        // The masked phone keeps the first 3 and last 4 digits: 13800138001 shows as 138****8001.
        assertEquals("138****8001", text(edit, R.id.ep_name));
        fill(edit, EDIT, "123456", "222222", "222222");
        type(edit, R.id.ep_checkcode, sms(edit, R.id.ep_sendSms, ZW_TEL));
        click(edit.findViewById(R.id.ep_submit));
        until(edit::isFinishing);
        assertEquals("密码修改成功", toast());

        // Signing out and logging in with 222222 shows the change was stored.
        assertEquals("张伟", centreName(logInOn(signOut(main, info), ZW_ID, ZW_TEL, "222222")));
    }

    @Test
    public void changePasswordRules() throws Exception {
        EditPassActivity edit = editPass();
        // The empty repeat and the mismatched repeat are both refused locally, so no SMS is sent
        // for them.
        fill(edit, EDIT, "123456", "222222", "");
        click(edit.findViewById(R.id.ep_submit));
        assertEquals("您还有未输入项！请先输入", toast());
        fill(edit, EDIT, "123456", "222222", "333333");
        type(edit, R.id.ep_checkcode, "1");
        click(edit.findViewById(R.id.ep_submit));
        assertEquals("两次输入密码不一致", toast());

        // A wrong old password is refused by the gateway, and only after a real SMS code is given.
        fill(edit, EDIT, "654321", "222222", "222222");
        type(edit, R.id.ep_checkcode, sms(edit, R.id.ep_sendSms, ZW_TEL));
        click(edit.findViewById(R.id.ep_submit));
        until(() -> "原密码错误".equals(toast()));
        try (AutoCloseable r = replying("")) {
            click(edit.findViewById(R.id.ep_submit));
            until(() -> "网路错误【7】".equals(toast()));
        }
        assertFalse(edit.isFinishing());
    }

    @Test
    public void signOutAndCloseTheAccount() throws Exception {
        MainActivity main = logIn(ZW_ID, ZW_TEL, "123456");
        PersonInfoActivity info = (PersonInfoActivity) open(main, 4, R.id.ll_ch);
        assertEquals("个人信息", text(info, R.id.header_title));
        // signOut finishes personal info; My centre then shows the log-in text and hides tv_ch_c
        // again.
        LoginActivity again = signOut(main, info);
        assertTrue(info.isFinishing());
        assertEquals(main.getString(R.string.login_login), text(main, R.id.tv_ch_b));
        assertFalse(main.findViewById(R.id.tv_ch_c).isShown());

        main = logInOn(again, ZW_ID, ZW_TEL, "123456");
        info = (PersonInfoActivity) open(main, 4, R.id.ll_ch);
        click(info.findViewById(R.id.per_zxzh));
        // The confirm dialog's positive button opens the closing screen, which shows the masked
        // phone.
        assertEquals("确定要注销账户吗?", shadowOf(dialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        LogoutActivity close = (LogoutActivity) next(info);
        assertEquals("138****8001", text(close, R.id.logout_tv_phone));
        // Submitting without a code is refused before any request is made.
        click(close.findViewById(R.id.logout_tv_submit));
        assertEquals("请输入短信验证码", toast());
        type(close, R.id.logout_et_checkcode, sms(close, R.id.logout_tv_send, ZW_TEL));
        // The failed request leaves the session and the screen in place, so the next submit goes
        // through to the gateway.
        try (AutoCloseable r = replying("")) {
            click(close.findViewById(R.id.logout_tv_submit));
            until(() -> "网路错误【7】".equals(toast()));
        }
        click(close.findViewById(R.id.logout_tv_submit));
        until(close::isFinishing);
        assertEquals("账户已注销", toast());
        assertFalse(IsLogin.isLogin(close));

        // The login screen started after closing cannot send a code to that phone, which shows the
        // gateway removed the account.
        LoginActivity login = (LoginActivity) next(close);
        click(login.findViewById(R.id.lg_tv_send));
        until(() -> "该手机号码未在公积金中心登记".equals(toast()));
    }

    @Test
    public void messageCentreListsThePersonsMessagesByPage() throws Exception {
        MessageCenterActivity messages = (MessageCenterActivity) open(logIn(ZW_ID, ZW_TEL, "123456"), 4, R.id.tv_ct_xxzx);
        assertEquals("消息中心", text(messages, R.id.header_title));
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.mess_rc);
        // The first page gives 7 messages.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        View first = row(list, 0);
        assertEquals("还款提醒", text(first, R.id.mess_item_b));
        assertEquals("2019-12-20", text(first, R.id.mess_item_a).trim());

        ((TwinklingRefreshLayout) messages.findViewById(R.id.mess_tw)).startLoadMore();
        // After load-more there are 10 rows. Row 8 is still a message; row 9 is a plain TextView
        // showing the no-more text.
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("年度结息通知", text(row(list, 8), R.id.mess_item_b));
        assertEquals(messages.getString(R.string.lib_base_no_more), ((TextView) row(list, 9)).getText().toString());

        // A row's mess_item_d opens a dialog with that message's title and full text.
        click(row(list, 1).findViewById(R.id.mess_item_d));
        assertEquals("缴存到账通知", title(dialog()));
        assertEquals("您的住房公积金12月缴存1860.00元已到账。", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void messageCentreShowsTheEmptyViewForAnEmptyAnswerAndToastsAFailedPage() throws Exception {
        MainActivity main = logIn(ZW_ID, ZW_TEL, "123456");
        // An empty body on the first page shows the empty view; reopening after close loads the 7
        // messages.
        try (AutoCloseable r = replying("")) {
            final RecyclerView list = (RecyclerView) open(main, 4, R.id.tv_ct_xxzx).findViewById(R.id.mess_rc);
            until(() -> list.getChildAt(0).findViewById(R.id.kongview_text) != null);
        }
        MessageCenterActivity messages = (MessageCenterActivity) open(main, 4, R.id.tv_ct_xxzx);
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.mess_rc);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // An answer whose recode is not a success code is shown by toasting its msg.
        try (AutoCloseable r = replying("{\"recode\":\"2222\",\"msg\":\"网络错误\"}")) {
            ((TwinklingRefreshLayout) messages.findViewById(R.id.mess_tw)).startLoadMore();
            until(() -> "网络错误".equals(toast()));
        }
    }

    @Test
    public void versionScreenFindsTheNewerVersionAndDownloadsIt() throws Exception {
        // The version screen opens from My centre without logging in; the installed version is
        // 1.0, and the gateway offers 1.1.
        VersionActivity version = (VersionActivity) open(launch(MainActivity.class), 4, R.id.ll_ct_bbxx);
        assertEquals("当前版本 1.0", text(version, R.id.version_ver));
        click(version.findViewById(R.id.version_jcgx));
        until(() -> dialog() != null && title(dialog()).equals("发现最新版本1.1"));
        assertEquals("暂不更新", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        answer(DialogInterface.BUTTON_POSITIVE);

        // The positive button starts the download; the latest dialog is then its progress dialog.
        final AlertDialog progress = dialog();
        until(() -> "下载完成".equals(toast()));
        assertFalse(progress.isShowing());
        // The file lands in the external cache's app folder. There is exactly one, with the ymFund
        // prefix, and it holds the 40000 bytes the gateway served.
        File[] files = new File(version.getExternalCacheDir(), "app").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("ymFund"));
        assertEquals(40000, files[0].length());
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8).startsWith("jyfund 1.1 update"));

        // Once downloaded, an ACTION_VIEW intent opens the file through the update library's
        // FileProvider authority.
        Intent install = shadowOf(version).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.melriza.jy_lib_update.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void noDialogWhenCurrentAndOneButtonWhenForced() throws Exception {
        // Offering the installed version shows no dialog. Because until() cannot wait for
        // something not to happen, settle() runs until the request has finished.
        reseed("1.0", "false");
        VersionActivity version = (VersionActivity) open(launch(MainActivity.class), 4, R.id.ll_ct_bbxx);
        click(version.findViewById(R.id.version_jcgx));
        settle();
        assertNull(dialog());

        // The same open screen's next check reaches the reseeded gateway. A forced update hides
        // the negative button and relabels the positive one.
        reseed("1.2", "true");
        click(version.findViewById(R.id.version_jcgx));
        until(() -> dialog() != null && title(dialog()).equals("发现最新版本1.2"));
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals("马上更新", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // With 1.9 installed, 1.10 is still offered, so versions are compared part by part;
        // compared as strings, "1.10" would rank below "1.9".
        shadowOf(version.getPackageManager()).getInternalMutablePackageInfo(version.getPackageName()).versionName = "1.9";
        reseed("1.10", "false");
        click(version.findViewById(R.id.version_jcgx));
        until(() -> title(dialog()).equals("发现最新版本1.10"));
    }

    @Test
    public void aFailedDownloadClosesTheProgressDialog() throws Exception {
        // The download request gets an empty body, and the progress dialog must close.
        VersionActivity version = (VersionActivity) open(launch(MainActivity.class), 4, R.id.ll_ct_bbxx);
        click(version.findViewById(R.id.version_jcgx));
        until(() -> dialog() != null && title(dialog()).equals("发现最新版本1.1"));
        try (AutoCloseable r = replying("")) {
            answer(DialogInterface.BUTTON_POSITIVE);
            final AlertDialog progress = dialog();
            until(() -> !progress.isShowing());
        }
    }

    /** A fresh gateway whose seed holds this app version. */
    private void reseed(String versionNumber, String force) throws Exception {
        // Starts from the default seed file, changes only the appVersion fields, and restarts the
        // gateway through AppHost.reseed.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StubGateway.SEED)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonObject("appVersion").addProperty("version_number", versionNumber);
        seed.getAsJsonObject("appVersion").addProperty("updateforce", force);
        reseed(seed.toString());
    }
}
