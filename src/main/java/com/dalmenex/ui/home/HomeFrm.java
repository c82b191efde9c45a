/*
 * Drives the home tab, showing the account balances, the order-taking state, a badge for pending
 * recharge orders, an unread-message label and a banner of notices. lazyLoad and any return from
 * hidden ask the presenter for four things, and the presenter answers through the HomeFrmView
 * callbacks, which fill the views. The latest user info is kept in data, and onViewClicked refuses
 * to act until it is set. The banner images and userMsgBeanList are built in the same order, so a
 * banner position indexes the list. EventBus events trigger single refetches; registration in init
 * is undone in onDestroy.
 */
package com.dalmenex.ui.home;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpFrm;
import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.HomeFrmView;
import com.dalmenex.bean.ActivityBean;
import com.dalmenex.bean.MsgBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.bean.UserMsgBean;
import com.dalmenex.bean.WalletBean;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.comm.GlideImageLoader;
import com.dalmenex.event.CommEvent;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.presenter.HomeFrmPresenter;
import com.dalmenex.ui.MsgAct;
import com.dalmenex.ui.MyCzOrderAct;
import com.dalmenex.ui.MyUtrAct;
import com.dalmenex.ui.NoticeAct;
import com.dalmenex.utils.ActivityUtils;
import com.dalmenex.utils.DialogUtils;
import com.dalmenex.utils.MediaHelper;
import com.dalmenex.utils.ToastUtils;
import com.dalmenex.utils.Utils;
import com.dalmenex.view.ActivityDialog;
import com.dalmenex.view.ChooseWalletPop;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the banner's click listener and the wallet popup's choice
 * listener, so all three kinds of result come back into this one object.
 */
