// Stand-in for Qiniu's com.qiniu.android.utils.Json.object2Json, missing from the Qiniu versions Maven
// Central serves: hands the object on to Gson.
package com.qiniu.android.utils;

import com.google.gson.Gson;

public final class Json {
    private Json() {
    }

    public static String object2Json(Object obj) {
        return new Gson().toJson(obj);
    }
}
