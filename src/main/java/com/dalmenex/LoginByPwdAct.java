/*
 * Drives a login screen that can also act as a registration form, flipping between the two through
 * loginType. onCreate wires the views and asks for storage permissions. Refusal closes the screen.
 * Acceptance leads to a stored-user auto login once the floating-window permission is held, or to
 * a dialog asking for it. Submit checks the fields and hands them to LoginPresenter, which reports
 * back through the MainView callbacks (closeDialog, activationSuccess, registerSuccess). The
 * loadingDialog field links the submit step to closeDialog and onDestroy.
 */
package com.dalmenex;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.bean.db.UserInfoDB;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.comm.MainView;
import com.dalmenex.dao.DaoManage;
import com.dalmenex.dao.UserInfoDao_;
import com.dalmenex.ui.BindAccountAct;
import com.dalmenex.ui.MainAct;
import com.dalmenex.ui.RegisterAct;
import com.dalmenex.utils.ActivityUtils;
import com.dalmenex.utils.App3DesUtils;
import com.dalmenex.utils.AppUtils;
import com.dalmenex.utils.EncryptUtils;
import com.dalmenex.utils.LoadDialogUtils;
import com.dalmenex.utils.PermissionUtils;
import com.dalmenex.utils.ToastUtils;
import com.dalmenex.view.GetCodeView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class LoginByPwdAct extends AppCompatActivity implements View.OnClickListener, MainView {
    private GetCodeView sendCode;
    private View codeLoginLy;
    private TextView registBt;
    private TextView codeLoginBt;
    private View pwdLy;
    private View gCodeLy;
    private View zjpwdLy;
    private View bindAccountTv;
    private View recommendLy;
    private View phoneLy;
    private EditText gCode;
    private EditText phoneEt, recommendEt;
    private EditText zjpwdEt;
    private EditText input;
    private EditText user;
    private EditText pwd;
    private EditText codeEt;

    /**
     * Set each time a login or register request starts; closeDialog passes it to
     * LoadDialogUtils.closeDialog, so it may still be null if nothing was submitted.
     */
    private Dialog loadingDialog;

    private Button submit;

    /**
     * Created in onCreate with this activity as both context and MainView, so every presenter
     * result comes back to the callback methods below.
     */
    private LoginPresenter mPresenter;
    private ImageView logoImg;
    /**
     * 0 selects the login form and 1 the registration form; it starts at 0 and only initRegist
     * changes it.
     */
    private int loginType;
    private String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_SMS, Manifest.permission.SYSTEM_ALERT_WINDOW};

    /**
     * Styles the status and navigation bars; it runs before setContentView in onCreate.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor("#eeeeee")
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.line2).init();
    }

    /**
     * Runs for any activity result, not one request code. A returning window-permission screen
     * either resumes auto login or closes the app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without the floating-window permission the screen shows a toast and finishes rather than
        // staying usable.
        if (XXPermissions.isGrantedPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            autoLogin();
        } else {
            ToastUtils.showShort(getString(R.string.Unable_to_open_the_floating_window_function_please_reopen_the_app));
            finish();
        }
    }

    /**
     * MyApplication.flag is reset to 0 each time this screen is created. The view fields are bound
     * here before any click or permission callback can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.flag = 0;
        initImmersionBar();
        setContentView(R.layout.login_by_pwd);
        mPresenter = new LoginPresenter(this, this);
        findViewById(R.id.submit).setOnClickListener(this);
        registBt = findViewById(R.id.registBt);
        registBt.setOnClickListener(this);
        findViewById(R.id.sendCode).setOnClickListener(this);
        findViewById(R.id.codeLoginBt).setOnClickListener(this);
        findViewById(R.id.codeLoginBt2).setOnClickListener(this);
        findViewById(R.id.kefuTv).setOnClickListener(this);
        logoImg = findViewById(R.id.logo);
        logoImg.setImageResource(CommonUtils.getLogo());

        zjpwdEt = findViewById(R.id.zjpwdEt);
        zjpwdLy = findViewById(R.id.zjpwdLy);
        phoneEt = findViewById(R.id.phoneEt);
        recommendEt = findViewById(R.id.recommendEt);
        phoneLy = findViewById(R.id.phoneLy);
        bindAccountTv = findViewById(R.id.bindAccountTv);
        bindAccountTv.setOnClickListener(this);

        submit = findViewById(R.id.submit);

        gCodeLy = findViewById(R.id.gCodeLy);
        pwdLy = findViewById(R.id.pwdLy);
        sendCode = findViewById(R.id.sendCode);
        codeLoginLy = findViewById(R.id.codeLoginLy);
        recommendLy = findViewById(R.id.recommendLy);
        input = findViewById(R.id.input);
        user = findViewById(R.id.user);

        pwd = findViewById(R.id.pwd);
        gCode = findViewById(R.id.gCodeEt);
        codeEt = findViewById(R.id.codeEt);

        TextView version = findViewById(R.id.version);
        version.setText(AppUtils.getAppVersionName());

        // The permission result decides the screen's fate. False finishes the activity; true goes
        // on to the overlay check.
        PermissionUtils.getSDPermissions(new RxPermissions(this), this, new PermissionUtils.AgreedCallback() {
            @Override
            public void onAgreed(boolean agreed) {
                if (!agreed) {
                    finish();
                } else {
                    // Auto login only happens once the overlay permission is already held.
                    // Otherwise askWindowPermission shows a dialog that cannot be dismissed.
                    if (XXPermissions.isGrantedPermission(LoginByPwdAct.this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                        autoLogin();
                    } else {
                        askWindowPermission();
                    }
                }
            }
        });
    }

    /**
     * Reads the single stored user record and decodes it. The stored string is Base64 3DES text,
     * which is decrypted with the app key and parsed as JSON into UserInfoBean.
     */
    private void autoLogin() {
        UserInfoDB infoDB = DaoManage.getInstance(UserInfoDao_.class).getUserInfo();
        // With no record, or a record with an empty user field, the form stays blank and nothing
        // else happens.
        if (infoDB == null || TextUtils.isEmpty(infoDB.getUser())) {
            return;
        }
        byte[] bytes = EncryptUtils.decryptBase64_3DES(infoDB.getUser().getBytes(), App3DesUtils.build3DesKey(), "DES", null);
        String userStr = new String(bytes);
        UserInfoBean infoBean = JSON.parseObject(userStr, UserInfoBean.class);
        //自动登录
        if (!TextUtils.isEmpty(infoBean.getToken())) {
            // Disables submit so the old screen cannot send a second login while MainAct opens.
            findViewById(R.id.submit).setEnabled(false);
            ActivityUtils.startActivity(MainAct.class);
            finish();
        } else {
            // A record without a token still pre-fills the account field, so a returning user only
            // types the password.
            user.setText(infoBean.getUser());
        }
    }

    /**
     * Each click is checked locally first, and the handler returns early with a toast on the first
     * empty or bad field. Only then does it start an activity or call the presenter.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bindAccountTv:
                // Binding needs an account name, which is passed to BindAccountAct as the
                // "account" extra.
                if (TextUtils.isEmpty(user.getText())) {
                    ToastUtils.showShort(getString(R.string.Account_cannot_be_empty));
                    return;
                }
                Intent intent = new Intent(this, BindAccountAct.class);
                intent.putExtra("account", user.getText().toString());
                ActivityUtils.startActivity(intent);
                break;
            // Switches to phone-code login and finishes this screen so the two login screens do
            // not stack.
            case R.id.codeLoginBt2:
                ActivityUtils.startActivity(LoginByPhoneAct.class);
                finish();
                break;
            case R.id.kefuTv:
                startChatActivity();
                break;
            case R.id.registBt:
                ActivityUtils.startActivity(RegisterAct.class);
                break;
            // The phone number for the SMS code is read from the account field, not phoneEt.
            case R.id.sendCode:
                if (TextUtils.isEmpty(user.getText())) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Please_enter_your_phone_number));
                    return;
                }
                // RegexUtils.isMobileSimple is a format check only; the code is requested after it
                // passes.
                if (!RegexUtils.isMobileSimple(user.getText())) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Please_enter_the_correct_phone_number));
                    return;
                }
                // The countdown starts before the request, so the button is already counting when
                // getSms runs.
                sendCode.start();
                mPresenter.getSms(user.getText().toString());
                break;
            // Account and password are required in both modes. Registration adds recommend code,
            // phone and fund password, checked in that order.
            case R.id.submit:
                if (TextUtils.isEmpty(user.getText())) {
                    ToastUtils.showShort(getString(R.string.Account_cannot_be_empty));
                    return;
                }
                if (TextUtils.isEmpty(pwd.getText())) {
                    ToastUtils.showShort(getString(R.string.Password_cannot_be_empty));
                    return;
                }
                String userStr = user.getText().toString();
                String pwdStr = pwd.getText().toString();
                // In login mode the Google code is sent even when empty, since only account and
                // password are validated.
                if (loginType == 0) {
                    String googleStr = gCode.getText().toString();
                    loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.Loading));
                    mPresenter.appLogin(userStr, pwdStr, googleStr);
                } else if (loginType == 1) {
                    // Each empty field stops the submit before the loading dialog exists, so no
                    // dialog is left open on a failed check.
                    if (TextUtils.isEmpty(recommendEt.getText())) {
                        ToastUtils.showShort(StringUtils.getString(R.string.recommend_code_cannot_be_empty));
                        return;
                    }
                    if (TextUtils.isEmpty(phoneEt.getText())) {
                        ToastUtils.showShort(StringUtils.getString(R.string.Phone_number_cannot_be_empty));
                        return;
                    }
                    if (TextUtils.isEmpty(zjpwdEt.getText())) {
                        ToastUtils.showShort(StringUtils.getString(R.string.Fund_password_cannot_be_empty));
                        return;
                    }
                    String recommendStr = recommendEt.getText().toString();
                    String phoneStr = phoneEt.getText().toString();
                    String zjpwdStr = zjpwdEt.getText().toString();
                    loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.Loading));
                    // The presenter later calls registerSuccess or closeDialog to end this
                    // request.
                    mPresenter.register("", userStr, pwdStr, recommendStr, phoneStr, zjpwdStr);
                }
                break;

        }
    }

    /**
     * Opens the in-app chat window, passing the app-wide chat configuration as intent extras.
     */
    private void startChatActivity() {
        Intent intent = new Intent(this, ChatWindowActivity.class);
        ChatWindowConfiguration config = MyApplication.getChatWindowConfiguration();
        intent.putExtras(config.asBundle());
        startActivity(intent);
    }

    /**
     * Toggles the form between modes by flipping loginType and each section's visibility. For
     * example, at 0 it becomes 1: fund password, phone and recommend rows show, the Google-code
     * row hides, and the buttons read Login and Submit Registration. At 1 it reverses all of
     * these. The code-login row is hidden in both.
     */
    private void initRegist() {
        if (loginType != 1) {
            loginType = 1;
            registBt.setText(StringUtils.getString(R.string.Login));
            submit.setText(StringUtils.getString(R.string.Submit_Registration));
            zjpwdLy.setVisibility(View.VISIBLE);
            phoneLy.setVisibility(View.VISIBLE);
            gCodeLy.setVisibility(View.GONE);
            pwdLy.setVisibility(View.VISIBLE);
            recommendLy.setVisibility(View.VISIBLE);
            codeLoginLy.setVisibility(View.GONE);
        } else {
            loginType = 0;
            registBt.setText(StringUtils.getString(R.string.Register));
            submit.setText(StringUtils.getString(R.string.Login));
            zjpwdLy.setVisibility(View.GONE);
            phoneLy.setVisibility(View.GONE);
            gCodeLy.setVisibility(View.VISIBLE);
            pwdLy.setVisibility(View.VISIBLE);
            recommendLy.setVisibility(View.GONE);
            codeLoginLy.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the presenter after a successful login. It opens the main screen and removes this
     * one from the back stack.
     */
    @Override
    public void activationSuccess(UserInfoBean infoBean) {
        ActivityUtils.startActivity(MainAct.class);
        finish();
    }

    /**
     * The loading dialog is closed before super.onDestroy so it does not outlive its window.
     */
    @Override
    protected void onDestroy() {
        closeDialog();
        super.onDestroy();
    }

    @Override
    public void closeDialog() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void setAliInfo() {
    }

    /**
     * Registration is submitted with loginType at 1, so the initRegist call here flips the form
     * back to login mode, leaving the entered account and password in place.
     */
    @Override
    public void registerSuccess() {
        ToastUtils.showShort(StringUtils.getString(R.string.Registration_successful_please_login));
        initRegist();
    }

    /**
     * Explains why the floating-window permission is needed. Cancel closes the app, and confirm
     * starts the XXPermissions request for SYSTEM_ALERT_WINDOW.
     */
    private void askWindowPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must pick one of the two buttons and cannot skip the choice
        // with back.
        builder.setCancelable(false);
        builder.setTitle(StringUtils.getString(R.string.Please_turn_on_the_real_time_message_floating_window_function_whether_to_set));
        builder.setNegativeButton(StringUtils.getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setPositiveButton(StringUtils.getString(R.string.Determine), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                XXPermissions.with(LoginByPwdAct.this)
                        .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                            }

                        });
            }
        });
        builder.create().show();
    }

    /**
     * Asks the user to exempt this package from battery optimisation when it is not already
     * exempt. It does nothing below Android M, where that setting does not exist.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void getPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                boolean isIgnoring = pm.isIgnoringBatteryOptimizations(activity.getPackageName());
                // The settings prompt opens only when the package is not yet ignoring
                // optimisations, so a repeat call after approval does nothing.
                if (!isIgnoring) {
                    @SuppressLint("BatteryLife") Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                // Any failure while checking or opening settings is logged and swallowed, so the
                // calling activity keeps running.
                Log.e("ex", e.getMessage());
            }
        }
    }
}
