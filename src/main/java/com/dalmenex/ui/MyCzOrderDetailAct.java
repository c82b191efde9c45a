/*
 * Detail screen for a purchase order that arrives as a serialized bean under the key "bean". It
 * shows the payee's bank name, branch, card number, holder and amount, with buttons that copy
 * three of them. Images picked from the album appear at once and are uploaded through the
 * presenter, while the adapter tracks which ones finished. Submit waits for the uploads, asks for
 * confirmation, then sends the order with the uploaded image list and the chosen bank id; on
 * success it posts a MyCzOrderEvent and closes. The bank list is fetched through the presenter and
 * feeds a picker for that bank id.
 */
package com.dalmenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.dalmenex.R;
import com.dalmenex.adapter.SelectImgAda;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.UpFileView;
import com.dalmenex.base.view.MyCzOrderDetailView;
import com.dalmenex.bean.DfBankBean;
import com.dalmenex.bean.MyCzOrderBean;
import com.dalmenex.event.MyCzOrderEvent;
import com.dalmenex.presenter.MyCzOrderDetailPresenter;
import com.dalmenex.utils.ClipboardUtils;
import com.dalmenex.utils.DialogUtils;
import com.dalmenex.utils.ImageLoadUtil;
import com.dalmenex.utils.KeyboardUtils;
import com.dalmenex.utils.RecyclerViewUtils;
import com.dalmenex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCzOrderDetailAct extends BaseMvpAct<MyCzOrderDetailPresenter> implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, MyCzOrderDetailView {

    @BindView(R.id.imgRv)
    RecyclerView imgRv;
    @BindView(R.id.banknameTv)
    TextView banknameTv;
    @BindView(R.id.banksiteTv)
    TextView banksiteTv;
    @BindView(R.id.bankcardTv)
    TextView bankcardTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.dfbankTv)
    TextView dfbankTv;
    @BindView(R.id.noticeTv)
    MarqueeView noticeTv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.dfbankLy)
    View dfbankLy;
    @BindView(R.id.dfbankLy2)
    View dfbankLy2;
    private SelectImgAda selectImgAda;
    private MyCzOrderBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.myczorder_detail_act;
    }

    @Override
    protected MyCzOrderDetailPresenter createPresenter() {
        mPresenter = new MyCzOrderDetailPresenter();
        return mPresenter;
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
    protected void init(Bundle savedInstanceState) {
        titleTv.setText(StringUtils.getString(R.string.Purchase_Order));
        // Without extras, or without a bean, the screen closes at once, before any field is read.
        Bundle bundle = getIntent().getExtras();
        if (bundle==null){
            exitAct();
            return;
        }
        noticeTv.setContent(StringUtils.getString(R.string.Please_check_dforder));
        bean = (MyCzOrderBean) bundle.getSerializable("bean");
        if (bean==null){
            exitAct();
            return;
        }

        banknameTv.setText(bean.getDfbanktypename());
        banksiteTv.setText(bean.getDfbankaddress());
        bankcardTv.setText(bean.getDfbankcardno());
        nameTv.setText(bean.getDfbankprople());
        // The amount is shown with the currency symbol in front, so copy3 copies the symbol too.
        moneyTv.setText(StringUtils.getString(R.string.currency_symbol)+bean.getDfmoney());

        initAdapter();
        // The two literals differ, so this test is false. Both bank rows stay hidden, and submit
        // does not ask for a bank.
        if ("hf4".equals("hf")){
            dfbankLy.setVisibility(View.VISIBLE);
            dfbankLy2.setVisibility(View.VISIBLE);
        }else {
            dfbankLy.setVisibility(View.GONE);
            dfbankLy2.setVisibility(View.GONE);
        }
        // bankPicker is created only when dfbankList delivers the bank list.
        mPresenter.dfbanklist();
    }

    /**
     * The adapter starts empty. Item clicks and child clicks are wired separately: a child click
     * removes one image, and an item click on the last cell opens the album.
     */
    private void initAdapter() {
        selectImgAda = new SelectImgAda(null);
        RecyclerViewUtils.initGridImgListNoEmptyNested(imgRv, selectImgAda, 4, 2);
        selectImgAda.bindToRecyclerView(imgRv);
        selectImgAda.setOnItemClickListener(this);
        selectImgAda.setOnItemChildClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> lists = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                // The compressed file's path is used when compression ran; otherwise the original
                // path is used.
                if (localMedia.isCompressed()) {
                    lists.add(localMedia.getCompressPath());
                } else {
                    lists.add(localMedia.getPath());
                }
            }
            // An empty selection stops here, before the adapter or the presenter is touched.
            if (lists.size() == 0) return;
            // Local images go into the adapter before the upload, so they show at once. Each
            // upload then either records its server path or removes the image by its local path.
            selectImgAda.addImgData(lists);
            // The catch covers only exceptions thrown while starting the upload; a failed file is
            // reported through upError instead.
            try {
                mPresenter.upLoadImg(lists, this, new UpFileView() {
                    @Override
                    public void upSuccess(String paths) {
                        selectImgAda.addLoadImg(paths);
                    }

                    @Override
                    public void upError(String path) {
                        selectImgAda.removeImgByUpError(path);
                    }
                });
            } catch (Exception e) {
                ToastUtils.showShort(StringUtils.getString(R.string.Upload_failed_please_upload_again));
            }
        }

    }

    @OnClick({R.id.submit, R.id.copy1, R.id.copy2, R.id.copy3,R.id.dfbankLy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if ("hf4".equals("hf") && pickerId ==0){
                    ToastUtils.showShort(StringUtils.getString(R.string.Please_select_a_payment_bank));
                    return;
                }
                // Submit is refused while the adapter still reports uploads in progress.
                if (!selectImgAda.isAllUpLoad()){
                    ToastUtils.showShort(StringUtils.getString(R.string.Please_wait_for_the_image_upload_to_complete));
                    return;
                }
                DialogUtils.defaultDialog(StringUtils.getString(R.string.reconfirm), StringUtils.getString(R.string.Please_check_the_information_carefully_Are_you_sure), this, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirmClick() {
                        // The loading indicator appears only once the user confirms.
                        MyCzOrderDetailAct.this.loading();
                        // pickerId is still 0 when no bank was picked, and the last argument is
                        // always an empty string.
                        mPresenter.submitCzOrder(bean.getDaifu_order_id(),bean.getDfptorderno(),bean.getOrderResultType(),selectImgAda.getLoadImgDataString(),pickerId,"");

                    }
                });

                break;
            case R.id.copy1:
                ClipboardUtils.copyText(bankcardTv.getText());
                ToastUtils.showShort(StringUtils.getString(R.string.Copy_card_number_successfully));
                break;
            case R.id.copy2:
                ClipboardUtils.copyText(nameTv.getText());
                ToastUtils.showShort(StringUtils.getString(R.string.Copy_name_successfully));
                break;
            case R.id.copy3:
                ClipboardUtils.copyText(moneyTv.getText());
                ToastUtils.showShort(StringUtils.getString(R.string.Amount_copied_successfully));
                break;
            case R.id.dfbankLy:
                KeyboardUtils.hideSoftInput(this);
                bankPicker.show();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectImgAda.removeImg(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the last cell opens the album; taps on other cells do nothing here.
        if (position == selectImgAda.getData().size() - 1) {
            ImageLoadUtil.startAlbum(this, 9);

        }
    }

    @Override
    public void submitCzOrderSuccess() {
        loadError();
        ToastUtils.showShort(StringUtils.getString(R.string.Submitted_successfully));
        // Event code 110 is posted before exitAct, so subscribers hear about the submission while
        // this screen closes.
        EventBus.getDefault().post(new MyCzOrderEvent(110));
        exitAct();
    }

    /**
     * onOptionsSelect indexes this list by the picker's first option, so it must be the same list
     * the picker shows.
     */
    private List<DfBankBean> pickerItem = new ArrayList<>();
    @Override
    public void dfbankList(List<DfBankBean> list) {
        // Each delivery replaces the list and builds a fresh picker, so the picker and pickerItem
        // stay in step.
        pickerItem = list;
        initCustomOptionPicker();
        bankPicker.setPicker(pickerItem);
    }

    /**
     * Stays 0, the int default, until a bank is chosen in the picker.
     */
    private int pickerId;
    private OptionsPickerView<DfBankBean> bankPicker;//条件选择器
    private void initCustomOptionPicker() {//条件选择器初始化

        // Choosing a bank stores its id in pickerId and shows its picker text in dfbankTv,
        // switching that text to the normal text color. Tapping outside closes the picker without
        // a choice.
        bankPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                DfBankBean dfBankBean = pickerItem.get(options1);
                pickerId = dfBankBean.getId();

                dfbankTv.setTextColor(ContextCompat.getColor(MyCzOrderDetailAct.this,R.color.textcolor1));
                dfbankTv.setText(dfBankBean.getPickerViewText());
            }
        })
                .setTitleText(StringUtils.getString(R.string.Select_Bank))
                .setDividerColor(ContextCompat.getColor(this,R.color.transparent))
                .setTextColorCenter(ContextCompat.getColor(this,R.color.black))
                .setOutSideCancelable(true)
                .build();


    }
    @Override
    public void disableDFbanklist(List<DfBankBean> list) {

    }
}
