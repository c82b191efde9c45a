/*
 * Runs a three-level recharge form: a currency, then one of its chains, then one of that chain's
 * deposit wallets, whose address is shown as text and as a QR image. Each level is loaded through
 * the presenter, stored in its options picker and selected at the saved index. The view callbacks
 * of the same names then request the next level, so one currency list load cascades into chains
 * and wallets. Picking a currency or a chain resets the levels below it and asks for them again.
 * The ids chainid, walletid and currencyid stay 0 until their level is chosen, and submit refuses
 * to send while any of them is 0. A valid amount then creates an order and opens
 * VirtualRechargeOrderAct with it.
 */
package com.dalmenex.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.VirtualRechargeView_YD;
import com.dalmenex.bean.CalcUsdtRate;
import com.dalmenex.bean.ChainDM;
import com.dalmenex.bean.VirtualInfoDM;
import com.dalmenex.bean.VirtualRechargeOrderDM;
import com.dalmenex.bean.WalletDM;
import com.dalmenex.presenter.VirtualRechargePresenter;
import com.dalmenex.utils.ActivityUtils;
import com.dalmenex.utils.ConvertUtils;
import com.dalmenex.utils.KeyboardUtils;
import com.dalmenex.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟币充值
 */
public class VirtualRechargeAct_YD extends BaseMvpAct<VirtualRechargePresenter> implements VirtualRechargeView_YD {


