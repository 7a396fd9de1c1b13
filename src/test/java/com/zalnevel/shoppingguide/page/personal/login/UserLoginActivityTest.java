/*
 * Tests UserLoginActivity: login() fills in the phone and password fields and clicks the button. A
 * known user's login goes through StubServer, finishes the activity and saves the user's name; a
 * wrong password brings a toast and keeps the activity open; an empty password is refused at once.
 */
package com.zalnevel.shoppingguide.page.personal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.stub.StubServer;
import com.zalnevel.shoppingguide.util.common.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 登录：已知用户登录成功，错误密码与空输入被拒
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    private UserLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start(RuntimeEnvironment.getApplication());
        // A fresh activity per test, built after the stub starts.
        activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.edit_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edit_login_password)).setText(password);
        // Both fields are set before the click, so the activity reads them as given.
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void knownUserLogsIn() throws Exception {
        login("13800000001", "123456");
        // Finishing is the sign of a successful login, so the test waits for it before checking
        // the saved user.
        StubServer.idleUntil(() -> activity.isFinishing());
        assertTrue(LoginUtil.isLogin(activity));
        assertEquals("小明", LoginUtil.getUserName(activity));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        login("13800000001", "000000");
        // Rejection of the password comes back from the stub, so the test waits for the toast.
        StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.login_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldIsRefused() {
        login("13800000001", "");
        // Read right after the click with no wait, so an empty field has to be refused before any
        // request is sent.
        assertEquals(activity.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin(activity));
    }
}
