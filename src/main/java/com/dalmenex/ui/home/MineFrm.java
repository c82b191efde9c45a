/*
 * Drives the "mine" tab, showing the account name, invite code and version, and showing or hiding
 * the recharge, transfer and support entries from the user info and the build flags in
 * CommonUtils. lazyLoad and any return from hidden request user info, and getUserInfo stores it in
 * data, which the click guards then use. The recharge row chains two callbacks: selectMyCzCount
 * answers in selectMyCzCountNum, which either opens the first existing order or opens a new
 * recharge screen. Logout and the rate dialog go through the presenter, and each dismisses the
 * loading state through loadError.
 */
package com.dalmenex.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.dalmenex.MyApplication;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpFrm;
import com.dalmenex.base.BaseObservers;
import com.dalmenex.base.BaseObservers2;
import com.dalmenex.base.view.MineFrmView;
import com.dalmenex.base.view.RechargeBean_K;
import com.dalmenex.bean.MyFvBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.presenter.MineFrmPresenter;
import com.dalmenex.ui.AddBankAct;
import com.dalmenex.ui.BankListAct;
import com.dalmenex.ui.CashMoneyAct;
import com.dalmenex.ui.MarginOutAct;
import com.dalmenex.ui.RechargeAct;
import com.dalmenex.ui.RechargeAct_K;
import com.dalmenex.ui.RechargeDetailAct_K;
import com.dalmenex.ui.SettingAct;
import com.dalmenex.ui.TeamListAct_K;
import com.dalmenex.ui.TransferAct;
import com.dalmenex.ui.VirtualRechargeAct_YD;
import com.dalmenex.utils.ActivityUtils;
import com.dalmenex.utils.DialogUtils;
import com.dalmenex.utils.PreferenceUtils;
import com.dalmenex.utils.ToastUtils;
import com.dalmenex.view.MyFeilvDialog_New;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class MineFrm extends BaseMvpFrm<MineFrmPresenter> implements MineFrmView {
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.invitationCodeTv)
    TextView invitationCodeTv;
    @BindView(R.id.teamTv)
    TextView teamTv;
    /**
     * Visible only when the user info reports a transferPermit of 1.
     */
    @BindView(R.id.transferTv)
    View transferLy;

    @BindView(R.id.czLy2)
    View czLy2;
    @BindView(R.id.czLine2)
    View czLine2;

    @BindView(R.id.czLy)
    View czLy;
    @BindView(R.id.czLine)
    View czLine;

    @BindView(R.id.kefuLy)
    View kefuLy;
    @BindView(R.id.kefuLyLine)
    View kefuLyLine;

    @BindView(R.id.versionTv)
    TextView versionTv;
    private UserDataBean data;

    @Override
    protected int getLayoutId() {
        initImmersionBar();
        return R.layout.mine_frm;
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).reset();
        ImmersionBar.with(this).navigationBarColor("#ffffff").navigationBarDarkIcon(true).init();
    }

    @Override
    protected MineFrmPresenter createPresenter() {
        return mPresenter = new MineFrmPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The customer-support row and its divider exist only in the isHF build.
        if (CommonUtils.isHF()){
            kefuLyLine.setVisibility(View.VISIBLE);
            kefuLy.setVisibility(View.VISIBLE);
        }else {
            kefuLyLine.setVisibility(View.GONE);
            kefuLy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        mPresenter.getUserInfo();
        // The stored login name is shown at once; getUserInfo later replaces it with the name plus
        // "_" plus the account name.
        phoneTv.setText(PreferenceUtils.getUserInfo().getUser());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
            mPresenter.getUserInfo();
        }
    }

    @OnClick({R.id.transferTv, R.id.invitationLy, R.id.czLy, R.id.czLy2, R.id.rechargeLy, R.id.feilvLy, R.id.settingLy, R.id.cashLy, R.id.teamLy, R.id.loginOut, R.id.bankLy, R.id.kefuLy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transferTv:
                ActivityUtils.startActivity(TransferAct.class);
                break;
            case R.id.loginOut:
                // Logout runs only after confirmation; the presenter then calls back loginOut,
                // which clears the stored session.
                DialogUtils.defaultDialog(StringUtils.getString(R.string.Prompt), StringUtils.getString(R.string.Are_you_sure_you_want_to_quit), getContext(), new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirmClick() {
                        loading(StringUtils.getString(R.string.LoginOuting));
                        mPresenter.loginOut();
                    }
                });
                break;
            case R.id.invitationLy:
                if (data == null) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Account_exception_please_log_in_again));
                    return;
                }
                // An empty invite code does nothing and shows no toast; otherwise the code is
                // copied as plain text under the clip label "Label".
                if (!TextUtils.isEmpty(data.getTgcode())) {
                    if (getContext() != null) {
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            ClipData mClipData = ClipData.newPlainText("Label", data.getTgcode());
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.showShort(StringUtils.getString(R.string.Copy_success));
                        }
                    }
                }
                break;
            case R.id.czLy:
                // The isJs and isYd checks are independent, so a build reporting both would run
                // both branches.
                if (CommonUtils.isJs()) {  //结算
                    // The loading state shown here is dismissed in selectMyCzCountNum by whichever
                    // path it takes.
                    loading();
                    mPresenter.selectMyCzCount();
                }
                if (CommonUtils.isYd()) {
                    ActivityUtils.startActivity(RechargeAct.class);
                }

                break;
            case R.id.czLy2:
                ActivityUtils.startActivity(VirtualRechargeAct_YD.class);
                break;
            case R.id.rechargeLy:
                ActivityUtils.startActivity(MarginOutAct.class);
                break;
            case R.id.bankLy:
                ActivityUtils.startActivity(BankListAct.class);
                break;
            case R.id.cashLy:
                // While data is null this click does nothing; with no bank cards the user is sent
                // to add one, with type 2.
                if (data != null) {
                    if (data.getBankcardnum() > 0) {
                        ActivityUtils.startActivity(CashMoneyAct.class);
                    } else {
                        ToastUtils.showShort(StringUtils.getString(R.string.Please_add_bank_card_first));
                        Intent bankAddIntent = new Intent(getContext(), AddBankAct.class);
                        bankAddIntent.putExtra("type", 2);
                        ActivityUtils.startActivity(bankAddIntent);
                    }
                }
                break;
            case R.id.teamLy:
                ActivityUtils.startActivity(TeamListAct_K.class);
                break;
            case R.id.settingLy:  //设置
                ActivityUtils.startActivity(SettingAct.class);
                break;
            case R.id.feilvLy:  //通道费率
                if (data == null) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Account_exception_please_log_in_again));
                    return;
                }
                loading();
                // The dialog is built from the first list it receives and is reused afterwards, so
                // later lists are not shown; loadError dismisses the loading state on both success
                // and error.
                mPresenter.showMyFvDialog_k(new BaseObservers2<MyFvBean>() {
                    @Override
                    public void onSuccess(List<MyFvBean> data) {
                        if (myFeilvDialog_new == null) {
                            myFeilvDialog_new = new MyFeilvDialog_New(getContext(), data);
                        }
                        loadError();
                        myFeilvDialog_new.showPopupWindow();
                    }

                    @Override
                    protected void onError(String errorCode) {
                        loadError();
                    }
                });

                break;
            case R.id.kefuLy:  //客服
                startChatActivity();
                break;

        }
    }

    private void startChatActivity() {
        // The chat configuration from the application is passed to the chat screen as intent
        // extras.
        Intent intent = new Intent(getContext(), ChatWindowActivity.class);
        ChatWindowConfiguration config = MyApplication.getChatWindowConfiguration();
        intent.putExtras(config.asBundle());
        startActivity(intent);
    }

    @Override
    public void loginOut() {
        PreferenceUtils.loginOut();
    }

    @Override
    public void getUserInfo(UserDataBean userDataBean) {
        data = userDataBean;
        // The name is built as stored user + "_" + server name, so user "abc" and name "Li" show
        // "abc_Li".
        phoneTv.setText(PreferenceUtils.getUserInfo().getUser() + "_" + userDataBean.getName());
        if (!TextUtils.isEmpty(data.getTgcode())) {
            invitationCodeTv.setText(String.format("%s", data.getTgcode()));
        }
        if (data.getIs_new() == 0) {
            ToastUtils.showShort(StringUtils.getString(R.string.For_the_first_time_login_it_is_recommended_to_change_the_password));
        }

        boolean show_cz = userDataBean.getAppdfopen() == 0;
        czLine.setVisibility(show_cz ? View.VISIBLE : View.GONE);
        czLy.setVisibility(show_cz ? View.VISIBLE : View.GONE);

        // This pair overrides the two lines above it, so the recharge row ends up visible only
        // when appdfopen is 0 and the build is not isYd.
        czLine.setVisibility(CommonUtils.isYd() || !show_cz ? View.GONE : View.VISIBLE);
        czLy.setVisibility(CommonUtils.isYd() || !show_cz ? View.GONE : View.VISIBLE);

        // The second recharge entry depends only on the isHF build flag.
        czLine2.setVisibility(CommonUtils.isHF() ? View.VISIBLE : View.GONE);
        czLy2.setVisibility(CommonUtils.isHF() ? View.VISIBLE : View.GONE);

        // Copies the auto-bank flag into the cached user info, so later reads of the preferences
        // see the server value.
        if (PreferenceUtils.getUserInfo() != null)
            PreferenceUtils.getUserInfo().setBank_isAuto(userDataBean.getBank_isAuto());


        transferLy.setVisibility(userDataBean.getTransferPermit() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void upgradeVip() {
        mPresenter.getUserInfo();
        ToastUtils.showShort(StringUtils.getString(R.string.Successful_activation));
    }


    @Override
    public void selectMyCzCountNum(int count) {
        // A positive count fetches the existing orders and opens the detail of the first one; an
        // empty list only dismisses the loading state. A count of zero or less opens a new
        // recharge screen instead.
        if (count > 0) {
            mPresenter.selectMyCzOrder(new BaseObservers<RechargeBean_K>() {
                @Override
                public void onSuccess(List<RechargeBean_K> data) {
                    loadError();
                    if (data.size() > 0) {
                        RechargeBean_K rechargeDetailBean_k = data.get(0);
                        Intent intent = new Intent(getContext(), RechargeDetailAct_K.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", rechargeDetailBean_k);
                        intent.putExtras(bundle);
                        ActivityUtils.startActivity(intent);
                    }
                }

                @Override
                protected void onError(String errorCode) {
                    loadError();
                }
            });
        } else {
            loadError();
            ActivityUtils.startActivity(RechargeAct_K.class);
        }
    }

    /**
     * Cached by the rate click, so later clicks reuse the dialog.
     */
    private MyFeilvDialog_New myFeilvDialog_new;
}
