/*
 * Adds nothing to BasePresenter; it serves screens that make no presenter requests.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseView;

public class DefalutPresenter extends BasePresenter<BaseView> {
}
