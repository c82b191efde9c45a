/*
 * Replaces PlainAct's extras list with one message: titleTv shows the title extra, and contentTv
 * shows the HTML extra parsed by Html.fromHtml into styled text. A missing HTML extra gives empty
 * text instead of a failure.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.dalmenex.R;

// A message: its "title" and its HTML "string".
public class NoticeAct extends PlainAct {
    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTv)).setText(getIntent().getStringExtra("title"));
        String html = getIntent().getStringExtra("string");
        ((TextView) findViewById(R.id.contentTv)).setText(html == null ? "" : Html.fromHtml(html));
    }
}
