// Stand-in for the Sobot customer-service SDK's SobotApi, which no public registry serves.
// No customer-service session exists here, so nothing is ever unread.
package com.sobot.chat;

import android.content.Context;

public class SobotApi {
    public static int getUnreadMsg(Context context, String partnerId) {
        return 0;
    }

    // No customer-service server to talk to: opening the chat does nothing.
    public static void startSobotChat(Context context, String partnerId) {
    }
}
