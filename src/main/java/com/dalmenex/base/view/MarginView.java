/*
 * Screen callbacks: user data, and success of toBond and toBalance.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;
import com.dalmenex.bean.UserDataBean;

public interface MarginView extends BaseView {
    void getUserInfo(UserDataBean userDataBean);

    void toBondSuccess();

    void toBalanceSuccess();
}
