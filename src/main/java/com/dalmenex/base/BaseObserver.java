package com.dalmenex.base;

import com.dalmenex.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Hands the answer's data to onSuccess. A failed answer or call shows its message and then runs onError, which
// screens override to end their loading state.
public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        if (bean.code == BaseBean.OK) {
            onSuccess(bean.data);
        } else {
            fail(bean.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        fail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    private void fail(String message) {
        ToastUtils.showShort(message);
        onError(message);
    }

    public abstract void onSuccess(T t);

    protected void onError(String message) {
    }
}
