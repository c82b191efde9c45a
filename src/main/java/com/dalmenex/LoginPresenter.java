/*
 * Sends the login screen's SMS, login and register calls and reports the results to a MainView.
 * Every call goes through call(). It runs the call on the io scheduler, answers on the main
 * thread, and runs MainView.closeDialog before each answer or error. BaseObserver then shows
 * failure messages as toasts. A successful login writes the account into the user_info row before
 * activationSuccess runs.
 */
package com.dalmenex;

import android.content.Context;

import com.dalmenex.base.BaseBean;
import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.bean.db.UserInfoDB;
import com.dalmenex.comm.MainView;
import com.dalmenex.dao.DBUtils;
import com.dalmenex.dao.DaoManage;
import com.dalmenex.dao.UserInfoDao_;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.AppUtils;
import com.dalmenex.utils.PushMoneyUtils;
import com.dalmenex.utils.ToastUtils;

import io.reactivex.Observable;

public class LoginPresenter {
    private final MainView view;

    public LoginPresenter(Context context, MainView view) {
        this.view = view;
    }

    public void getSms(String phone) {
        call(RetrofitFactory.create().sendSms(phone), new BaseObserver<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    public void appLogin(final String user, final String pwd, String gCode) {
        call(RetrofitFactory.create().login(user, pwd, gCode), new BaseObserver<String>() {
            @Override
            public void onSuccess(String token) {
                // The data string of a successful login is kept as the token, together with the
                // user and password that were entered.
                UserInfoBean infoBean = new UserInfoBean(token, user, pwd);
                // If a row already exists, it is reused so saveOrUpdate updates it rather than
                // adding a second one. Otherwise the new row has id 0 and is inserted.
                UserInfoDB userInfoDB = DaoManage.getInstance(UserInfoDao_.class).getUserInfo();
                // The row stores what PushMoneyUtils.encrypData returns for the bean, not the
                // bean's fields.
                userInfoDB.setUser(PushMoneyUtils.encrypData(infoBean));
                userInfoDB.setVersionName(AppUtils.getAppVersionName());
                userInfoDB.setVersionCode(AppUtils.getAppVersionCode());
                userInfoDB.setActivation(1);
                DBUtils.getInstance().saveOrUpdate(userInfoDB);
                view.activationSuccess(infoBean);
            }
        });
    }

    public void register(String pid, String user, String pwd, String recommend, String phone, String zjpwd) {
        call(RetrofitFactory.create().register(pid, user, pwd, recommend, phone, zjpwd), new BaseObserver<String>() {
            @Override
            public void onSuccess(String msg) {
                view.registerSuccess();
            }
        });
    }

    /**
     * MainView has no bindToLifecycle, so unlike BasePresenter.request this call is not tied to a
     * screen lifecycle.
     */
    private <T> void call(Observable<BaseBean<T>> observable, BaseObserver<T> observer) {
        BasePresenter.answerOnMain(observable, new Runnable() {
            @Override
            public void run() {
                view.closeDialog();
            }
        }).subscribe(observer);
    }
}
