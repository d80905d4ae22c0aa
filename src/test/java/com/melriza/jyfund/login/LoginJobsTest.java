/*
 * Drives the log-in screens through the UI helpers of AccountHost: from MainActivity, the entry
 * reached with 4 and R.id.ll_ch (or a business tile) opens LoginActivity. Tests then type the
 * fields, ask for an SMS code, and check the toast, the screen that follows and the session values
 * saved. Face log-in runs through LoginFaceActivity, whose check outcome follows the static
 * a_2.resultStatus. Refusals are made with replying(""), whose answer lasts only inside its try
 * block. Those tests assert that the screen stays open and that IsLogin reports nobody.
 */
package com.melriza.jyfund.login;

import android.support.v7.widget.RecyclerView;

import com.alipay.mobile.android.verify.sdk.a_2;
import com.melriza.jyfund.MainActivity;
import com.melriza.jyfund.R;
import com.melriza.jyfund.centernext.MessageCenterActivity;
import com.melriza.jyfund.centernext.PersonInfoActivity;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginJobsTest extends AccountHost {

    /**
     * Runs after every test, so a status set by faceLogInRefusals does not carry a failing value
     * into the next test.
     */
    @After
    public void passingFaceCheck() {
        a_2.resultStatus = "9000";
    }

    @Test
    public void logInWithIdPhonePasswordAndSmsCode() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // While nobody is logged in, this entry opens LoginActivity, as the cast shows; once
        // logged in, the same entry opens PersonInfoActivity, as the next test shows.
        LoginActivity login = (LoginActivity) open(main, 4, R.id.ll_ch);
        type(login, R.id.lg_et_userId, ZW_ID);
        type(login, R.id.lg_et_phone, ZW_TEL);
        type(login, R.id.lg_et_pass, "123456");
        // The helper returns the code the send step produced, so the field can be filled with it
        // below; the send button then shows a countdown in seconds.
        String code = sms(login, R.id.lg_tv_send, ZW_TEL);
        assertEquals("验证码已发送", toast());
        assertTrue(text(login, R.id.lg_tv_send).contains("秒"));
        type(login, R.id.lg_et_sms, code);
        click(login.findViewById(R.id.lg_tv_login));
        // Log-in finishes asynchronously, so the test waits for the screen to close before asking
        // next() for the screen it started.
        until(login::isFinishing);

        MainActivity after = (MainActivity) next(login);
        assertEquals("张伟", centreName(after));
        assertTrue(after.findViewById(R.id.tv_ch_c).isShown());
        // After log-in, the session key jkhtbh holds the person's loan contract number.
        assertEquals("DK2019000123", session(after, "jkhtbh"));
    }

    @Test
    public void reopenedLoginShowsTheSavedIdAndPhoneMaskedAndSendsTheRealOnes() throws Exception {
        MainActivity main = logIn(ZW_ID, ZW_TEL, "123456");
        PersonInfoActivity info = (PersonInfoActivity) open(main, 4, R.id.ll_ch);
        // per_exit logs out; back() returns to main so the same entry leads to LoginActivity
        // again.
        click(info.findViewById(R.id.per_exit));
        back(main);

        LoginActivity login = (LoginActivity) open(main, 4, R.id.ll_ch);
        // The saved 18-character ID keeps its first 6 and last 4 characters with 8 masked, and the
        // phone keeps 3 and 4 around 4 masked.
        assertEquals("110101********0017", text(login, R.id.lg_et_userId));
        assertEquals("138****8001", text(login, R.id.lg_et_phone));
        type(login, R.id.lg_et_pass, "123456");
        type(login, R.id.lg_et_sms, sms(login, R.id.lg_tv_send, ZW_TEL));
        click(login.findViewById(R.id.lg_tv_login));
        until(login::isFinishing);
        assertEquals("张伟", centreName((MainActivity) next(login)));
        // The session holds the full ID, so the masking above is for display only and the real
        // values are the ones sent.
        assertEquals(ZW_ID, session(login, "zjhm"));
    }

    @Test
    public void faceLogInThroughTheVerifyStandIn() throws Exception {
        LoginActivity login = (LoginActivity) open(launch(MainActivity.class), 4, R.id.ll_ch);
        LoginFaceActivity face = (LoginFaceActivity) open(login, R.id.lg_tv_loginFace);
        type(face, R.id.face_name, "李娜");
        type(face, R.id.face_idCard, LN_ID);
        click(face.findViewById(R.id.face_next));
        until(face::isFinishing);
        assertEquals("人脸识别登录成功", toast());   // the stand-in passes only a url carrying the certify id
        assertEquals("李娜", centreName((MainActivity) next(face)));
        // Face log-in stores the ID under the session key userid, not zjhm.
        assertEquals(LN_ID, session(face, "userid"));
    }

    @Test
    public void businessTilesSendALoggedOutPersonToLogInThenOpen() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // A business tile reached while logged out leads to log-in first; logInOn returns the main
        // screen, and the same tile then opens the message centre.
        LoginActivity login = (LoginActivity) open(main, 1, R.id.bus_cb);
        main = logInOn(login, ZW_ID, ZW_TEL, "123456");

        MessageCenterActivity messages = (MessageCenterActivity) open(main, 1, R.id.bus_cb);
        assertEquals("还款提醒", text(messages, R.id.header_title));
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.mess_rc);
        // The list fills asynchronously, so the test waits for the first page's two items before
        // asking for more.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((TwinklingRefreshLayout) messages.findViewById(R.id.mess_tw)).startLoadMore();
        until(() -> list.getAdapter().getItemCount() == 4);   // 3 reminders and the end footer
        for (int i = 0; i < 3; i++) {
            assertEquals("还款提醒", text(row(list, i), R.id.mess_item_b));
        }
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongLengths() throws Exception {
        LoginActivity login = (LoginActivity) open(launch(MainActivity.class), 4, R.id.ll_ch);
        // The three arrays run in parallel. Each loop pass presses log-in with field i still
        // empty, expects that field's prompt, then fills it, so the fields are checked in this
        // order.
        int[] fields = {R.id.lg_et_userId, R.id.lg_et_phone, R.id.lg_et_pass, R.id.lg_et_sms};
        int[] prompts = {R.string.login_userId, R.string.login_tel, R.string.login_pass, R.string.login_hint_sms};
        // The ID value has 17 characters, one short of the 18 of ZW_ID, so with every field filled
        // the last click gets the format refusal.
        String[] values = {"11010119850312001", ZW_TEL, "123456", "111111"};
        for (int i = 0; i < fields.length; i++) {
            click(login.findViewById(R.id.lg_tv_login));
            assertEquals(login.getString(prompts[i]), toast());
            type(login, fields[i], values[i]);
        }
        click(login.findViewById(R.id.lg_tv_login));
        assertEquals("请输入正确的身份证号或电话号码", toast());

        type(login, R.id.lg_et_userId, "");
        click(login.findViewById(R.id.lg_tv_send));
        assertEquals(login.getString(R.string.login_userId), toast());
        // A refused send leaves the button enabled because no countdown was started.
        assertTrue(login.findViewById(R.id.lg_tv_send).isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aRefusedLogInShowsTheGatewaysMessageAndSavesNoPerson() throws Exception {
        LoginActivity login = (LoginActivity) open(launch(MainActivity.class), 4, R.id.ll_ch);
        type(login, R.id.lg_et_userId, ZW_ID);
        type(login, R.id.lg_et_phone, ZW_TEL);
        type(login, R.id.lg_et_pass, "654321");
        type(login, R.id.lg_et_sms, sms(login, R.id.lg_tv_send, ZW_TEL));
        click(login.findViewById(R.id.lg_tv_login));
        // The wrong password is refused by the answer's own message, which the screen shows as it
        // is.
        until(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(IsLogin.isLogin(login));
        // With an empty answer, the same click shows the network error, and the screen remains.
        try (AutoCloseable r = replying("")) {
            click(login.findViewById(R.id.lg_tv_login));
            until(() -> "网络错误".equals(toast()));
        }

        // The SMS code typed before both refusals is still in the field and still accepted.
        type(login, R.id.lg_et_pass, "123456");
        click(login.findViewById(R.id.lg_tv_login));
        until(login::isFinishing);
        assertEquals("张伟", centreName((MainActivity) next(login)));
    }

    @Test
    public void faceLogInRefusals() throws Exception {
        LoginFaceActivity face = (LoginFaceActivity) open(open(launch(MainActivity.class), 4, R.id.ll_ch), R.id.lg_tv_loginFace);
        // Each row holds a name, an ID and the expected toast. The first row shows that the ID is
        // checked before the name; the 17-character ID fails the format check.
        String[][] steps = {{"", "", "请输入身份证号码"}, {"李娜", "11010219900708002", "请输入正确的身份证号"},
                {"", LN_ID, "请输入姓名"}, {"张伟", LN_ID, "姓名与身份证号码不符"}};
        for (String[] s : steps) {
            type(face, R.id.face_name, s[0]);
            type(face, R.id.face_idCard, s[1]);
            click(face.findViewById(R.id.face_next));
            until(() -> s[2].equals(toast()));
        }
        type(face, R.id.face_name, "李娜");
        // Each status given to a_2.resultStatus maps to its own failure toast, and no log-in
        // follows.
        String[][] checks = {{"4000", "系统异常!"}, {"6002", "网络异常"}, {"6001", "人脸认证失败!"}};
        for (String[] c : checks) {
            a_2.resultStatus = c[0];
            click(face.findViewById(R.id.face_next));
            until(() -> c[1].equals(toast()));
        }
        a_2.resultStatus = "9000";
        click(face.findViewById(R.id.face_next));
        untilAnAnswerWaits();   // the check's start has answered; the log-in then gets an empty answer
        try (AutoCloseable r = replying("")) {
            until(() -> "网络错误【1】".equals(toast()));
        }
        // settle lets any pending work run, so the asserts see the final state after the empty
        // answer.
        settle();
        assertFalse(face.isFinishing());
        assertFalse(IsLogin.isLogin(face));
    }
}
