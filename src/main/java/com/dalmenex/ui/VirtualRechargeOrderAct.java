/*
 * Shows one recharge order received as the "bean" extra and lets the user submit a transaction
 * hash or cancel the order. init fills every view from the order once, then sets the status text,
 * its colour and which controls stay enabled from the state code. Submit and cancel send the
 * order's id through the presenter. The two callbacks then switch the screen to the same look that
 * init gives states 3 and 2.
 */
package com.dalmenex.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.VirtualRechargeOrderView;
import com.dalmenex.bean.VirtualRechargeOrderDM;
import com.dalmenex.presenter.VirtualRechargeOrderPresenter;
import com.dalmenex.utils.ConvertUtils;
import com.dalmenex.utils.KeyboardUtils;
import com.dalmenex.utils.ToastUtils;

import java.math.BigDecimal;

/**
 * 虚拟币充值 订单
 */
public class VirtualRechargeOrderAct extends BaseMvpAct<VirtualRechargeOrderPresenter> implements VirtualRechargeOrderView {


    @BindView(R.id.titleTv)
    TextView titleTv;


    @BindView(R.id.codeTv)
    TextView codeTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.currencyTv)
    TextView currencyTv;
    @BindView(R.id.wallerTv)
    TextView wallerTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.zsTv)
    TextView zsTv;
    @BindView(R.id.endtimeTv)
    TextView endtimeTv;
    @BindView(R.id.addressCode)
    ImageView addressCode;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.rateTv)
    TextView rateTv;
    @BindView(R.id.czTv)
    TextView czTv;
    @BindView(R.id.commissionTv)
    TextView commissionTv;
    @BindView(R.id.stateTv)
    TextView stateTv;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.ly2)
    View ly2;

    @BindView(R.id.realmoneyTv)
    TextView realmoneyTv;

    @BindView(R.id.hashEt)
    TextView hashEt;

    @BindView(R.id.ly3)
    View ly3;

    @BindView(R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * Read from the extras in init and used later by the click handler for the order id.
     */
    private VirtualRechargeOrderDM data;

    @Override
    protected void initImmersionBar() {
        initImmersionBar2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.virtual_recharge_order_detail;
    }

    @Override
    protected VirtualRechargeOrderPresenter createPresenter() {
        return mPresenter = new VirtualRechargeOrderPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText(StringUtils.getString(R.string.Recharge_Details));
        findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras or with a null order, init stops here and every view keeps its layout
            // defaults.
            data = (VirtualRechargeOrderDM) bundle.getSerializable("bean");
            if (data == null) {
                return;
            }

            codeTv.setText(data.getCode());
            timeTv.setText(data.getAddtime());
            currencyTv.setText(data.getCurrencyothername());
            wallerTv.setText(data.getWalletname());
            addressTv.setText(data.getWalletaddress());
            zsTv.setText(data.getZsmoney());

            // Only an unpaid order (state 0) shows ly3 with the end time; an empty end time is
            // shown as blank text.
            if (data.getState() == 0) {
                ly3.setVisibility(View.VISIBLE);
                endtimeTv.setText(TextUtils.isEmpty(data.getEndtime()) ? "" : data.getEndtime());
            } else {
                ly3.setVisibility(View.GONE);
            }

            addressCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(data.getWalletaddress(), ConvertUtils.dp2px(50), Color.BLACK));
            moneyTv.setText(data.getMoney() + "");
            // A rate of 0 is shown as the "No" string instead of a number.
            if (data.getRate() == 0) {
                rateTv.setText(StringUtils.getString(R.string.No));
            } else {
                rateTv.setText(data.getRate() + "");
            }
            czTv.setText(data.getRealmoney() + "");


            // The credited total is realmoney plus the bonus; realmoney 100.5 and zsmoney "5" give
            // "105.5". zsmoney must parse as a decimal string for the BigDecimal constructor.
            BigDecimal bigDecimal = BigDecimal.valueOf(data.getRealmoney());
            String realMoney = bigDecimal.add(new BigDecimal(data.getZsmoney())).toPlainString();
            realmoneyTv.setText(realMoney);

            // The amount is inserted into the localized tip, and the span colours the first place
            // its text appears.
            String tip = String.format(getString(R.string.tip_cz_usdt), data.getMoney() + "");
            SpannableStringBuilder spannableString = new SpannableStringBuilder(tip);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.BLUE);
            spannableString.setSpan(span1, tip.indexOf(data.getMoney() + ""), tip.indexOf(data.getMoney() + "") + (data.getMoney() + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tipTv.setText(spannableString);

            commissionTv.setText(data.getYjmoney());
            // A hash already stored on the order is shown, so a reopened order displays what was
            // sent.
            if (!TextUtils.isEmpty(data.getHash())) {

                hashEt.setText(data.getHash());
            }
            String state = "";
            // States 1, 2 and 3 lock submit, the hash field and cancel. State 0 and any other code
            // leave them enabled; an unknown code also leaves the status text empty.
            switch (data.getState()) {
                case 0:
                    state = StringUtils.getString(R.string.Not_received);
                    stateTv.setTextColor(ContextCompat.getColor(this, R.color.red));
                    break;
                case 1:
                    state = StringUtils.getString(R.string.Audited);
                    stateTv.setTextColor(ContextCompat.getColor(this, R.color.news));
                    submit.setText(StringUtils.getString(R.string.Audited));
                    submit.setEnabled(false);
                    hashEt.setEnabled(false);
                    cancel.setEnabled(false);
                    break;
                case 2:
                    state = StringUtils.getString(R.string.Failed);
                    stateTv.setTextColor(ContextCompat.getColor(this, R.color.red));
                    submit.setText(StringUtils.getString(R.string.Procesed));
                    submit.setEnabled(false);
                    hashEt.setEnabled(false);
                    cancel.setEnabled(false);
                    break;
                case 3:
                    state = StringUtils.getString(R.string.To_be_reviewed);
                    stateTv.setTextColor(ContextCompat.getColor(this, R.color.green));
                    submit.setText(StringUtils.getString(R.string.To_be_reviewed));
                    submit.setEnabled(false);
                    hashEt.setEnabled(false);
                    cancel.setEnabled(false);
                    break;
                default:
                    break;
            }
            stateTv.setText(state);
        }
    }

    @OnClick({R.id.submit, R.id.copyTv, R.id.addressTv, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // An empty hash stops the request before any loading is shown.
                if (TextUtils.isEmpty(hashEt.getText())) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Please_enter_virtual_currency_transaction_order_number));
                    return;
                }

                KeyboardUtils.hideSoftInput(this);
                loading();
                mPresenter.handleuservirtualczbzj(data.getId(), hashEt.getText().toString());
                break;
            case R.id.copyTv:
                ClipboardUtils.copyText(addressTv.getText());
                ToastUtils.showShort(StringUtils.getString(R.string.Successfully_copied_to_pasteboard));
                break;
            // Tapping the address copies it the same way as copyTv.
            case R.id.addressTv:
                ClipboardUtils.copyText(addressTv.getText());
                ToastUtils.showShort(StringUtils.getString(R.string.Successfully_copied_to_pasteboard));
                break;
            case R.id.cancel:
                loading();
                mPresenter.canceluservirtualczbzj(data.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Gives the screen the same look init gives state 3, so no second submit or cancel is
     * possible.
     */
    @Override
    public void handleuservirtualczbzj() {
        ToastUtils.showShort(StringUtils.getString(R.string.Operation_succeeded));
        stateTv.setText(StringUtils.getString(R.string.To_be_reviewed));
        stateTv.setTextColor(ContextCompat.getColor(this, R.color.green));
        submit.setText(StringUtils.getString(R.string.To_be_reviewed));
        submit.setEnabled(false);
        hashEt.setEnabled(false);
        cancel.setEnabled(false);
    }

    /**
     * Gives the screen the same look init gives state 2, locking all three controls.
     */
    @Override
    public void canceluservirtualczbzj() {
        ToastUtils.showShort(StringUtils.getString(R.string.Order_canceled));
        stateTv.setText(StringUtils.getString(R.string.Failed));
        stateTv.setTextColor(ContextCompat.getColor(this, R.color.red));
        submit.setText(StringUtils.getString(R.string.Procesed));
        submit.setEnabled(false);
        cancel.setEnabled(false);
        hashEt.setEnabled(false);
    }
}
