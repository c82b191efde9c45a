/*
 * Base activity that sets the layout, binds views, and attaches a presenter that reports back to
 * it. It also styles the status and navigation bars and keeps at most one loading dialog on
 * screen.
 */
package com.dalmenex.base;

import android.app.Dialog;
import android.os.Bundle;

import com.dalmenex.R;
import com.dalmenex.utils.LoadDialogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

// A screen with its layout, views bound by Butter Knife, and a presenter that reports back to it.
public abstract class BaseMvpAct<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {
    protected P mPresenter;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the views it looks up would not
        // exist yet.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        // The presenter is attached before init, so requests started in init already have a view
        // to report to.
        mPresenter.attachView(this);
        initImmersionBar();
        init(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void init(Bundle savedInstanceState);

    /**
     * Hook for subclasses that want other bar styling; by default it uses the white bars with dark
     * icons below.
     */
    protected void initImmersionBar() {
        initImmersionBar2();
    }

    protected void initImmersionBar2() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarColor("#ffffff")
                .navigationBarDarkIcon(true)
                .init();
    }

    public void loading() {
        // A new dialog is made only when none is showing, so repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.Loading));
        }
    }

    public void closeLoading() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void loadError() {
        // Failed requests end the loading state in the same way as finished ones.
        closeLoading();
    }

    public void exitAct() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the views are unbound and the activity is torn down.
        closeLoading();
        unbinder.unbind();
        super.onDestroy();
    }
}
