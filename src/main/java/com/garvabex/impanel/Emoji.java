/*
 * Lazily parses two emoji sets from JSON with Gson, caching each in a static field, and returns
 * the item list for the requested type byte. The item and set classes mirror the JSON shape that
 * Gson fills by field name.
 */
package com.garvabex.impanel;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

public class Emoji {

    public static final byte EMOJI_NATURE = 0;
    public static final byte EMOJI_PEOPLE = 1;

    /**
     * Both start null; each is parsed on its first request and then reused.
     */
    static EmojiInfo natureInfo;
    static EmojiInfo peopleInfo;

    public static List<EmojiInfoItem> getEmoji(Context context, byte type) {
        if (type == EMOJI_NATURE) {
            if (natureInfo == null)
                natureInfo = new Gson().fromJson(Util.getJson(context, "nature.json"), EmojiInfo.class);
            return natureInfo.emojis;
        } else if (type == EMOJI_PEOPLE){
            if (peopleInfo == null)
                peopleInfo = new Gson().fromJson(Util.getJson(context, "people.json"), EmojiInfo.class);
            return peopleInfo.emojis;
        }
        // Any type byte other than 0 or 1 yields null.
        return null;
    }

    public static class EmojiInfoItem {
        int no;
        String name;
        String code;
        String emoji;
    }

    public static class EmojiInfo {
        String name;
        List<EmojiInfoItem> emojis;
    }
}
