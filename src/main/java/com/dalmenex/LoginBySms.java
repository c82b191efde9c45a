/*
 * Completes a login by SMS verification code. The screen reads a username, password and phone
 * string from the launching Intent's extras, shows the phone string, and sends the credentials
 * with the typed code to the login endpoint. Both network calls run on the IO scheduler, deliver
 * results on the main thread and are bound to the activity's lifecycle. On success the server's
 * string is wrapped with the credentials and stored in the user-info record, then MainAct opens
 * and this screen finishes.
 */
package com.dalmenex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.BaseObserver;
import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.bean.db.UserInfoDB;
import com.dalmenex.dao.DBUtils;
import com.dalmenex.dao.DaoManage;
import com.dalmenex.dao.UserInfoDao_;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.presenter.DefalutPresenter;
import com.dalmenex.ui.MainAct;
import com.dalmenex.utils.ActivityUtils;
import com.dalmenex.utils.AppUtils;
import com.dalmenex.utils.FileIOUtils;
import com.dalmenex.utils.PushMoneyUtils;
import com.dalmenex.utils.ToastUtils;
import com.dalmenex.view.GetCodeView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginBySms extends BaseMvpAct<DefalutPresenter> {

    @Override
    protected void initImmersionBar() {
        initImmersionBar2();
    }

    @Override
    protected DefalutPresenter createPresenter() {
        mPresenter = new DefalutPresenter();
        return mPresenter;
    }

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.sendCode)
    GetCodeView sendCode;

    /**
     * Filled from the Intent extras in init and reused by both requests; any key absent from the
     * extras leaves its field null.
     */
    private String userStr, pwdStr, phoneStr;

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText(StringUtils.getString(R.string.Verification_code_login));
        Bundle bundle = getIntent().getExtras();
        // Without extras there are no credentials to send, so the screen exits instead of showing
        // an empty form.
        if (bundle == null) {
            exitAct();
            return;
        }
        userStr = bundle.getString("userStr");
        pwdStr = bundle.getString("pwdStr");
        phoneStr = bundle.getString("phoneStr");
        numTv.setText(phoneStr);
        // The code view's start is called on entry as well as after each code request.
        sendCode.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registerBt:
                // TextUtils.isEmpty treats both a null and a zero-length text as empty, so no
                // request is sent and no loading state begins.
                if (TextUtils.isEmpty(codeEt.getText())) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Verification_code_cannot_be_empty));
                    return;
                }
                loading();
                // Along with the typed code, the request carries the app name, the id from
                // FileIOUtils.getMyId and the literals 1 and 10.
                RetrofitFactory.create().loginBySms(userStr, pwdStr, codeEt.getText().toString(), 1, AppUtils.getAppName(), FileIOUtils.getMyId(), 10)
                        .compose(bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<String>() {
                            @Override
                            public void onSuccess(String bean) {
                                // The existing user-info record is fetched and updated in place,
                                // then written back with saveOrUpdate, rather than a new record
                                // being built.
                                UserInfoDB userInfoDB = DaoManage.getInstance(UserInfoDao_.class).getUserInfo();
                                userInfoDB.setUser(PushMoneyUtils.encrypData(new UserInfoBean(bean, userStr, pwdStr)));
                                userInfoDB.setVersionName(AppUtils.getAppVersionName());
                                userInfoDB.setVersionCode(AppUtils.getAppVersionCode());
                                // Activation is set to 1 alongside the stored app version name and
                                // code.
                                userInfoDB.setActivation(1);
                                DBUtils.getInstance().saveOrUpdate(userInfoDB);
                                ToastUtils.showShort(StringUtils.getString(R.string.Login_succeeded));
                                ActivityUtils.startActivity(MainAct.class);
                                // The finish goes through ActivityUtils by class, after MainAct
                                // has been started.
                                ActivityUtils.finishActivity(LoginBySms.class);
                            }

                            @Override
                            protected void onError(String message) {
                                // On failure the loading state is closed and the user stays on
                                // this screen to retry.
                                closeLoading();
                            }
                        });
                break;
            case R.id.getCode:
                // The phone text comes from the extras; when it is empty, no code request is made.
                if (TextUtils.isEmpty(numTv.getText())) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Phonenumber_cannot_be_empty));
                    return;
                }
                RetrofitFactory.create().getLoginCode(userStr, pwdStr, 10)
                        .compose(bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<String>() {
                            @Override
                            public void onSuccess(String bean) {
                                ToastUtils.showShort(bean);
                            }
                        });
                // start runs right after the request is subscribed, before the server's reply
                // arrives.
                sendCode.start();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_by_sms;
    }
}
