package com.dalmenex.utils;

import com.alibaba.fastjson.JSON;
import com.dalmenex.bean.UserInfoBean;

import java.nio.charset.StandardCharsets;

public class PushMoneyUtils {
    // The stored form of a login: its JSON, 3DES-encrypted and Base64-encoded. LoginByPwdAct's auto-login
    // reverses it.
    public static String encrypData(UserInfoBean bean) {
        byte[] json = JSON.toJSONString(bean).getBytes(StandardCharsets.UTF_8);
        return new String(EncryptUtils.encrypt3DES2Base64(json, App3DesUtils.build3DesKey(), "DES", null), StandardCharsets.UTF_8);
    }
}
