// Stand-in for ChatWindowConfiguration (no registry serves it).
package com.livechatinc.inappchat;

import android.os.Bundle;

public class ChatWindowConfiguration {
	Bundle b = new Bundle();
	public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail) {
		b.putString("KEY_LICENCE_NUMBER", licenceNumber);
		b.putString("KEY_GROUP_ID", groupId);
		b.putString("KEY_VISITOR_NAME", visitorName);
		b.putString("KEY_VISITOR_EMAIL", visitorEmail);
	}
	public Bundle asBundle() { return b; }
}
