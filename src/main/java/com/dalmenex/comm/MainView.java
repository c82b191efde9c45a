/*
 * Login screen callbacks; LoginPresenter calls closeDialog before every answer.
 */
package com.dalmenex.comm;

import com.dalmenex.bean.UserInfoBean;

public interface MainView {
    void activationSuccess(UserInfoBean infoBean);

    void closeDialog();

    void setAliInfo();

    void registerSuccess();
}
