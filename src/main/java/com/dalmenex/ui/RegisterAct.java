/*
 * Collects five registration fields, checks that none is empty in a fixed order, and sends them
 * through LoginPresenter.register while a loading dialog shows. The activity is the presenter's
 * MainView. registerSuccess shows a toast and finishes; closeDialog hides the dialog and is also
 * called from onDestroy, so a dialog still open on exit is closed. The other two callbacks do
 * nothing here.
 */
package com.dalmenex.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenex.LoginPresenter;
import com.dalmenex.R;
import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.comm.MainView;
import com.dalmenex.utils.LoadDialogUtils;
import com.dalmenex.utils.ToastUtils;

// The registration form (LoginByPwdAct's mode 1) on a screen of its own.
public class RegisterAct extends AppCompatActivity implements MainView, View.OnClickListener {
    private EditText user, pwd, recommendEt, phoneEt, zjpwdEt;
    private LoginPresenter mPresenter;
    /**
     * Set on each submit, so a later submit replaces the reference held here.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_act);
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.Register);
        user = findViewById(R.id.user);
        pwd = findViewById(R.id.pwd);
        recommendEt = findViewById(R.id.recommendEt);
        phoneEt = findViewById(R.id.phoneEt);
        zjpwdEt = findViewById(R.id.zjpwdEt);
        findViewById(R.id.submit).setOnClickListener(this);
        // The activity is passed twice, as the context and as the MainView that gets callbacks.
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    public void onClick(View view) {
        // empty[i] is the message for fields[i], so the two arrays must keep the same order and
        // length.
        int[] empty = {R.string.Account_cannot_be_empty, R.string.Password_cannot_be_empty, R.string.recommend_code_cannot_be_empty,
                R.string.Phone_number_cannot_be_empty, R.string.Fund_password_cannot_be_empty};
        EditText[] fields = {user, pwd, recommendEt, phoneEt, zjpwdEt};
        // Only the first empty field is reported: with user filled and pwd empty, i is 1, so the
        // Password_cannot_be_empty toast shows and the method returns.
        for (int i = 0; i < fields.length; i++) {
            // isEmpty checks only for zero length, so text of spaces passes.
            if (TextUtils.isEmpty(fields[i].getText())) {
                ToastUtils.showShort(getString(empty[i]));
                return;
            }
        }
        // The dialog is shown only after every check passes.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.Loading));
        // The first argument is an empty string; the five fields follow as strings in the same
        // order as checked.
        mPresenter.register("", user.getText().toString(), pwd.getText().toString(), recommendEt.getText().toString(),
                phoneEt.getText().toString(), zjpwdEt.getText().toString());
    }

    @Override
    public void registerSuccess() {
        ToastUtils.showShort(getString(R.string.Registration_successful_please_login));
        // Finishing returns to the screen that opened registration, where the user can log in.
        finish();
    }

    @Override
    public void closeDialog() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the dialog is closed while the activity still exists.
        closeDialog();
        super.onDestroy();
    }

    @Override
    public void activationSuccess(UserInfoBean infoBean) {
    }

    @Override
    public void setAliInfo() {
    }
}
