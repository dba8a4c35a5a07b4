/*
 * Converts milliseconds to seconds with two decimals, for example 1234 ms to 1.23; zero or
 * negative input gives 0.
 */
package com.garvabex.media.video;

import java.text.DecimalFormat;

/**
 * 描述：视频播放时间转换
 */

public class VideoTimeUtils {

    private static DecimalFormat df;

    //毫秒转为秒，保留两位小数
    public static float msToSecond(long ms) {
        if (ms <= 0) {
            return 0;
        }
        try {
            if (null == df) {
                df = new DecimalFormat("#.00");
            }
            // On a parse failure, for example a locale writing a decimal comma, unrounded division
            // is returned.
            return Float.parseFloat(df.format((float) ms / 1000));
        } catch (Exception e) {
            e.printStackTrace();
            return ms / 1000f;
        }

    }

}