public class HomeFrm extends BaseMvpFrm<HomeFrmPresenter> implements HomeFrmView, OnBannerListener, ChooseWalletPop.WalletChooseListener {
    /**
     * Badge for the pending recharge-order count; getMyCzOrderCount hides it when the count is
     * zero or less.
     */
    @BindView(R.id.isCzFinishTv)
    TextView myczordercountTv;
    @BindView(R.id.bankSw)
    Switch bankSw;
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.bondTv)
    TextView bondTv;
    @BindView(R.id.marginTv)
    TextView marginTv;

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Kept in the same order as the banner image URLs so that OnBannerClick can index it by
     * position; replaced only when a non-empty list arrives.
     */
    private List<UserMsgBean> userMsgBeanList = new ArrayList<>();
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.workTv)
    TextView workTv;
    /**
     * Null until the first getUserInfo callback; the click guard and the extras put on
     * recharge-order intents depend on it.
     */
    private UserDataBean data;
    /**
     * Created on the first wallet list and reused afterwards, with only its data replaced.
     */
    private ChooseWalletPop chooseWalletPop;

    @Override
    protected int getLayoutId() {
        initImmersionBar();
        return R.layout.home_frm;
    }

    private void initImmersionBar() {
        // Reset clears the bar settings of whatever page styled the window before, then the white
        // navigation bar with dark icons is applied.
        ImmersionBar.with(this).reset();
        ImmersionBar.with(this).navigationBarColor("#ffffff").navigationBarDarkIcon(true).init();
    }

    @Override
    protected HomeFrmPresenter createPresenter() {
        // Also stores the new presenter in mPresenter, which every other method here calls
        // through.
        return mPresenter = new HomeFrmPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        banner.setOnBannerListener(this);
        // Must stay paired with the unregister in onDestroy, or the bus keeps delivering events to
        // a destroyed fragment.
        EventBus.getDefault().register(this);
        // The activity popup is requested only in the isHF build; the result arrives in
        // getActivityNow.
        if (CommonUtils.isHF()) {
            mPresenter.getActivityNow();
        }
    }

    public void initAudio() {
        // The ringer mode is read from the top activity; in normal mode the toast appends the
        // music-stream volume, so a volume of 5 shows the sound-mode text followed by "5".
        AudioManager am = (AudioManager) ActivityUtils.getTopActivity().getSystemService(Context.AUDIO_SERVICE);
        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                ToastUtils.showShort(StringUtils.getString(R.string.Silent_Mode));
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                ToastUtils.showShort(StringUtils.getString(R.string.Vibration_mode));
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                int currVolume = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC);
                ToastUtils.showShort(StringUtils.getString(R.string.Sound_Mode) + currVolume);
                break;
        }
    }


    @Override
    protected void lazyLoad() {
        // Each request is answered asynchronously through its matching view callback; none of them
        // depends on another, so their order does not matter.
        mPresenter.getUserInfo();
        mPresenter.getUserMsg();
        mPresenter.getMyCzOrderCount();
        mPresenter.getMsgNotReadCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back to this tab re-runs the same four requests, so balances, counts and the work
        // state changed on other screens show up.
        if (!hidden) {
            initImmersionBar();
            mPresenter.getUserMsg();
            mPresenter.getUserInfo();
            mPresenter.getMyCzOrderCount();
            mPresenter.getMsgNotReadCount();
        }
    }

    @OnClick({R.id.myOrderBt, R.id.isCzFinishTv, R.id.workTv, R.id.refreshMoneyBt, R.id.notice, R.id.noticeLy, R.id.bankSw, R.id.isFinishTv})
    public void onViewClicked(View view) {
        // Every branch below either reads data or acts on the account, so while it is null the
        // click only shows a toast and requests everything again through onHiddenChanged(false).
        if (data == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.Please_try_again_later));
            onHiddenChanged(false);
            return;
        }
        switch (view.getId()) {
            case R.id.bankSw:
                mPresenter.setBankAuto();
                break;
            case R.id.myOrderBt:
                ActivityUtils.startActivity(MyUtrAct.class);
                break;
            case R.id.isCzFinishTv:
                Intent intent = new Intent(getContext(), MyCzOrderAct.class);
                // An isselfuser value of 1 sends type 1 and a value of 2 sends type 3; any other
                // value sends no type extra.
                if (data.getIsselfuser() == 1) {
                    intent.putExtra("type", 1);
                } else if (data.getIsselfuser() == 2) {
                    intent.putExtra("type", 3);
                }
                intent.putExtra("dftype", data.getAppdfopen());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.isFinishTv:
                // The loading state stays up until the presenter delivers the list to
                // getWalletList, which opens the chooser.
                loading();
                mPresenter.getWalletList();
                break;
            case R.id.workTv:
                String tip;
                // The current mode is taken from the button label that workState set, so the label
                // text and this check must use the same string.
                if (workTv.getText().toString().contains(StringUtils.getString(R.string.Start_receiving_orders))) {
                    tip = StringUtils.getString(R.string.Switch_Order_tip);
                } else {
                    tip = StringUtils.getString(R.string.Stop_receiving_orders_ask);
                }
                DialogUtils.defaultDialog(StringUtils.getString(R.string.Prompt), tip, getContext(), new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirmClick() {
                        loading(StringUtils.getString(R.string.Processing3));
                        mPresenter.startWork();
                    }
                });

                break;
            case R.id.refreshMoneyBt:
                // This refresh calls the API directly instead of going through the presenter, then
                // feeds the result into the same getUserInfo used by the presenter path; the
                // parameter shadows the field, and getUserInfo stores it.
                RetrofitFactory.create().userInfo("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserDataBean>() {
                    @Override
                    public void onSuccess(UserDataBean data) {
                        ToastUtils.showShort(StringUtils.getString(R.string.Information_refreshed_successfully));
                        getUserInfo(data);
                    }
                });
                break;
            case R.id.notice:
                ActivityUtils.startActivity(MsgAct.class);
                break;
            case R.id.noticeLy:
                ActivityUtils.startActivity(MsgAct.class);
                break;
        }
    }

    private MediaHelper mediaHelper;

    private void openRawMusicS() {

        // The first call builds the helper, and playback starts in onPrepared once the raw file is
        // loaded; later calls set the file again and start at once.
        if (mediaHelper == null) {
            mediaHelper = MediaHelper.getInstance(Utils.getApp())
                    .setmOnMediaHelperPrepareListener(new MediaHelper.OnMediaHelperPrepareListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaHelper.start();
                        }
                    })
                    .setmOnMediaHelperCompletionListener(
                            new MediaHelper.OnMediaHelperCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                }
                            })
                    .setmOnMediaHelperPauseListener(
                            new MediaHelper.OnMediaHelperPauseListener() {
                                @Override
                                public void showPauseImg() {
                                }
                            });
            mediaHelper.setRawFile(R.raw.msg);
        } else {
            mediaHelper.setRawFile(R.raw.msg);
            mediaHelper.start();
        }
    }

    @Override
    public void getUserInfo(UserDataBean data) {
        this.data = data;
        // With no user info the button falls back to the start-work state, the balances keep their
        // old text, and data stays null, so clicks remain blocked.
        if (this.data == null) {
            workState(false);
            return;
        }
        // An open_state of 0 shows the start button and 1 shows the stop button; any other value
        // leaves the button as it was.
        switch (data.getOpen_state()) {
            case 0:
                workState(false);
                break;
            case 1:
                workState(true);
                break;
        }
        balanceTv.setText(data.getBzjmoney());
        bondTv.setText(data.getOrderFrozen());
        marginTv.setText(data.getUtrFrozen());
        // The switch is checked only when bank_isAuto is exactly 1.
        bankSw.setChecked(data.getBank_isAuto() == 1);
        // The password-change hint appears each time user info with is_new 0 arrives, which
        // includes every tab return.
        if (data.getIs_new() == 0) {
            ToastUtils.showShort(StringUtils.getString(R.string.For_the_first_time_login_it_is_recommended_to_change_the_password));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommEvent event) {
        // Each known event code triggers exactly one refetch; unknown codes are ignored.
        switch (event.getType()) {
            case 111:
                mPresenter.getUserInfo();
                break;
            case 114:
                mPresenter.getMyCzOrderCount();
                break;
            case 116:
                mPresenter.getMsgNotReadCount();
                break;
        }
    }

    @Override
    public void workState(boolean isWork) {
        // Both states force the button visible, and the label text is what onViewClicked reads to
        // choose its prompt.
        if (isWork) {
            workTv.setText(StringUtils.getString(R.string.Stop_receiving_orders));
            workTv.setBackgroundResource(R.drawable.stop_work);
            workTv.setVisibility(View.VISIBLE);
        } else {
            workTv.setText(StringUtils.getString(R.string.Start_receiving_orders));
            workTv.setBackgroundResource(R.drawable.start_work);
            workTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMyCzOrderCount(String count) {
        // The server string is parsed as a whole number: "3" shows a visible badge reading 3, "0"
        // or a negative value hides it, and a non-numeric string throws NumberFormatException.
        int countint = Integer.valueOf(count);
        if (countint > 0) {
            myczordercountTv.setText(countint + "");
            myczordercountTv.setVisibility(View.VISIBLE);
        } else {
            myczordercountTv.setText("0");
            myczordercountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMsgNotReadCount(String count) {
        // The count string is appended without parsing, so whatever the server sends is shown
        // as-is.
        notice.setText(StringUtils.getString(R.string.Unread_messages) + count);
    }

    @Override
    public void getMsgList(List<MsgBean> data) {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void OnBannerClick(int position) {
        // The position is valid because getUserMsg builds one image URL per notice in list order.
        UserMsgBean userMsgBean = userMsgBeanList.get(position);
        Intent intent = new Intent(getContext(), NoticeAct.class);
        intent.putExtra("string", userMsgBean.getContenthtml());
        intent.putExtra("title", userMsgBean.getTitle());
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void getUserMsg(List<UserMsgBean> data) {
        // A null or empty list leaves the previous banner and list in place.
        if (data != null && data.size() > 0) {
            userMsgBeanList = data;
            List<String> urls = new ArrayList<>();
            for (UserMsgBean userMsgBean : userMsgBeanList) {
                // A notice without a cover still adds an empty entry, which keeps the URL list
                // aligned with the notices; otherwise the relative cover path is prefixed with the
                // server URL.
                urls.add(TextUtils.isEmpty(userMsgBean.getCoverurl()) ? "" : RetrofitFactory.serverUrl() + userMsgBean.getCoverurl());
            }
            banner.setImages(urls).setImageLoader(new GlideImageLoader()).start();
        }
    }

    @Override
    public void getActivityNow(ActivityBean activityBean) {
        // A null result means there is no current activity, so nothing is shown.
        if (activityBean != null) {
            ActivityDialog activityDialog = new ActivityDialog(getContext(), activityBean);
            activityDialog.showPopupWindow();
        }
    }

    @Override
    public void getWalletList(List<WalletBean> data) {
        if (chooseWalletPop == null) {
            chooseWalletPop = new ChooseWalletPop(getContext(), data, this);
        } else {
            chooseWalletPop.setData(data);
        }
        chooseWalletPop.showPopupWindow();
    }

    @Override
    public void onChooseWallet(WalletBean walletBean) {
        // Unlike the card click, this intent carries the chosen walletId and no type extra.
        Intent intent = new Intent(getContext(), MyCzOrderAct.class);
        intent.putExtra("dftype", data.getAppdfopen());
        intent.putExtra("walletId", walletBean.getId());
        ActivityUtils.startActivity(intent);
    }
}
