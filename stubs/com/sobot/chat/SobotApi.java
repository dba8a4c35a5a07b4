// Stand-in for the Sobot customer-service SDK's SobotApi, which no public registry serves.
// No customer-service session exists here, so nothing is ever unread.
package com.sobot.chat;

import android.content.Context;

public class SobotApi {
    public static int getUnreadMsg(Context context, String partnerId) {
        return 0;
    }
}
