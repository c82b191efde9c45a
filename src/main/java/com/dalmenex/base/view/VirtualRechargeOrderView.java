/*
 * Success callbacks for handleuservirtualczbzj and canceluservirtualczbzj on an order.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;

public interface VirtualRechargeOrderView extends BaseView {
    void handleuservirtualczbzj();

    void canceluservirtualczbzj();
}
