/*
 * Checks the virtual-currency recharge screen and the order screen it leads to. The recharge
 * screen loads three levels in order, currency, then chain, then wallet address, and picking at
 * one level clears and reloads the levels below; open waits until the address has loaded. The
 * order tests create an order straight through the api and hand it to the order screen as the bean
 * extra.
 */
package com.dalmenex;

import android.content.*;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.*;
import com.alibaba.fastjson.JSONObject;
import com.dalmenex.bean.VirtualRechargeOrderDM;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.ui.*;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VirtualTest extends AppTest {
    private VirtualRechargeAct_YD open() throws Exception {
        login("test", "123456");
        VirtualRechargeAct_YD act = start(VirtualRechargeAct_YD.class);
        waitUntil(() -> !text(act, R.id.addressTv).isEmpty());
        return act;
    }

    /**
     * Clicks a picker field, then the given row of the framework dialog it opens.
     */
    private static void pick(VirtualRechargeAct_YD act, int picker, int row) {
        click(act, picker);
        shadowOf(((android.app.AlertDialog) dialog()).getListView()).performItemClick(row);
    }

    private static VirtualRechargeOrderDM order() {
        // Creates a fresh order on the server whose amount reads back as 200.
        return RetrofitFactory.create().virtualrecharge("200", 1, 1).blockingFirst().data;
    }

    @Test
    public void openingLoadsCurrencyChainAndWallet() throws Exception {
        VirtualRechargeAct_YD act = open();
        assertEquals("USDT", text(act, R.id.currencyTv));
        assertEquals("7.2", text(act, R.id.rateTv));
        assertTrue(((TextView) act.findViewById(R.id.money)).getHint().toString().contains("100"));
        // The hint mentions 100, and the computed amount text ends with + 5.
        assertTrue(text(act, R.id.realMoneyTv).endsWith("+ 5"));
        assertEquals("TRC20", text(act, R.id.chainTv));
        // The wallet label reads name(address) for the wallet selected first.
        assertEquals("Main(" + text(act, R.id.addressTv) + ")", text(act, R.id.walletTv));
        assertNotNull(((ImageView) act.findViewById(R.id.addressCode)).getDrawable());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void pickersReloadTheLevelsBelow() throws Exception {
        VirtualRechargeAct_YD act = open();
        String first = text(act, R.id.addressTv);
        pick(act, R.id.walletTv, 1);
        assertTrue(text(act, R.id.walletTv).startsWith("Backup("));
        pick(act, R.id.chainTv, 1);
        // Changing the chain clears the address until the new wallets load, and submitting
        // meanwhile is refused.
        assertEquals("", text(act, R.id.addressTv));
        click(act, R.id.submit);
        toastIs(R.string.Please_select_wallet_address);
        waitUntil(() -> !text(act, R.id.addressTv).isEmpty());
        assertNotEquals(first, text(act, R.id.addressTv));
        pick(act, R.id.currencyTv, 1);
        click(act, R.id.submit);
        // Changing the currency clears chain and wallet; the second currency then loads BTC with a
        // bc1 address and rate 2.5.
        toastIs(R.string.Please_select_chain);
        waitUntil(() -> text(act, R.id.chainTv).equals("BTC") && text(act, R.id.walletTv).startsWith("Main(bc1"));
        assertEquals("2.5", text(act, R.id.rateTv));
    }

    @Test
    public void chainsWithoutWallets() throws Exception {
        // Keeps only wallets on chain id 2, so the first chain shown, TRC20, has no address and
        // neither does BTC under the second currency.
        seed().getJSONArray("syswallets").removeIf(wallet -> ((JSONObject) wallet).getIntValue("chainid") != 2);
        login("test", "123456");
        VirtualRechargeAct_YD act = start(VirtualRechargeAct_YD.class);
        waitUntil(() -> text(act, R.id.chainTv).equals("TRC20"));
        // Lets pending work end before the picker is used.
        settle();
        pick(act, R.id.chainTv, 1);
        waitUntil(() -> text(act, R.id.addressTv).equals("0xAddr3"));
        pick(act, R.id.currencyTv, 1);
        assertEquals("", text(act, R.id.addressTv));
        waitUntil(() -> text(act, R.id.chainTv).equals("BTC"));
        settle();
        click(act, R.id.submit);
        toastIs(R.string.Please_select_wallet_address);
    }

    @Test
    public void submitChecksTheFormThenOpensTheOrder() throws Exception {
        // Without login nothing loads, so submitting stops at the first check, the currency.
        VirtualRechargeAct_YD none = start(VirtualRechargeAct_YD.class);
        waitToast("Please log in again");
        click(none, R.id.submit);
        toastIs(R.string.Please_select_a_currency);
        VirtualRechargeAct_YD act = open();
        // Empty, non-numeric, zero and negative amounts are all rejected locally with the same
        // toast.
        for (String amount : new String[]{"", "abc", "0", "-1"}) {
            type(act, R.id.money, amount);
            click(act, R.id.submit);
            toastIs(R.string.Abnormal_amount);
        }
        type(act, R.id.money, "50");
        click(act, R.id.submit);
        // 50 passes the local checks but the server refuses it as below the minimum; 200 opens the
        // order screen with that amount.
        waitToast("The recharge amount is below the minimum");
        type(act, R.id.money, "200");
        click(act, R.id.submit);
        waitUntil(act::isFinishing);
        assertEquals("200", ((VirtualRechargeOrderDM) next().getSerializableExtra("bean")).getMoney());
    }

    @Test
    public void copyAndRecord() throws Exception {
        VirtualRechargeAct_YD act = open();
        click(act, R.id.copyTv);
        toastIs(R.string.Successfully_copied_to_pasteboard);
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(act, R.id.addressTv), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(act, R.id.rightTv);
        assertEquals(".ui.VirtualRechargeOrderListAct", nextScreen());
    }

    @Test
    public void orderShowsItsFieldsAndState() {
        login("test", "123456");
        VirtualRechargeOrderDM order = order();
        VirtualRechargeOrderAct act = start(VirtualRechargeOrderAct.class, new Intent().putExtra("bean", order));
        assertEquals(order.getCode(), text(act, R.id.codeTv));
        // The real amount 1445.0 equals 200 × 7.2 + 5, matching the rate and the + 5 shown on the
        // recharge screen.
        assertEquals("1445.0", text(act, R.id.realmoneyTv));
        assertEquals(string(R.string.Not_received), text(act, R.id.stateTv));
        assertEquals(act.getColor(R.color.red), ((TextView) act.findViewById(R.id.stateTv)).getCurrentTextColor());
        assertNotNull(((ImageView) act.findViewById(R.id.addressCode)).getDrawable());
        Spanned tip = (Spanned) ((TextView) act.findViewById(R.id.tipTv)).getText();
        // The tip text colours the amount blue; the first foreground span must cover exactly 200.
        ForegroundColorSpan blue = tip.getSpans(0, tip.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.BLUE, blue.getForegroundColor());
        assertEquals("200", tip.subSequence(tip.getSpanStart(blue), tip.getSpanEnd(blue)).toString());
        // State 1 shows as audited and disables hash entry, submit and cancel.
        order.state = 1;
        act = start(VirtualRechargeOrderAct.class, new Intent().putExtra("bean", order));
        assertEquals(string(R.string.Audited), text(act, R.id.stateTv));
        assertFalse(act.findViewById(R.id.submit).isEnabled() || act.findViewById(R.id.hashEt).isEnabled() || act.findViewById(R.id.cancel).isEnabled());
    }

    @Test
    public void submitHashOrCancel() throws Exception {
        login("test", "123456");
        VirtualRechargeOrderDM order = order();
        VirtualRechargeOrderAct act = start(VirtualRechargeOrderAct.class, new Intent().putExtra("bean", order));
        click(act, R.id.submit);
        toastIs(R.string.Please_enter_virtual_currency_transaction_order_number);
        type(act, R.id.hashEt, "0xabc");
        click(act, R.id.submit);
        waitUntil(() -> text(act, R.id.stateTv).equals(string(R.string.To_be_reviewed)));
        assertFalse(act.findViewById(R.id.submit).isEnabled());
        // Once a hash is submitted, the server refuses to cancel the order.
        assertEquals("Order cannot be processed", RetrofitFactory.create().canceluservirtualczbzj(order.getId()).blockingFirst().msg);
        // A second new order is cancelled from the screen and ends as failed, with hash entry
        // locked.
        VirtualRechargeOrderAct other = start(VirtualRechargeOrderAct.class, new Intent().putExtra("bean", order()));
        click(other, R.id.cancel);
        waitUntil(() -> text(other, R.id.stateTv).equals(string(R.string.Failed)));
        assertFalse(other.findViewById(R.id.hashEt).isEnabled());
    }
}
