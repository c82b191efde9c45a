package com.dalmenex;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {
    @Test
    public void loginScreenShowsTheForm() {
        LoginByPwdAct act = Robolectric.buildActivity(LoginByPwdAct.class).setup().get();
        assertEquals(View.VISIBLE, act.findViewById(R.id.user).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.pwd).getVisibility());
        assertEquals("Login", text(act.getWindow().getDecorView(), R.id.submit));
        assertEquals("1.0", text(act.getWindow().getDecorView(), R.id.version));
    }
}
