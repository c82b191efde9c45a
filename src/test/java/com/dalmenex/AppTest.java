/*
 * Base for Robolectric tests that run the app against a local stub backend. The stub starts once
 * and its address goes into a system property. Before each test, the stub is reset and click
 * handling is reopened. The static helpers store a login the way the app does, start screens,
 * drive the main looper while waiting, and read toasts, dialogs and started intents.
 */
package com.dalmenex;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.bean.db.UserInfoDB;
import com.dalmenex.dao.*;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.PushMoneyUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import backend.StubServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

// Each test runs against a freshly seeded backend stand-in, with storage and overlay access granted.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Port 0 lets the system pick a free port. The server is static, so every test in the run
     * shares it.
     */
    static final StubServer server = StubServer.start(0);

    static {
        // Set in a static block so that the property exists before any test code runs.
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void startBackend() throws Exception {
        server.reset();
        // DebouncingOnClickListener keeps a static enabled flag that is turned back on only by a
        // posted task. Forcing it true keeps one click from swallowing the next test's click.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Granted up front so that permission requests succeed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    // Logs in at the backend and stores the row as the app does; returns the token.
    static String login(String user, String pwd) {
        // blockingFirst waits on the test thread for the backend's first answer.
        String token = RetrofitFactory.create().login(user, pwd, "").blockingFirst().data;
        UserInfoDB row = DaoManage.getInstance(UserInfoDao_.class).getUserInfo();
        row.setUser(PushMoneyUtils.encrypData(new UserInfoBean(token, user, pwd)));
        DBUtils.getInstance().saveOrUpdate(row);
        return token;
    }

    // The backend stand-in's data, which a test may change after the reset.
    static JSONObject seed() throws Exception {
        // Returns the stub's live data object through reflection, so changes to it alter what the
        // stub answers.
        Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JSONObject) db.get(null);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 250 rounds of 20 ms, about 5 seconds. Each round idles the main looper so that
        // posted results get delivered, and the test fails when the condition stays false.
        for (int i = 0; i < 250; i++) {
            if (condition.call()) return;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        fail("timed out");
    }

    // Lets pending calls answer when nothing visible waits for them.
    static void settle() throws Exception {
        // 25 rounds of 20 ms, about half a second.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void click(Activity activity, int id) {
        // Idling after the click runs anything the click posted.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void toastIs(int id) {
        // The latest toast is null when none was shown, and then the comparison fails.
        assertEquals(string(id), toast());
    }

    static void waitToast(String text) throws Exception {
        waitUntil(() -> text.equals(toast()));
    }

    static String message() {
        // Reads the message view of the latest dialog, so that dialog needs a standard message
        // area.
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void press(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next() {
        // Each call takes the oldest started intent off the queue and returns null when none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextScreen() {
        Intent intent = next();
        // For a class in the app's package, the package prefix is dropped, e.g.
        // com.dalmenex.LoginByPwdAct gives .LoginByPwdAct.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }
}
