// Stand-in for Tencent IM (imsdk-plus) V2TIMUserFullInfo, which no public registry serves.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String userID;

    public V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
