/*
 * Mine screen callbacks: logout, user data, VIP upgrade, and count.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;
import com.dalmenex.bean.UserDataBean;

public interface MineFrmView extends BaseView {
    void loginOut();

    void getUserInfo(UserDataBean userDataBean);

    void upgradeVip();

    void selectMyCzCountNum(int count);
}
