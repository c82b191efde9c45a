/*
 * Serves the mine tab. User data, logout and the recharge-order count go through BaseObserver
 * callbacks to MineFrmView. The two list requests take an observer from the caller, so the results
 * go to that observer rather than to this view.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BaseObservers;
import com.dalmenex.base.BaseObservers2;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.MineFrmView;
import com.dalmenex.base.view.RechargeBean_K;
import com.dalmenex.bean.MyFvBean;
import com.dalmenex.bean.UserDataBean;

public class MineFrmPresenter extends BasePresenter<MineFrmView> {
    public void getUserInfo() {
        request(api().userInfo(""), new BaseObserver<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean data) {
                mView.getUserInfo(data);
            }
        });
    }

    public void loginOut() {
        // mView.loginOut runs only in onSuccess, so the view is not told to log out when the
        // server call fails.
        request(api().loginOut(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String msg) {
                mView.loginOut();
            }
        });
    }

    public void selectMyCzCount() {
        request(api().selectMyCzCount(), new BaseObserver<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // The count reaches the view as an Integer, unlike the String counts on the home
                // tab.
                mView.selectMyCzCountNum(count);
            }
        });
    }

    /**
     * The presenter only starts the request; whatever handles the list lives in the caller's
     * observer.
     */
    public void selectMyCzOrder(BaseObservers<RechargeBean_K> observer) {
        request(api().selectMyCzOrder(), observer);
    }

    public void showMyFvDialog_k(BaseObservers2<MyFvBean> observer) {
        request(api().myFvList(), observer);
    }
}
