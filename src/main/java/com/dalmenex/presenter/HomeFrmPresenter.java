/*
 * Fetches the home tab's data and hands each result to the HomeFrmView. Each method sends one Api
 * call through the inherited request(...) with a BaseObserver whose onSuccess passes the payload
 * to the view method of the same name. Failures go to BaseObserver's own handling, except in
 * setBankAuto, which overrides onError. setBankAuto reports nothing directly and ends by calling
 * getUserInfo, so its outcome reaches the view as fresh user data.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.HomeFrmView;
import com.dalmenex.bean.ActivityBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.bean.UserMsgBean;
import com.dalmenex.bean.WalletBean;

import java.util.List;

public class HomeFrmPresenter extends BasePresenter<HomeFrmView> {
    public void getUserInfo() {
        // The userInfo call takes an empty string here, as it does in the other presenters'
        // getUserInfo.
        request(api().userInfo(""), new BaseObserver<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean data) {
                mView.getUserInfo(data);
            }
        });
    }

    public void getUserMsg() {
        request(api().userMsg(), new BaseObserver<List<UserMsgBean>>() {
            @Override
            public void onSuccess(List<UserMsgBean> data) {
                mView.getUserMsg(data);
            }
        });
    }

    public void getMyCzOrderCount() {
        // The count arrives as a String and is passed on unparsed.
        request(api().myCzOrderCount(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String count) {
                mView.getMyCzOrderCount(count);
            }
        });
    }

    public void getMsgNotReadCount() {
        // Same pattern as above: the unread count goes to the view as the server's string.
        request(api().msgNotReadCount(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String count) {
                mView.getMsgNotReadCount(count);
            }
        });
    }

    public void getActivityNow() {
        request(api().activityNow(), new BaseObserver<ActivityBean>() {
            @Override
            public void onSuccess(ActivityBean data) {
                mView.getActivityNow(data);
            }
        });
    }

    // Flips the automatic-bank switch at the server, then shows the server's state, whether or not the flip went
    // through.
    public void setBankAuto() {
        request(api().setBankAuto(), new BaseObserver<String>() {
            // The returned state string is ignored; the view sees only the user info reloaded by
            // getUserInfo.
            @Override
            public void onSuccess(String state) {
                getUserInfo();
            }

            // Overriding onError makes a failed flip also reload, so the view never keeps a switch
            // state the server did not confirm.
            @Override
            protected void onError(String message) {
                getUserInfo();
            }
        });
    }

    public void getWalletList() {
        // The wallet list is passed to the view as received, with no filtering here.
        request(api().walletList(), new BaseObserver<List<WalletBean>>() {
            @Override
            public void onSuccess(List<WalletBean> data) {
                mView.getWalletList(data);
            }
        });
    }

    public void startWork() {
        request(api().startWork(), new BaseObserver<Integer>() {
            @Override
            public void onSuccess(Integer openState) {
                // Only 1 counts as open; 0, 2 or any other value makes workState get false.
                mView.workState(openState == 1);
            }
        });
    }
}
