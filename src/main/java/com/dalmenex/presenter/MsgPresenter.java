/*
 * Pages through the user's messages and marks them read. getMsgList sends the current page and
 * passes the list to MsgView; on failure it only stops the refresh or load indicator. setMsgRead
 * posts a CommEvent after the server accepts, so that other screens can update.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.MsgView;
import com.dalmenex.bean.MsgBean;
import com.dalmenex.event.CommEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MsgPresenter extends BasePresenter<MsgView> {
    /**
     * Sent with the next getMsgList; nothing in this class changes it, so whoever sets it controls
     * paging.
     */
    public int page = 1;

    public void getMsgList() {
        request(api().msgList(page), new BaseObserver<List<MsgBean>>() {
            @Override
            public void onSuccess(List<MsgBean> data) {
                mView.getMsgList(data);
            }

            // On failure the list is left as it is, so a failed load does not clear messages
            // already shown.
            @Override
            protected void onError(String message) {
                mView.stopSmartRefreshLoad();
            }
        });
    }

    // Once the server has it, CommEvent 116 tells the screens that show the unread count.
    public void setMsgRead(int id) {
        // No view call here; the event is the only result of a successful read.
        request(api().setMsgRead(id), new BaseObserver<String>() {
            @Override
            public void onSuccess(String msg) {
                EventBus.getDefault().post(new CommEvent(116));
            }
        });
    }
}
