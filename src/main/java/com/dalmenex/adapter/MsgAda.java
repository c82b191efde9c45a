/*
 * Binds each MsgBean into Android's built-in two-line row: the title on the first line, then
 * addtime, two spaces and content on the second.
 */
package com.dalmenex.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenex.bean.MsgBean;

import java.util.List;

// Message rows; unread titles are bold.
public class MsgAda extends BaseQuickAdapter<MsgBean, BaseViewHolder> {
    public MsgAda(List<MsgBean> data) {
        super(android.R.layout.simple_list_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        helper.setText(android.R.id.text1, item.title).setText(android.R.id.text2, item.addtime + "  " + item.content);
        ((TextView) helper.getView(android.R.id.text1)).setTypeface(null, item.getState() == 1 ? Typeface.NORMAL : Typeface.BOLD);
    }
}
