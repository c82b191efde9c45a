// Stand-in for LiveChat's ChatWindowConfiguration, which no registry serves: carries the chat settings as extras.
package com.livechatinc.inappchat;

import android.os.Bundle;

public class ChatWindowConfiguration {
    private final Bundle bundle = new Bundle();

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail) {
        bundle.putString("KEY_LICENCE_NUMBER", licenceNumber);
        bundle.putString("KEY_GROUP_ID", groupId);
        bundle.putString("KEY_VISITOR_NAME", visitorName);
        bundle.putString("KEY_VISITOR_EMAIL", visitorEmail);
    }

    public Bundle asBundle() { return new Bundle(bundle); }
}
