/*
 * Paged message list driven by a pull-to-refresh layout. onRefresh sets the presenter's page to 1,
 * onLoadMore advances it, and both ask the presenter for the list. The getMsgList callback then
 * either replaces or appends rows and finishes the matching indicator, and that same page number
 * decides both. The screen listens on EventBus from init until onDestroy and reloads on event type
 * 116. A tap on an unread message marks it read locally and through the presenter.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.R;
import com.dalmenex.adapter.MsgAda;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.MsgView;
import com.dalmenex.bean.MsgBean;
import com.dalmenex.event.CommEvent;
import com.dalmenex.presenter.MsgPresenter;
import com.dalmenex.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgAct extends BaseMvpAct<MsgPresenter> implements OnRefreshLoadMoreListener, MsgView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.titleTv)
    TextView titleTv;


    private MsgAda msgAda;
    @Override
    protected int getLayoutId() {
        return R.layout.msg_act;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)

                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor("#ffffff")
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected MsgPresenter createPresenter() {
        mPresenter = new MsgPresenter();
        return mPresenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText(StringUtils.getString(R.string.Message_List));
        // The adapter starts without data; rows arrive only through getMsgList.
        msgAda = new MsgAda(null);
        msgAda.setOnItemClickListener(this);
        RecyclerViewUtils.initLinearManage(recyclerView,msgAda);
        RecyclerViewUtils.setEmptyImgView(msgAda,recyclerView, R.mipmap.kong1,StringUtils.getString(R.string.Empty));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        EventBus.getDefault().register(this);
        // autoRefresh triggers onRefresh through the listener set two lines above, so the first
        // page loads here. That listener must be set before this call.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.page++;
        mPresenter.getMsgList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.page = 1;
        mPresenter.getMsgList();
    }

    @Override
    public void stopSmartRefreshLoad() {
        // A page above 1 means a load-more is running: page 3 finishes load-more, while page 1
        // finishes refresh.
        if (mPresenter.page > 1) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getMsgList(List<MsgBean> data) {
        // Page 1 replaces the whole list, so a refresh drops rows from earlier pages; any later
        // page appends.
        if (mPresenter.page == 1) {
            stopSmartRefreshLoad();
            msgAda.setNewData(data);
        } else {
            stopSmartRefreshLoad();
            msgAda.addData(data);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommEvent event){
        // Event type 116 reloads the list from page 1, as a refresh does, so no page that load-more added is listed twice.
        if (event.getType() == 116){
            onRefresh(refreshLayout);
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        MsgBean msgBean = msgAda.getData().get(position);
        // State 1 marks a read message. Tapping one again returns early, so setMsgRead is not sent
        // twice.
        if (msgBean.getState() == 1)return;
        msgBean.setState(1);
        // The row is redrawn from the locally changed bean right away, without waiting for the
        // presenter.
        msgAda.notifyItemChanged(position);
        mPresenter.setMsgRead(msgBean.getId());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
