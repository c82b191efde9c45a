/*
 * Message screen callbacks: a page of messages, and stopping refresh or load.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;
import com.dalmenex.bean.MsgBean;

import java.util.List;

public interface MsgView extends BaseView {
    void stopSmartRefreshLoad();

    void getMsgList(List<MsgBean> data);
}
