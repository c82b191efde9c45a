/*
 * Checks the main screen's mine tab: profile fields, entries hidden by user flags, copying the
 * invitation code, logging out, and the entries that lead to recharge, rates, cash, margin
 * withdrawal and other screens. The mine helper logs in, switches tabs and waits until the profile
 * line, which joins two values with an underscore, has loaded.
 */
package com.dalmenex;

import android.content.*;
import android.view.View;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.ui.*;
import com.dalmenex.utils.PreferenceUtils;
import org.junit.Test;
import java.net.*;
import java.util.Scanner;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;

public class MineTest extends AppTest {
    private MainAct mine(String user, String pwd) throws Exception {
        login(user, pwd);
        MainAct act = start(MainAct.class);
        click(act, R.id.mineTab);
        waitUntil(() -> text(act, R.id.phoneTv).contains("_"));
        return act;
    }

    @Test
    public void firstShow() throws Exception {
        MainAct act = mine("test", "123456");
        assertEquals("test_Tester", text(act, R.id.phoneTv));
        assertEquals("AB12CD", text(act, R.id.invitationCodeTv));
        for (int id : new int[]{R.id.transferTv, R.id.czLy, R.id.czLy2, R.id.kefuLy}) assertEquals(View.VISIBLE, act.findViewById(id).getVisibility());
        // Changing the seeded record before newbie's login makes the server report appdfopen 1,
        // which hides the transfer and recharge entries.
        seed().getJSONObject("users").getJSONObject("newbie").put("appdfopen", 1);
        act = mine("newbie", "654321");
        for (int id : new int[]{R.id.transferTv, R.id.czLy}) assertEquals(View.GONE, act.findViewById(id).getVisibility());
        assertEquals(1, PreferenceUtils.getUserInfo().bank_isAuto);
        toastIs(R.string.For_the_first_time_login_it_is_recommended_to_change_the_password);
    }

    @Test
    public void copyInvitationCode() throws Exception {
        login("test", "123456");
        // Logging out on the server invalidates the stored token, so the tab's user info load
        // fails and entries needing it show the account-exception toast.
        RetrofitFactory.create().loginOut().blockingFirst();
        MainAct act = start(MainAct.class);
        click(act, R.id.mineTab);
        waitToast("Please log in again");
        settle();
        click(act, R.id.invitationLy);
        toastIs(R.string.Account_exception_please_log_in_again);
        click(act, R.id.feilvLy);
        toastIs(R.string.Account_exception_please_log_in_again);
        act = mine("test", "123456");
        click(act, R.id.invitationLy);
        toastIs(R.string.Copy_success);
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void logOut() throws Exception {
        MainAct act = mine("test", "123456");
        String token = PreferenceUtils.getUserInfo().getToken();
        click(act, R.id.loginOut);
        press(BUTTON_POSITIVE);
        waitUntil(() -> ".LoginByPwdAct".equals(nextScreen()));
        assertNull(PreferenceUtils.getUserInfo().getToken());
        // Sends the old token directly to the user info endpoint to prove the server ended the
        // session too, not just the app.
        HttpURLConnection call = (HttpURLConnection) new URL(RetrofitFactory.serverUrl() + "/api/userInfo").openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("token", token);
        assertTrue(new Scanner(call.getInputStream()).nextLine().contains("Please log in again"));
        assertEquals("test", text(start(LoginByPwdAct.class), R.id.user));
        assertNull(next());
    }

    @Test
    public void rechargeRatesAndCash() throws Exception {
        MainAct act = mine("test", "123456");
        Intent[] detail = new Intent[1];
        // For test this entry opens a detail screen carrying a serialized bean; for newbie below
        // it opens the recharge screen instead.
        click(act, R.id.czLy);
        waitUntil(() -> (detail[0] = next()) != null);
        assertNotNull(detail[0].getSerializableExtra("bean"));
        assertFalse(dialog().isShowing());
        click(act, R.id.feilvLy);
        // The rates dialog must list three rows for this user.
        waitUntil(() -> dialog() instanceof android.support.v7.app.AlertDialog && ((android.support.v7.app.AlertDialog) dialog()).getListView().getCount() == 3);
        click(act, R.id.cashLy);
        assertEquals(".ui.CashMoneyAct", nextScreen());
        act = mine("newbie", "654321");
        click(act, R.id.czLy);
        waitUntil(() -> ".ui.RechargeAct_K".equals(nextScreen()));
        assertFalse(dialog().isShowing());
        click(act, R.id.cashLy);
        // Without a bank card, cash withdrawal asks for one and opens the add-card screen with
        // type 2, which that screen shows in its content text.
        toastIs(R.string.Please_add_bank_card_first);
        Intent add = next();
        assertEquals(2, add.getIntExtra("type", 0));
        assertTrue(text(start(AddBankAct.class, add), R.id.contentTv).contains("type: 2"));
    }

    @Test
    public void marginWithdrawal() throws Exception {
        MainAct home = mine("test", "123456");
        click(home, R.id.rechargeLy);
        MarginOutAct act = start(MarginOutAct.class, next());
        // Margin is 500.00 and balance 1000.00: 0.5 is rejected locally, 600 exceeds the margin
        // and is refused by the server, and 100 succeeds, leaving 400.00.
        waitUntil(() -> text(act, R.id.marginMoneyTv).equals("500.00"));
        assertEquals("1000.00", text(act, R.id.allMoney));
        click(act, R.id.submit);
        toastIs(R.string.Amount_cannot_be_empty);
        type(act, R.id.money, "0.5");
        click(act, R.id.submit);
        toastIs(R.string.Abnormal_amount);
        type(act, R.id.money, "600");
        click(act, R.id.submit);
        waitToast("Insufficient margin");
        assertFalse(dialog().isShowing());
        type(act, R.id.money, "100");
        click(act, R.id.submit);
        waitUntil(act::isFinishing);
        toastIs(R.string.Operation_succeeded);
        assertEquals("400.00", RetrofitFactory.create().userInfo("").blockingFirst().data.getBzjmoney_app());
    }

    @Test
    public void otherEntriesOpenTheirScreens() throws Exception {
        MainAct act = mine("test", "123456");
        int[] entries = {R.id.czLy2, R.id.bankLy, R.id.teamLy, R.id.settingLy, R.id.transferTv, R.id.kefuLy};
        // The entry at index i must open the screen at the same index; the last one is a chat
        // screen from an outside library.
        String[] screens = {".ui.VirtualRechargeAct_YD", ".ui.BankListAct", ".ui.TeamListAct_K", ".ui.SettingAct", ".ui.TransferAct", "com.livechatinc.inappchat.ChatWindowActivity"};
        for (int i = 0; i < entries.length; i++) {
            click(act, entries[i]);
            assertEquals(screens[i], nextScreen());
        }
        assertEquals("Settings", text(start(com.dalmenex.ui.SettingAct.class), R.id.titleTv));
    }
}
