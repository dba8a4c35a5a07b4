// Stand-in for Tencent Push (TPNS/XG) XGPushManager, which no public registry serves.
// Binds and unbinds the account locally only; no push server is reached.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class XGPushManager {
    private static final String TAG = "XGPushManager";
    private static final Set<String> ACCOUNTS = new LinkedHashSet<>();

    public static void bindAccount(Context context, String account) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.add(account);
        }
        Log.d(TAG, "bindAccount " + account);
    }

    public static void delAccount(Context context, String account) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.remove(account);
        }
        Log.d(TAG, "delAccount " + account);
    }

    /** The accounts bound so far (stand-in only). */
    public static Set<String> getBoundAccounts() {
        synchronized (ACCOUNTS) {
            return new LinkedHashSet<>(ACCOUNTS);
        }
    }
}
