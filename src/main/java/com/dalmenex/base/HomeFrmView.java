/*
 * Results a presenter hands to the home screen: user data, work state, charge-order and
 * unread-message counts passed as strings, messages, user messages, the current activity and the
 * wallet list.
 */
package com.dalmenex.base;

import com.dalmenex.bean.ActivityBean;
import com.dalmenex.bean.MsgBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.bean.UserMsgBean;
import com.dalmenex.bean.WalletBean;

import java.util.List;

public interface HomeFrmView extends BaseView {
    void getUserInfo(UserDataBean data);

    void workState(boolean isWork);

    void getMyCzOrderCount(String count);

    void getMsgNotReadCount(String count);

    void getMsgList(List<MsgBean> data);

    void getUserMsg(List<UserMsgBean> data);

    void getActivityNow(ActivityBean activityBean);

    void getWalletList(List<WalletBean> data);
}
