/*
 * Drives the main screen's home tab and the message list against the backend, checking the figures
 * shown after login, the reactions to clicks and posted bus events, and the screens each entry
 * starts. Most tests log in, open the screen through home, then change server state directly
 * through the api client and check that the screen picks up the change after a tab switch, an
 * event or a refresh. The two seeded users differ: test has unread messages and auto banking off,
 * while newbie has the opposite switches and no messages.
 */
package com.dalmenex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;
import com.alibaba.fastjson.JSONObject;
import com.dalmenex.bean.MsgBean;
import com.dalmenex.event.CommEvent;
import com.dalmenex.http.*;
import com.dalmenex.ui.*;
import com.youth.banner.Banner;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import java.util.List;
import okhttp3.*;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    /**
     * Client built by the same factory the app uses; tests call it with blockingFirst to change or
     * read server state behind the screen's back.
     */
    private final Api api = RetrofitFactory.create();

    /**
     * Waits for both loads the home tab shows, the unread count (notice text ending in a digit)
     * and the balance, so assertions never see a half-filled screen.
     */
    private MainAct home(String user, String pwd) throws Exception {
        login(user, pwd);
        MainAct act = start(MainAct.class);
        waitUntil(() -> text(act, R.id.notice).matches(".*\\d") && !text(act, R.id.balanceTv).isEmpty());
        return act;
    }

    /**
     * Reads the current user record and turns it into a generic JSON object, so fields can be
     * looked up by their wire names such as open_state or bank_isAuto.
     */
    private JSONObject user() {
        return JSONObject.parseObject(JSONObject.toJSONString(api.userInfo("").blockingFirst().data));
    }

    @Test
    public void firstShowAndTabSwitch() throws Exception {
        MainAct act = home("test", "123456");
        assertEquals("10.00", text(act, R.id.bondTv));
        assertEquals("20.00", text(act, R.id.marginTv));
        assertEquals(string(R.string.Start_receiving_orders), text(act, R.id.workTv));
        assertFalse(((CompoundButton) act.findViewById(R.id.bankSw)).isChecked());
        assertEquals("2", text(act, R.id.isCzFinishTv));
        assertEquals(string(R.string.Unread_messages) + "9", text(act, R.id.notice));
        assertNull(toast());
        // Balance starts at 1000.00 for this user; adding 100 on the server shows only after
        // leaving and re-entering the home tab, giving 1100.00.
        api.toBalance("100").blockingFirst();
        click(act, R.id.mineTab);
        click(act, R.id.homeTab);
        waitUntil(() -> text(act, R.id.balanceTv).equals("1100.00"));

        MainAct newbie = home("newbie", "654321");
        assertEquals(string(R.string.Stop_receiving_orders), text(newbie, R.id.workTv));
        assertTrue(((CompoundButton) newbie.findViewById(R.id.bankSw)).isChecked());
        assertEquals(View.GONE, newbie.findViewById(R.id.isCzFinishTv).getVisibility());
        assertEquals(string(R.string.For_the_first_time_login_it_is_recommended_to_change_the_password), toast());
    }

    @Test
    public void startAndStopReceivingOrders() throws Exception {
        MainAct act = home("test", "123456");
        click(act, R.id.workTv);
        assertEquals(string(R.string.Switch_Order_tip), message());
        press(BUTTON_POSITIVE);
        waitUntil(() -> text(act, R.id.workTv).equals(string(R.string.Stop_receiving_orders)));
        assertFalse(dialog().isShowing());
        // Checks the server too: open_state is 1 after starting, so the next click asks to stop
        // instead.
        assertEquals(1, user().getIntValue("open_state"));
        click(act, R.id.workTv);
        assertEquals(string(R.string.Stop_receiving_orders_ask), message());
    }

    @Test
    public void bankSwitchAndRefresh() throws Exception {
        MainAct act = home("test", "123456");
        click(act, R.id.bankSw);
        // The switch change is read back from the server before refreshing, and the switch must
        // still be on after the refresh reloads user info.
        waitUntil(() -> user().getIntValue("bank_isAuto") == 1);
        click(act, R.id.refreshMoneyBt);
        waitUntil(() -> string(R.string.Information_refreshed_successfully).equals(toast()));
        assertTrue(((CompoundButton) act.findViewById(R.id.bankSw)).isChecked());
    }

    @Test
    public void buttonWithoutUserInfoAsksToWaitAndReloads() throws Exception {
        // No login here, so the user info load fails with the server's message.
        MainAct act = start(MainAct.class);
        waitUntil(() -> "Please log in again".equals(toast()));
        settle();
        act.findViewById(R.id.myOrderBt).performClick();
        // With no user info loaded the button refuses, and the click triggers another load, seen
        // as a second log-in toast; no screen may be started.
        assertEquals(string(R.string.Please_try_again_later), toast());
        waitUntil(() -> "Please log in again".equals(toast()));
        assertNull(next());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        MainAct act = home("test", "123456");
        waitUntil(() -> ((Banner) act.findViewById(R.id.banner)).getChildAt(0) != null);
        ((Banner) act.findViewById(R.id.banner)).getChildAt(0).performClick();
        assertNotNull(next().getStringExtra("string"));
        click(act, R.id.notice);
        assertEquals(".ui.MsgAct", nextScreen());
        click(act, R.id.myOrderBt);
        assertEquals(".ui.MyUtrAct", nextScreen());
        click(act, R.id.isCzFinishTv);
        assertEquals(1, next().getIntExtra("type", 0));
        click(act, R.id.isFinishTv);
        waitUntil(() -> dialog() instanceof android.support.v7.app.AlertDialog && ((android.support.v7.app.AlertDialog) dialog()).getListView() != null);
        // Row 1 of the wallet picker must carry walletId 2 in the started intent.
        shadowOf(((android.support.v7.app.AlertDialog) dialog()).getListView()).performItemClick(1);
        assertEquals(2, next().getIntExtra("walletId", 0));
    }

    @Test
    public void activityPopupAndReloadEvents() throws Exception {
        MainAct act = home("test", "123456");
        // A popup dialog appears once the home data loads, and its message is checked.
        waitUntil(() -> dialog() != null && dialog().findViewById(android.R.id.message) != null);
        assertEquals("Details.", message());
        api.toBalance("50").blockingFirst();
        api.setMsgRead(4).blockingFirst();
        String path = api.upload("v.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1})).blockingFirst().data;
        api.submitCzOrder(1, "DF0001", 1, path, 0, "").blockingFirst();
        // The server now holds balance 1050.00 and 8 unread messages, and the charge count drops
        // from 2 to 1; the three posted events must make the screen reload all three figures
        // without user action.
        EventBus.getDefault().post(new CommEvent(111));
        EventBus.getDefault().post(new CommEvent(114));
        EventBus.getDefault().post(new CommEvent(116));
        waitUntil(() -> text(act, R.id.balanceTv).equals("1050.00") && text(act, R.id.isCzFinishTv).equals("1")
                && text(act, R.id.notice).endsWith("8"));
    }

    @Test
    public void messages() throws Exception {
        login("test", "123456");
        MsgAct act = start(MsgAct.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        List<MsgBean> data = ((com.dalmenex.adapter.MsgAda) list.getAdapter()).getData();
        // The first page holds 10 messages; loading more brings the total to 12.
        waitUntil(() -> data.size() == 10);
        act.onLoadMore(null);
        waitUntil(() -> ((com.dalmenex.adapter.MsgAda) list.getAdapter()).getData().size() == 12);
        act.onItemClick(null, null, 0);
        // Opening item 3 marks it read locally at once and on the server, which drops the unread
        // count from 9 to 8 and then reloads the list; the reloaded list must hold no id twice.
        act.onItemClick(null, null, 3);
        assertEquals(1, data.get(3).getState());
        waitUntil(() -> api.msgNotReadCount().blockingFirst().data.equals("8"));
        waitUntil(() -> ((com.dalmenex.adapter.MsgAda) list.getAdapter()).getData().size() != 12);
        List<MsgBean> reloaded = ((com.dalmenex.adapter.MsgAda) list.getAdapter()).getData();
        assertEquals(reloaded.size(), reloaded.stream().map(MsgBean::getId).distinct().count());
        api.setMsgRead(5).blockingFirst();
        act.onRefresh(null);
        EventBus.getDefault().post(new CommEvent(116));
        // After a server-side read, a refresh and the event, item 4 must come back read.
        waitUntil(() -> ((com.dalmenex.adapter.MsgAda) list.getAdapter()).getData().get(4).getState() == 1);

        login("newbie", "654321");
        RecyclerView empty = start(MsgAct.class).findViewById(R.id.recyclerView);
        settle();
        // For a user with no messages the adapter still reports one item while its data list is
        // empty.
        assertEquals(1, empty.getAdapter().getItemCount());
        assertTrue(((com.dalmenex.adapter.MsgAda) empty.getAdapter()).getData().isEmpty());
    }
}
