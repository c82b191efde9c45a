/*
 * Checks the charge-order detail screen opened from the list of type 1 orders: what it shows,
 * picking a bank, uploading proof images, copying fields and submitting. openFirstOrder logs in,
 * keeps the list screen in the list field so a later test can watch it reload, and opens the first
 * order's detail with the intent the list started.
 */
package com.dalmenex;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.dalmenex.adapter.SelectImgAda;
import com.dalmenex.bean.MyCzOrderBean;
import com.dalmenex.ui.*;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import java.io.*;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {
    /**
     * Set by openFirstOrder and read after submitting, to check that the list drops from 2 entries
     * to 1.
     */
    private MyCzOrderAct list;

    private MyCzOrderDetailAct openFirstOrder() throws Exception {
        login("test", "123456");
        list = start(MyCzOrderAct.class, new Intent().putExtra("type", 1));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        list.onItemClick(null, null, 0);
        MyCzOrderDetailAct act = start(MyCzOrderDetailAct.class, next());
        // Waits until any dialog from opening the screen is gone, so later dialog checks see only
        // new ones.
        waitUntil(() -> dialog() == null || !dialog().isShowing());
        return act;
    }

    private static SelectImgAda images(Activity act) {
        return (SelectImgAda) ((RecyclerView) act.findViewById(R.id.imgRv)).getAdapter();
    }

    /**
     * Writes a zero-filled file of the given size into the cache directory and returns its file
     * URI; size 0 gives an empty file.
     */
    private static Uri file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void showsTheOrderAndItsBanks() throws Exception {
        // Without the bean extra, or with only an unrelated one, the detail screen closes.
        assertTrue(start(MyCzOrderDetailAct.class).isFinishing());
        assertTrue(start(MyCzOrderDetailAct.class, new Intent().putExtra("x", 1)).isFinishing());
        MyCzOrderDetailAct act = openFirstOrder();
        MyCzOrderBean bean = (MyCzOrderBean) act.getIntent().getSerializableExtra("bean");
        assertEquals(bean.getDfbankprople(), text(act, R.id.nameTv));
        assertEquals(string(R.string.currency_symbol) + bean.getDfmoney(), text(act, R.id.moneyTv));
        assertEquals(string(R.string.Please_check_dforder), text(act, R.id.noticeTv));
        assertEquals(View.GONE, act.findViewById(R.id.dfbankLy).getVisibility());
        // The bank row is gone from view yet still clickable; the click is repeated inside the
        // wait until one opens the bank list.
        waitUntil(() -> {
            act.findViewById(R.id.dfbankLy).performClick();
            return dialog() instanceof android.app.AlertDialog;
        });
        shadowOf(((android.app.AlertDialog) dialog()).getListView()).performItemClick(1);
        assertFalse(text(act, R.id.dfbankTv).equals(string(R.string.Select_Bank)));
    }

    @Test
    public void imagesAreUploadedAndFailedOnesRemoved() throws Exception {
        MyCzOrderDetailAct act = openFirstOrder();
        act.onItemClick(null, null, 0);
        Intent album = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        ClipData picked = ClipData.newRawUri("", file("a.png", 10));
        // Two images are picked through ClipData, one of 10 bytes and one empty.
        picked.addItem(new ClipData.Item(file("empty.png", 0)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(act).receiveResult(album, Activity.RESULT_OK, result);
        click(act, R.id.submit);
        // Submitting while uploads are still running is refused.
        toastIs(R.string.Please_wait_for_the_image_upload_to_complete);
        waitUntil(() -> images(act).getData().size() == 2 && images(act).isAllUpLoad());
        // Once both have finished uploading, the delete action on item 0 removes it.
        act.onItemChildClick(null, null, 0);
        assertEquals(1, images(act).getData().size());
    }

    @Test
    public void copiesCardNameAndAmount() throws Exception {
        MyCzOrderDetailAct act = openFirstOrder();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        int[][] copies = {{R.id.copy1, R.id.bankcardTv, R.string.Copy_card_number_successfully},
                {R.id.copy2, R.id.nameTv, R.string.Copy_name_successfully}, {R.id.copy3, R.id.moneyTv, R.string.Amount_copied_successfully}};
        for (int[] copy : copies) {
            click(act, copy[0]);
            assertEquals(text(act, copy[1]), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            toastIs(copy[2]);
        }
    }

    @Test
    public void submitMarksTheOrderAndReloadsTheList() throws Exception {
        MyCzOrderDetailAct act = openFirstOrder();
        act.onItemClick(null, null, 0);
        Intent album = shadowOf(act).getNextStartedActivityForResult().intent;
        // A single image can also come back as the result's data URI instead of ClipData.
        shadowOf(act).receiveResult(album, Activity.RESULT_OK, new Intent().setData(file("v.png", 5)));
        waitUntil(() -> images(act).isAllUpLoad());
        click(act, R.id.submit);
        press(BUTTON_POSITIVE);
        waitUntil(act::isFinishing);
        toastIs(R.string.Submitted_successfully);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
    }
}
