/*
 * Lists orders as two-line items, asking myCzOrderList for them with three int extras that each
 * default to 0 when absent. The list loads once from init, which calls the event handler directly
 * with null, and again for every posted MyCzOrderEvent; each load replaces the adapter's data. A
 * tap passes the tapped bean as the Serializable "bean" extra to MyCzOrderDetailAct. EventBus
 * registration in init is paired with unregistering in onDestroy.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenex.R;
import com.dalmenex.base.BaseBean;
import com.dalmenex.base.BaseObservers;
import com.dalmenex.bean.MyCzOrderBean;
import com.dalmenex.event.MyCzOrderEvent;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.ActivityUtils;
import com.dalmenex.utils.RecyclerViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// My pending recharge orders, chosen by the extras type, dftype and walletId. A tap opens the
// order; the list reloads when an order changes (MyCzOrderEvent).
public class MyCzOrderAct extends PlainAct implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Starts with null data and gets its list from setNewData.
     */
    private final BaseQuickAdapter<MyCzOrderBean, BaseViewHolder> adapter = new BaseQuickAdapter<MyCzOrderBean, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
        @Override
        protected void convert(BaseViewHolder helper, MyCzOrderBean item) {
            // Line one is the name, two spaces, then the currency_symbol string followed by the
            // amount: a bean with dfmoney 500 shows the symbol then "500". Line two is the bank
            // type, two spaces, then the card number.
            helper.setText(android.R.id.text1, item.getDfbankprople() + "  " + StringUtils.getString(R.string.currency_symbol) + item.getDfmoney())
                    .setText(android.R.id.text2, item.getDfbanktypename() + "  " + item.getDfbankcardno());
        }
    };

    @Override
    protected int getLayoutId() {
        // Reuses msg_act because it has the titleTv and recyclerView ids this screen needs.
        return R.layout.msg_act;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTv)).setText(getTitle());
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerViewUtils.initLinearManage(recyclerView, adapter);
        // Shown whenever the loaded list is empty.
        RecyclerViewUtils.setEmptyImgView(adapter, recyclerView, R.mipmap.kong1, StringUtils.getString(R.string.Empty));
        // Registering before the first load means an event posted during that load still triggers
        // a reload.
        EventBus.getDefault().register(this);
        // Null is fine because the handler never reads the event.
        onMessageEvent(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyCzOrderEvent event) {
        // The extras are read on every reload, so all loads use the same filter.
        RetrofitFactory.create().myCzOrderList(getIntent().getIntExtra("type", 0), getIntent().getIntExtra("dftype", 0), getIntent().getIntExtra("walletId", 0))
                .compose(this.<BaseBean<List<MyCzOrderBean>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObservers<MyCzOrderBean>() {
                    @Override
                    public void onSuccess(List<MyCzOrderBean> data) {
                        // Replaces the whole list rather than appending to it.
                        adapter.setNewData(data);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, so a reload between render and tap
        // changes which bean is sent.
        bundle.putSerializable("bean", this.adapter.getData().get(position));
        ActivityUtils.startActivity(bundle, MyCzOrderDetailAct.class);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
