package com.dalmenex.base;

import com.dalmenex.http.Api;
import com.dalmenex.http.RetrofitFactory;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    protected Api api() {
        return RetrofitFactory.create();
    }

    // Runs the call while the screen lives; each answer first ends its loading state.
    protected <T> void request(Observable<BaseBean<T>> call, BaseObserver<T> observer) {
        answerOnMain(call.compose(mView.<BaseBean<T>>bindToLifecycle()), new Runnable() {
            @Override
            public void run() {
                mView.loadError();
            }
        }).subscribe(observer);
    }

    // The call made off the main thread and answered on it, running onAnswer before the answer or error is
    // handed on.
    public static <T> Observable<BaseBean<T>> answerOnMain(Observable<BaseBean<T>> call, final Runnable onAnswer) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(new Consumer<Notification<BaseBean<T>>>() {
                    @Override
                    public void accept(Notification<BaseBean<T>> notification) {
                        if (!notification.isOnComplete()) {
                            onAnswer.run();
                        }
                    }
                });
    }
}
