// Stand-in for LiveChat's ChatWindowActivity, which no registry serves: a plain screen naming the visitor and group.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatWindowActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle e = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        TextView tv = new TextView(this);
        tv.setText("Customer service\n" + e.getString("KEY_VISITOR_NAME", "") + "\nGroup " + e.getString("KEY_GROUP_ID", ""));
        setContentView(tv);
    }
}
