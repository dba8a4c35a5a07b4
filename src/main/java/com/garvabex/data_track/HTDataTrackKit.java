package com.garvabex.data_track;

/**
 * Entry of the tracking module. Holds the id of the logged-in user that tracked events carry;
 * -1 after logout.
 */
public final class HTDataTrackKit {

    private static volatile HTDataTrackKit sInstance;

    private volatile int userId = -1;

    private HTDataTrackKit() {
    }

    public static HTDataTrackKit getInstance() {
        if (sInstance == null) {
            synchronized (HTDataTrackKit.class) {
                if (sInstance == null) {
                    sInstance = new HTDataTrackKit();
                }
            }
        }
        return sInstance;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
