/*
 * Order detail callbacks: submission success, and two lists of DfBankBean options.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;
import com.dalmenex.bean.DfBankBean;

import java.util.List;

public interface MyCzOrderDetailView extends BaseView {
    void submitCzOrderSuccess();

    void dfbankList(List<DfBankBean> list);

    void disableDFbanklist(List<DfBankBean> list);
}
