/*
 * Retrofit endpoints that return RxJava Observables of BaseBean. Presenters subscribe to them
 * through BasePresenter.request or answerOnMain, and BaseObserver reads code, msg and data.
 * Form-encoded calls send each @Field value under its given name. Calls without @FormUrlEncoded
 * send no form body, and upload sends its RequestBody as the raw body.
 */
package com.dalmenex.http;

import com.dalmenex.base.BaseBean;
import com.dalmenex.base.view.RechargeBean_K;
import com.dalmenex.bean.ActivityBean;
import com.dalmenex.bean.ChainDM;
import com.dalmenex.bean.DfBankBean;
import com.dalmenex.bean.MsgBean;
import com.dalmenex.bean.MyCzOrderBean;
import com.dalmenex.bean.MyFvBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.bean.UserMsgBean;
import com.dalmenex.bean.VirtualInfoDM;
import com.dalmenex.bean.VirtualRechargeOrderDM;
import com.dalmenex.bean.WalletBean;
import com.dalmenex.bean.WalletDM;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

// The backend's calls. Every answer is {"code", "msg", "data"}; the token of the stored login goes along as the
// "token" header.
public interface Api {
    /**
     * Sends gcode along with user and pwd; LoginPresenter keeps the returned data string as the
     * token.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseBean<String>> login(@Field("user") String user, @Field("pwd") String pwd, @Field("gcode") String gCode);

    @FormUrlEncoded
    @POST("api/sendSms")
    Observable<BaseBean<String>> sendSms(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseBean<String>> register(@Field("pid") String pid, @Field("user") String user, @Field("pwd") String pwd,
                                          @Field("recommend") String recommend, @Field("phone") String phone, @Field("zjpwd") String zjpwd);

    /**
     * Logs in with an SMS code; logintype, appname, deviceid and apptype go as further form
     * fields.
     */
    @FormUrlEncoded
    @POST("api/loginBySms")
    Observable<BaseBean<String>> loginBySms(@Field("user") String user, @Field("pwd") String pwd, @Field("code") String code, @Field("logintype") int loginType,
                                            @Field("appname") String appName, @Field("deviceid") String myId, @Field("apptype") int appType);

    /**
     * Sends user, pwd and apptype; the data string is whatever the backend returns for the code.
     */
    @FormUrlEncoded
    @POST("api/getLoginCode")
    Observable<BaseBean<String>> getLoginCode(@Field("user") String user, @Field("pwd") String pwd, @Field("apptype") int appType);

    /**
     * userid selects the account; the data is one UserDataBean.
     */
    @FormUrlEncoded
    @POST("api/userInfo")
    Observable<BaseBean<UserDataBean>> userInfo(@Field("userid") String userId);

    /**
     * Calls with no form fields; the token header alone identifies the account.
     */
    @POST("api/loginOut")
    Observable<BaseBean<String>> loginOut();

    @POST("api/userMsg")
    Observable<BaseBean<List<UserMsgBean>>> userMsg();

    @POST("api/myCzOrderCount")
    Observable<BaseBean<String>> myCzOrderCount();

    @POST("api/msgNotReadCount")
    Observable<BaseBean<String>> msgNotReadCount();

    @POST("api/activityNow")
    Observable<BaseBean<ActivityBean>> activityNow();

    @POST("api/setBankAuto")
    Observable<BaseBean<String>> setBankAuto();

    @POST("api/walletList")
    Observable<BaseBean<List<WalletBean>>> walletList();

    /**
     * Unlike most calls here, the data is an Integer rather than text.
     */
    @POST("api/startWork")
    Observable<BaseBean<Integer>> startWork();

    /**
     * page chooses which page of messages comes back; the rows are what MsgAda shows.
     */
    @FormUrlEncoded
    @POST("api/msgList")
    Observable<BaseBean<List<MsgBean>>> msgList(@Field("page") int page);

    /**
     * id is the id field of a MsgBean.
     */
    @FormUrlEncoded
    @POST("api/setMsgRead")
    Observable<BaseBean<String>> setMsgRead(@Field("id") int id);

    @POST("api/selectMyCzCount")
    Observable<BaseBean<Integer>> selectMyCzCount();

    /**
     * Rows come back as RechargeBean_K, a class declared in the base.view package.
     */
    @POST("api/selectMyCzOrder")
    Observable<BaseBean<List<RechargeBean_K>>> selectMyCzOrder();

    @POST("api/myFvList")
    Observable<BaseBean<List<MyFvBean>>> myFvList();

    /**
     * money goes as text, not a number.
     */
    @FormUrlEncoded
    @POST("api/toBalance")
    Observable<BaseBean<String>> toBalance(@Field("money") String money);

    /**
     * Takes three int form fields: type, dftype and walletid.
     */
    @FormUrlEncoded
    @POST("api/myCzOrderList")
    Observable<BaseBean<List<MyCzOrderBean>>> myCzOrderList(@Field("type") int type, @Field("dftype") int dftype, @Field("walletid") int walletId);

    @POST("api/dfbanklist")
    Observable<BaseBean<List<DfBankBean>>> dfbanklist();

    /**
     * The body is sent exactly as the caller built it, media type included; name travels in the
     * query string, not in the body.
     */
    @POST("api/upload")
    Observable<BaseBean<String>> upload(@Query("name") String name, @Body RequestBody file);

    /**
     * Sends one order's result: the order id, dfptorderno, orderResultType, imgs as one text
     * field, the bank id as dfbankid, and a remark.
     */
    @FormUrlEncoded
    @POST("api/submitCzOrder")
    Observable<BaseBean<String>> submitCzOrder(@Field("daifu_order_id") int orderId, @Field("dfptorderno") String orderNo, @Field("orderResultType") int resultType,
                                               @Field("imgs") String imgs, @Field("dfbankid") int bankId, @Field("remark") String remark);

    @POST("api/virtualcurrencylist")
    Observable<BaseBean<List<VirtualInfoDM>>> virtualcurrencylist();

    /**
     * currencyid chooses the currency; the answer is its ChainDM entries.
     */
    @FormUrlEncoded
    @POST("api/getchainlist")
    Observable<BaseBean<List<ChainDM>>> getchainlist(@Field("currencyid") int currencyId);

    /**
     * chainid chooses the chain; the answer is its WalletDM entries.
     */
    @FormUrlEncoded
    @POST("api/syswalletlist")
    Observable<BaseBean<List<WalletDM>>> syswalletlist(@Field("chainid") int chainId);

    /**
     * Sends money as text with a currency id and a wallet id; the answer is the created
     * VirtualRechargeOrderDM.
     */
    @FormUrlEncoded
    @POST("api/virtualrecharge")
    Observable<BaseBean<VirtualRechargeOrderDM>> virtualrecharge(@Field("money") String money, @Field("currencyid") int currencyId, @Field("walletid") int walletId);

    /**
     * Takes an order id together with a hash string.
     */
    @FormUrlEncoded
    @POST("api/handleuservirtualczbzj")
    Observable<BaseBean<String>> handleuservirtualczbzj(@Field("id") int id, @Field("hash") String hash);

    /**
     * Takes only the order id.
     */
    @FormUrlEncoded
    @POST("api/canceluservirtualczbzj")
    Observable<BaseBean<String>> canceluservirtualczbzj(@Field("id") int id);
}
