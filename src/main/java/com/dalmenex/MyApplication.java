/*
 * Application entry point that hands itself to Utils and builds the chat window configuration.
 */
package com.dalmenex;

import android.app.Application;

import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.utils.PreferenceUtils;
import com.dalmenex.utils.Utils;
import com.livechatinc.inappchat.ChatWindowConfiguration;

public class MyApplication extends Application {
    public static int flag;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so Utils has the application object
        // before any screen starts.
        Utils.init(this);
    }

    // The customer-service chat's settings, with the logged-in account as the visitor.
    public static ChatWindowConfiguration getChatWindowConfiguration() {
        UserInfoBean info = PreferenceUtils.getUserInfo();
        // With no stored login, the visitor name passed is null.
        return new ChatWindowConfiguration(null, "0", info == null ? null : info.getUser(), null);
    }
}
