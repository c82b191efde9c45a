package com.dalmenex.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalmenex.LoginByPwdAct;
import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.bean.db.UserInfoDB;
import com.dalmenex.dao.DBUtils;
import com.dalmenex.dao.DaoManage;
import com.dalmenex.dao.UserInfoDao_;
import com.dalmenex.ui.MainAct;

public class PreferenceUtils {
    private static UserInfoBean userInfo;
    private static String storedUser;

    // The login stored in the user row, decrypted once per stored value, or null when there is none. The same
    // object is handed out until the row changes.
    public static synchronized UserInfoBean getUserInfo() {
        String user = DaoManage.getInstance(UserInfoDao_.class).getUserInfo().getUser();
        if (TextUtils.isEmpty(user)) {
            userInfo = null;
        } else if (!user.equals(storedUser)) {
            byte[] bytes = EncryptUtils.decryptBase64_3DES(user.getBytes(), App3DesUtils.build3DesKey(), "DES", null);
            userInfo = JSON.parseObject(new String(bytes), UserInfoBean.class);
        }
        storedUser = user;
        return userInfo;
    }

    // Forgets the token (the account stays to fill in the login form) and returns to the login screen.
    public static void loginOut() {
        UserInfoBean info = getUserInfo();
        if (info != null) {
            info.token = null;
            UserInfoDB row = DaoManage.getInstance(UserInfoDao_.class).getUserInfo();
            row.setUser(PushMoneyUtils.encrypData(info));
            DBUtils.getInstance().saveOrUpdate(row);
        }
        ActivityUtils.startActivity(LoginByPwdAct.class);
        ActivityUtils.finishActivity(MainAct.class);
    }
}
