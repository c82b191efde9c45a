package com.dalmenex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.bean.db.UserInfoDB;
import com.dalmenex.dao.DBUtils;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.PushMoneyUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Runs each test against a fresh backend stand-in, with storage and overlay access granted.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static StubServer server;

    @Before
    public void startBackend() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        }
        server.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    // Logs in at the backend and stores the row as the app does.
    static void login(String user, String pwd) {
        String token = RetrofitFactory.create().login(user, pwd, "").blockingFirst().data;
        UserInfoDB row = new UserInfoDB();
        row.setUser(PushMoneyUtils.encrypData(new UserInfoBean(token, user, pwd)));
        DBUtils.getInstance().saveOrUpdate(row);
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
