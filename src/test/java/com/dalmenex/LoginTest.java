/*
 * Checks the login, SMS login and registration screens: field validation toasts, the permission
 * and overlay prompts asked on start, redirection for a saved login, and the session stored after
 * success. Server replies appear as toasts carrying the server's own text, while local checks use
 * string resources.
 */
package com.dalmenex;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import com.dalmenex.bean.db.UserInfoDB;
import com.dalmenex.dao.*;
import com.dalmenex.ui.RegisterAct;
import com.dalmenex.utils.PreferenceUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import backend.StubServer;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    @Test
    public void refusedStorageClosesTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginByPwdAct act = start(LoginByPwdAct.class);
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        // -1 is the denied grant result; refusing storage must close the screen.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertTrue(act.isFinishing());
    }

    @Test
    public void overlayAccessIsAskedForAndCheckedOnReturn() {
        ShadowSettings.setCanDrawOverlays(false);
        LoginByPwdAct act = start(LoginByPwdAct.class);
        // Declining the overlay prompt closes the screen at once.
        press(BUTTON_NEGATIVE);
        assertTrue(act.isFinishing());
        act = start(LoginByPwdAct.class);
        press(BUTTON_POSITIVE);
        Intent settings = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Returning from overlay settings without the access shows a toast and closes the screen.
        shadowOf(act).receiveResult(settings, Activity.RESULT_CANCELED, null);
        toastIs(R.string.Unable_to_open_the_floating_window_function_please_reopen_the_app);
        assertTrue(act.isFinishing());
        login("test", "123456");
        act = start(LoginByPwdAct.class);
        ShadowSettings.setCanDrawOverlays(true);
        // With a saved login and overlay access granted, the return from settings goes straight to
        // the main screen.
        shadowOf(act).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(".ui.MainAct", nextScreen());
    }

    @Test
    public void passwordLogin() throws Exception {
        LoginByPwdAct act = start(LoginByPwdAct.class);
        click(act, R.id.submit);
        toastIs(R.string.Account_cannot_be_empty);
        type(act, R.id.user, "test");
        click(act, R.id.submit);
        toastIs(R.string.Password_cannot_be_empty);
        type(act, R.id.pwd, "wrong");
        click(act, R.id.submit);
        waitToast("Wrong account or password");
        // The dialog must not stay up after a failed login.
        assertFalse(dialog().isShowing());
        type(act, R.id.pwd, "123456");
        click(act, R.id.submit);
        waitUntil(act::isFinishing);
        assertEquals(".ui.MainAct", nextScreen());
        assertEquals("test", PreferenceUtils.getUserInfo().getUser());
        assertNotNull(PreferenceUtils.getUserInfo().getToken());
    }

    @Test
    public void autoLogin() {
        // With no saved user the account field starts empty.
        assertEquals("", text(start(LoginByPwdAct.class), R.id.user));
        login("test", "123456");
        assertTrue(start(LoginByPwdAct.class).isFinishing());
        assertEquals(".ui.MainAct", nextScreen());
        // After logging out, the stored user name is kept and prefilled and the screen no longer
        // redirects; next() first drains whatever the logout started, so the final check sees only
        // the login screen's own intents.
        PreferenceUtils.loginOut();
        next();
        assertEquals("test", text(start(LoginByPwdAct.class), R.id.user));
        assertNull(next());
    }

    @Test
    public void smsCodeOnTheLoginScreen() throws Exception {
        LoginByPwdAct act = start(LoginByPwdAct.class);
        click(act, R.id.sendCode);
        toastIs(R.string.Please_enter_your_phone_number);
        type(act, R.id.user, "12345");
        click(act, R.id.sendCode);
        // Phone numbers are checked locally before any request: 12345 is rejected, an 11-digit
        // number passes.
        toastIs(R.string.Please_enter_the_correct_phone_number);
        type(act, R.id.user, "13900139000");
        click(act, R.id.sendCode);
        assertFalse(act.findViewById(R.id.sendCode).isEnabled());
        // The button disables while the code is sent; the stub server records the code per phone,
        // and the test waits until it has one.
        waitUntil(() -> StubServer.lastCode("13900139000") != null);
    }

    @Test
    public void loginBySmsCode() throws Exception {
        // Without the user, password and phone extras the SMS screen closes at once.
        assertTrue(start(LoginBySms.class).isFinishing());
        LoginBySms act = start(LoginBySms.class, new Intent().putExtra("userStr", "test").putExtra("pwdStr", "123456").putExtra("phoneStr", "13800138000"));
        assertEquals("13800138000", text(act, R.id.numTv));
        assertFalse(act.findViewById(R.id.sendCode).isEnabled());
        click(act, R.id.registerBt);
        toastIs(R.string.Verification_code_cannot_be_empty);
        click(act, R.id.getCode);
        waitToast("The verification code has been sent to 13800138000");
        // Prefixing 1 makes the code wrong; codes here are looked up under the account name test,
        // not the phone.
        type(act, R.id.codeEt, "1" + StubServer.lastCode("test"));
        click(act, R.id.registerBt);
        waitToast("Verification code error");
        assertFalse(dialog().isShowing());
        type(act, R.id.codeEt, StubServer.lastCode("test"));
        click(act, R.id.registerBt);
        waitToast(string(R.string.Login_succeeded));
        assertTrue(act.isFinishing());
        assertEquals(".ui.MainAct", nextScreen());
        UserInfoDB row = DaoManage.getInstance(UserInfoDao_.class).getUserInfo();
        // Success stores the user in the local database with activation 1 and the app's version
        // name.
        assertEquals(1, row.activation);
        assertEquals("1.0", row.versionName);
        assertNotNull(PreferenceUtils.getUserInfo().getToken());
    }

    @Test
    public void registration() throws Exception {
        RegisterAct act = start(RegisterAct.class);
        click(act, R.id.submit);
        toastIs(R.string.Account_cannot_be_empty);
        int[] fields = {R.id.user, R.id.pwd, R.id.recommendEt, R.id.phoneEt};
        // Fills every field except the fund password, with AB12CD as the referral code, to reach
        // that one check.
        for (int field : fields) type(act, field, field == R.id.recommendEt ? "AB12CD" : "test");
        click(act, R.id.submit);
        toastIs(R.string.Fund_password_cannot_be_empty);
        type(act, R.id.zjpwdEt, "123456");
        click(act, R.id.submit);
        // test already exists, so the first full submit fails; renaming to fresh succeeds, and
        // that user can log in with password test.
        waitToast("Account already exists");
        type(act, R.id.user, "fresh");
        click(act, R.id.submit);
        waitUntil(act::isFinishing);
        toastIs(R.string.Registration_successful_please_login);
        assertNotNull(login("fresh", "test"));
    }

    @Test
    public void otherEntries() {
        LoginByPwdAct act = start(LoginByPwdAct.class);
        click(act, R.id.bindAccountTv);
        toastIs(R.string.Account_cannot_be_empty);
        type(act, R.id.user, "someone");
        click(act, R.id.bindAccountTv);
        // The bind entry needs an account and passes it in the extra named account.
        assertEquals("someone", next().getStringExtra("account"));
        click(act, R.id.registBt);
        assertEquals(".ui.RegisterAct", nextScreen());
        login("test", "123456");
        click(act, R.id.kefuTv);
        // Support chat takes the visitor name from the logged-in user.
        assertEquals("test", next().getStringExtra("KEY_VISITOR_NAME"));
        click(act, R.id.codeLoginBt2);
        assertEquals(".LoginByPhoneAct", nextScreen());
        assertTrue(act.isFinishing());
    }
}
