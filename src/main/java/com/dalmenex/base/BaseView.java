/*
 * What presenters need from a screen: ending loading, lifecycle binding.
 */
package com.dalmenex.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView {
    void loadError();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
