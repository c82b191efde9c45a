/*
 * Checks that the password login screen shows its account and password fields, the Login button
 * label and version 1.0 without any setup.
 */
package com.dalmenex;

import android.view.View;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {
    @Test
    public void loginScreenShowsTheForm() {
        LoginByPwdAct act = start(LoginByPwdAct.class);
        assertEquals(View.VISIBLE, act.findViewById(R.id.user).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.pwd).getVisibility());
        assertEquals("Login", text(act, R.id.submit));
        assertEquals("1.0", text(act, R.id.version));
    }
}
