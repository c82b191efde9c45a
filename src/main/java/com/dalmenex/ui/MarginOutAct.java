/*
 * Withdrawal screen for margin money. On start it asks the presenter for user data, and the
 * getUserInfo callback fills the total and app margin amounts. Tapping submit checks the typed
 * amount and passes it to the presenter's balance dialog. Either success callback shows a toast
 * and closes the screen.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.MarginView;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.presenter.MarginPresenter;
import com.dalmenex.utils.ToastUtils;

public class MarginOutAct extends BaseMvpAct<MarginPresenter> implements MarginView {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.allMoney)
    TextView allMoney;
    @BindView(R.id.tv6)
    TextView poundage;
    @BindView(R.id.sxfTv)
    TextView sxfTv;

    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.marginMoneyTv)
    TextView marginMoneyTv;

    @Override
    protected int getLayoutId() {
        return R.layout.margin_out_act;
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
    protected MarginPresenter createPresenter() {
        // Assigns mPresenter as well as returning it, because init and the submit handler reach
        // the presenter through that field.
        mPresenter = new MarginPresenter();
        return mPresenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText(StringUtils.getString(R.string.Margin_withdrawal));
        // The result comes back through getUserInfo(UserDataBean) below.
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfo(UserDataBean userDataBean) {
        allMoney.setText(userDataBean.getBzjmoney());
        marginMoneyTv.setText(String.valueOf(userDataBean.getBzjmoney_app()));
    }

    @Override
    public void toBondSuccess() {
        ToastUtils.showShort(StringUtils.getString(R.string.Operation_succeeded));
        exitAct();
    }

    @Override
    public void toBalanceSuccess() {
        ToastUtils.showShort(StringUtils.getString(R.string.Operation_succeeded));
        exitAct();
    }

    @OnClick({ R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:

                    // TextUtils.isEmpty covers both null and zero-length text. This check must
                    // come first, because the next one reads the first character.
                    if (TextUtils.isEmpty(money.getText())){
                        ToastUtils.showShort(StringUtils.getString(R.string.Amount_cannot_be_empty));
                        return;
                    }
                    // Rejects any amount that starts with 0: "0", "05" and "0.5" all stop here,
                    // while "10" passes.
                    if (money.getText().toString().substring(0,1).equals("0")){
                        ToastUtils.showShort(StringUtils.getString(R.string.Abnormal_amount));
                        return;
                    }
                    // The loading indicator goes up before the request, and the presenter receives
                    // the raw text together with this activity.
                    loading();
                    mPresenter.toBalanceDialog(money.getText().toString(),this);

                break;
        }
    }
}
