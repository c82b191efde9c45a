/*
 * Fragment counterpart of BaseMvpAct. Each time onCreateView runs, it inflates the layout, binds
 * the views, makes and attaches a new presenter, and calls init. lazyLoad runs once per fragment
 * instance, on the first resume while the fragment is not hidden.
 */
package com.dalmenex.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenex.R;
import com.dalmenex.utils.LoadDialogUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

// The fragment form of BaseMvpAct. lazyLoad runs once, when the fragment is first shown.
public abstract class BaseMvpFrm<P extends BasePresenter> extends RxFragment implements BaseView {
    protected P mPresenter;
    private Unbinder unbinder;
    private Dialog loadingDialog;
    /**
     * Not reset in onDestroyView, so a view recreated on the same fragment does not run lazyLoad
     * again.
     */
    private boolean lazyLoaded;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        init(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // There is no onHiddenChanged override, so a fragment that is hidden on its first resume
        // only loads on a later resume while visible.
        if (!isHidden() && !lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void lazyLoad();

    public void loading() {
        loading(getString(R.string.Loading));
    }

    public void loading(String msg) {
        // At most one dialog is kept showing; further calls while one is showing are ignored,
        // along with their message.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), msg);
        }
    }

    @Override
    public void loadError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onDestroyView() {
        // loadError closes the loading dialog before the views are unbound.
        loadError();
        unbinder.unbind();
        super.onDestroyView();
    }
}
