// Stand-in for ChatWindowActivity (no registry serves it).
package com.livechatinc.inappchat;

public class ChatWindowActivity extends android.app.Activity {
	@Override protected void onCreate(android.os.Bundle b) {
		super.onCreate(b);
		// Shows only a label, no chat.
		android.widget.TextView tv = new android.widget.TextView(this);
		tv.setText("Customer service\n" + getIntent().getExtras().getString("KEY_VISITOR_NAME", ""));
		setContentView(tv);
	}
}