    @BindView(R.id.rightTv)
    TextView rightTv;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.currencyTv)
    TextView currencyTv;

    @BindView(R.id.chainTv)
    TextView chainTv;

    @BindView(R.id.rateTv)
    TextView rateTv;

    @BindView(R.id.walletTv)
    TextView walletTv;

    @BindView(R.id.addressTv)
    TextView addressTv;

    @BindView(R.id.addressCode)
    ImageView addressCode;

    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.realMoneyTv)
    TextView realMoneyTv;


    //币种
    private List<VirtualInfoDM> currencyList;
    /**
     * Built once in initPicker; its items are set only when virtualcurrencylist receives a
     * non-empty list.
     */
    private OptionsPickerView<VirtualInfoDM> currencyPicker;
    /**
     * Picker index of the chosen currency. virtualcurrencylist also reads it to choose the entry
     * to show, so the first load shows index 0.
     */
    private int currencyClick = 0;

    //链
    private List<ChainDM> chainList;
    private OptionsPickerView<ChainDM> chainPicker;
    /**
     * Index into chainList that getchainlist selects; a currency change resets it to 0 so the
     * first chain of the new currency is chosen.
     */
    private int chainClick = 0;
    /**
     * Id of the selected chain, 0 when none; submit checks it.
     */
    private int chainid;

    //地址
    private List<WalletDM> walletList = new ArrayList<>();
    private OptionsPickerView<WalletDM> walletPicker;
    /**
     * Index last picked in walletPicker. syswalletlist does not read it and shows the first wallet
     * of each new list.
     */
    private int walletClick = 0;
    /**
     * Id of the selected wallet, sent with the order; 0 blocks submit.
     */
    private int walletid;

    /**
     * Set from the chosen chain's currency id, never from the currency list, so it stays 0 until a
     * chain has loaded.
     */
    private int currencyid;
    /**
     * Copied from the chosen currency each time one is shown, and displayed in rateTv.
     */
    private double rate; //兑换率

    @Override
    protected int getLayoutId() {
        return R.layout.virtual_recharge_act_yd;
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBar2();
    }

    @Override
    protected VirtualRechargePresenter createPresenter() {
        // Assigns mPresenter as well as returning it, so the field is set here whatever the base
        // class does with the return value.
        return mPresenter = new VirtualRechargePresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText(StringUtils.getString(R.string.Recharge));
        rightTv.setText(StringUtils.getString(R.string.Recharge_record));
        rightTv.setTextColor(ContextCompat.getColor(this, R.color.rightTvColor));
        findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        loading();
        // Starts the cascade: the currency list first, then chains and wallets for the saved
        // indexes.
        mPresenter.virtualcurrencylist();


        // The pickers must exist before any list callback calls setPicker on them.
        initPicker();
    }

    private void initPicker() {
        currencyPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                currencyClick = options1;
                // Forget the old chain and wallet so getchainlist picks index 0 of the new
                // currency's chains, and submit stays blocked until its wallets arrive.
                chainClick = 0;
                chainid = 0;
                walletid = 0;
                // Blanks the old wallet's QR image and address text so no stale address stays on
                // screen while the new chains and wallets load.
                addressCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode("", ConvertUtils.dp2px(100), Color.BLACK));
                addressTv.setText("");
                walletTv.setText(StringUtils.getString(R.string.Please_select_wallet_address));
                // walletList is cleared in place and handed back to the picker, leaving it with no
                // items.
                walletList.clear();
                walletPicker.setPicker(walletList);

                VirtualInfoDM virtualInfoDM = currencyList.get(options1);
                currencyTv.setText(virtualInfoDM.getName());
                rate = virtualInfoDM.getRate();
                rateTv.setText(virtualInfoDM.getRate() + "");
                // The hint shows the minimum only when one is given; otherwise the previous
                // currency's hint stays.
                if (!TextUtils.isEmpty(virtualInfoDM.getMinCz())) {
                    money.setHint(String.format(getString(R.string.Please_enter_the_recharge_amount_min), virtualInfoDM.getMinCz()));
                }
                // The tip is rebuilt only when the chosen currency has a bonus. With no bonus,
                // realMoneyTv is emptied.
                realMoneyTv.setText("");
                // With minCz "100" and giftMoney "5", str1 is "> 100", str2 is "+ 5", and tip
                // reads "Tip:  Recharge amount > 100", a line break, then "System bonus + 5". Each
                // part gets blue, 18 dip and bold spans over the text that indexOf finds first.
                if (!TextUtils.isEmpty(virtualInfoDM.getGiftMoney())) {
                    String str1 = String.format("> %s", virtualInfoDM.getMinCz());
                    String str2 = String.format("+ %s", virtualInfoDM.getGiftMoney());
                    String tip = String.format("Tip:  Recharge amount %s\nSystem bonus %s", str1, str2);
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(tip);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.BLUE);
                    // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the colour;
                    // the size and bold spans below use EXCLUSIVE_EXCLUSIVE.
                    spannableString.setSpan(span1, tip.indexOf(str1), tip.indexOf(str1) + str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The true flag makes 18 a dip size rather than pixels.
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(18, true);
                    spannableString.setSpan(span2, tip.indexOf(str1), tip.indexOf(str1) + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                    spannableString.setSpan(span3, tip.indexOf(str1), tip.indexOf(str1) + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan span4 = new ForegroundColorSpan(Color.BLUE);
                    spannableString.setSpan(span4, tip.indexOf(str2), tip.indexOf(str2) + str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan span5 = new AbsoluteSizeSpan(18, true);
                    spannableString.setSpan(span5, tip.indexOf(str2), tip.indexOf(str2) + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan span6 = new StyleSpan(android.graphics.Typeface.BOLD);
                    spannableString.setSpan(span6, tip.indexOf(str2), tip.indexOf(str2) + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    realMoneyTv.setText(spannableString);
                }
                // The new currency's chains arrive in getchainlist, which selects index 0 because
                // chainClick was reset above.
                mPresenter.getchainlist(virtualInfoDM.getId());
            }
        }).setTitleText(StringUtils.getString(R.string.Currency))
                .setDividerColor(ContextCompat.getColor(this, R.color.transparent))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.black))
                .setOutSideCancelable(true)
                .build();
        chainPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                chainClick = options1;
                walletClick = 0;
                walletid = 0;
                addressCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode("", ConvertUtils.dp2px(100), Color.BLACK));
                addressTv.setText("");
                // options1 indexes chainList, the list last given to chainPicker.
                ChainDM chainDM = chainList.get(options1);

                chainid = chainDM.getId();
                // currencyid is taken from the chain, which makes this and getchainlist the only
                // places it is set.
                currencyid = chainDM.getCurrencyid();

                chainTv.setText(chainDM.getName());
                walletTv.setText(StringUtils.getString(R.string.Please_select_wallet_address));
                // Emptying the list leaves walletPicker with nothing to pick until syswalletlist
                // returns. Its listener checks the size for this reason. The list starts empty,
                // so this holds before any wallet has loaded.
                walletList.clear();
                walletPicker.setPicker(walletList);
                // The chain's wallets arrive in syswalletlist, which selects the first one.
                mPresenter.syswalletlist(chainDM.getId());
            }
        }).setTitleText(StringUtils.getString(R.string.chain_network))
                .setDividerColor(ContextCompat.getColor(this, R.color.transparent))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.black))
                .setOutSideCancelable(true)
                .build();
        walletPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                walletClick = options1;


                // Guards the empty list that walletPicker holds after a currency or chain change,
                // since walletTv opens it without a check.
                if (walletList != null && walletList.size() > 0) {
                    WalletDM walletDM = walletList.get(walletClick);
                    walletid = walletDM.getId();
                    walletTv.setText(walletDM.getName() + "(" + walletDM.getAddress() + ")");
                    addressTv.setText(walletDM.getAddress());
                    addressCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(walletDM.getAddress(), ConvertUtils.dp2px(100), Color.BLACK));
                }

            }
        }).setTitleText(StringUtils.getString(R.string.Wallet_address))
                .setDividerColor(ContextCompat.getColor(this, R.color.transparent))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.black))
                .setOutSideCancelable(true)
                .build();

    }

    @OnClick({R.id.walletTv, R.id.submit, R.id.rightTv, R.id.chainTv, R.id.currencyTv, R.id.copyTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.currencyTv:
                // No currency picker opens until the list has loaded.
                if (currencyList == null || currencyList.size() == 0) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                currencyPicker.show();
                break;
            case R.id.walletTv:
                // No emptiness check here; the picker's listener ignores a pick when walletList is
                // empty.
                KeyboardUtils.hideSoftInput(this);
                walletPicker.show();
                break;
            case R.id.chainTv:
                if (chainList == null || chainList.size() == 0) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                chainPicker.show();
                break;
            case R.id.submit:
                // Checked in level order, so the toast names the first unchosen level.
                if (currencyid == 0) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Please_select_a_currency));
                    return;
                }
                if (chainid == 0) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Please_select_chain));
                    return;
                }

                if (walletid == 0) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Please_select_wallet_address));
                    return;
                }
                BigDecimal bigDecimal;

                try {
                    // An empty field or text such as "abc" throws NumberFormatException and falls
                    // to the catch below; "12.5" parses.
                    bigDecimal = new BigDecimal(money.getText().toString());

                    // compareTo returns -1, 0 or 1, so "< 1" rejects zero as well as negatives:
                    // "0" and "-3" both show the amount error.
                    if (bigDecimal.compareTo(BigDecimal.ZERO) < 1) {
                        ToastUtils.showShort(StringUtils.getString(R.string.Abnormal_amount));
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(StringUtils.getString(R.string.Abnormal_amount));
                    return;
                }

                loading();
                // The amount is sent in BigDecimal's toString form, so an input of "1e3" is sent
                // as "1E+3".
                mPresenter.virtualrecharge(bigDecimal.toString(), currencyid, walletid);
                break;
            case R.id.rightTv:
                ActivityUtils.startActivity(VirtualRechargeOrderListAct.class);
                break;
            case R.id.copyTv:
                // Copies whatever addressTv holds, which is empty after a currency or chain change
                // until a wallet is set.
                ClipboardUtils.copyText(addressTv.getText());
                ToastUtils.showShort(StringUtils.getString(R.string.Successfully_copied_to_pasteboard));
                break;

            default:
                break;
        }
    }

    /**
     * Required by the view interface; this screen does nothing with the result.
     */
    @Override
    public void calcUsdtRate(CalcUsdtRate data) {

    }

    @Override
    public void virtualcurrencylist(List<VirtualInfoDM> data) {
        if (data != null && data.size() > 0) {
            currencyList = data;

            currencyPicker.setPicker(currencyList);

            // currencyClick picks the entry shown: 0 on the first load, or the user's last pick if
            // the list is loaded again.
            VirtualInfoDM virtualInfoDM = data.get(currencyClick);
            currencyTv.setText(virtualInfoDM.getName());
            rate = virtualInfoDM.getRate();
            rateTv.setText(virtualInfoDM.getRate() + "");

            if (!TextUtils.isEmpty(virtualInfoDM.getMinCz())) {
                money.setHint(String.format(getString(R.string.Please_enter_the_recharge_amount_min), virtualInfoDM.getMinCz()));
            }
            if (!TextUtils.isEmpty(virtualInfoDM.getGiftMoney())) {
                String str1 = String.format("> %s", virtualInfoDM.getMinCz());
                String str2 = String.format("+ %s", virtualInfoDM.getGiftMoney());
                String tip = String.format("Tip:  Recharge amount %s\nSystem bonus %s", str1, str2);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(tip);
                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.BLUE);
                spannableString.setSpan(span1, tip.indexOf(str1), tip.indexOf(str1) + str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(18, true);
                spannableString.setSpan(span2, tip.indexOf(str1), tip.indexOf(str1) + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                spannableString.setSpan(span3, tip.indexOf(str1), tip.indexOf(str1) + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan span4 = new ForegroundColorSpan(Color.BLUE);
                spannableString.setSpan(span4, tip.indexOf(str2), tip.indexOf(str2) + str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan span5 = new AbsoluteSizeSpan(18, true);
                spannableString.setSpan(span5, tip.indexOf(str2), tip.indexOf(str2) + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan span6 = new StyleSpan(android.graphics.Typeface.BOLD);
                spannableString.setSpan(span6, tip.indexOf(str2), tip.indexOf(str2) + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                realMoneyTv.setText(spannableString);
            }
            // Continues the cascade with the chains of the currency just shown.
            loading();
            mPresenter.getchainlist(virtualInfoDM.getId());
        }
    }

    @Override
    public void getchainlist(List<ChainDM> data) {
        if (data != null && data.size() > 0) {
            chainList = data;
            chainPicker.setPicker(chainList);

            // chainClick is 0 unless a chain was picked since the last currency change.
            ChainDM chainDM = data.get(chainClick);

            chainid = chainDM.getId();
            currencyid = chainDM.getCurrencyid();

            chainTv.setText(chainDM.getName());
            loading();
            // Wallets of this chain come back in syswalletlist.
            mPresenter.syswalletlist(chainDM.getId());
        }
    }

    @Override
    public void syswalletlist(List<WalletDM> data) {
        // On an empty or null list nothing changes. walletid stays 0 after a chain or currency
        // change, which keeps submit blocked.
        if (data != null && data.size() > 0) {
            walletList = data;
            walletPicker.setPicker(walletList);

            // Always the first wallet, so walletid becomes non-zero here without the user opening
            // the wallet picker.
            WalletDM walletDM = data.get(0);
            walletid = walletDM.getId();
            walletTv.setText(walletDM.getName() + "(" + walletDM.getAddress() + ")");
            addressTv.setText(walletDM.getAddress());
            addressCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(walletDM.getAddress(), ConvertUtils.dp2px(100), Color.BLACK));

        }
    }

    @Override
    public void virtualrecharge(VirtualRechargeOrderDM data) {
        // A null order leaves this screen open. Otherwise the order goes under the key "bean", the
        // key VirtualRechargeOrderAct reads in init.
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", data);
            ActivityUtils.startActivity(bundle, VirtualRechargeOrderAct.class);
            exitAct();
        }
    }


}
