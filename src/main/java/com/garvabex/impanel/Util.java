/*
 * Two panel helpers: one reads a whole asset file as UTF-8 text, and the other walks a chain of
 * context wrappers to the Activity inside.
 */
package com.garvabex.impanel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Util {

    private Util() {
    }

    /**
     * 读取 assets 下的 json 文本，读取失败返回空串
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // between two 4096-byte reads still decodes correctly.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 从 Context（可能是层层包装的 ContextWrapper）中找出 Activity，找不到返回 null
     */
    public static Activity findActivity(Context context) {
        // A null context, or a context that is not a wrapper, ends the walk with null.
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                Context base = ((ContextWrapper) context).getBaseContext();
                // A wrapper whose base is itself would loop forever, so the walk stops here.
                if (base == context) {
                    return null;
                }
                context = base;
            } else {
                return null;
            }
        }
        return null;
    }
}
