/*
 * Builds the list of quality variants for a video URL, tracks which one is selected and notifies a
 * listener on each switch. setVideoUrl derives one URL per quality by inserting the quality suffix
 * before the last dot, or offers only the original for local files or when switching is off, then
 * selects the default quality. selectVideoQuality changes the current track, getVideoUrl returns
 * its address, and randomUrl rewrites that address with a fresh t= timestamp parameter.
 */
package com.garvabex.media.manage;

import android.text.TextUtils;

import com.garvabex.media.callback.OnQualityChangedListener;
import com.garvabex.media.data.VideoTrackInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoQualityManage {
    private final List<VideoTrackInfo> list = new ArrayList<>();
    private VideoTrackInfo info;
    private final OnQualityChangedListener listener;
    /**
     * When false, setVideoUrl offers only the original quality; the change applies from the next
     * setVideoUrl call.
     */
    private boolean enable = true;
    private VideoTrackInfo.VideoQuality defaultVideoQuality;

    public VideoQualityManage(OnQualityChangedListener listener) {
        this.listener = listener;
    }

    public void enableChange(boolean enable){
        this.enable = enable;
    }

    public void setDefaultVideoQuality(VideoTrackInfo.VideoQuality defaultVideoQuality) {
        this.defaultVideoQuality = defaultVideoQuality;
    }

    public void setVideoUrl(String initVideoUrl){
        setVideoUrl(initVideoUrl,defaultVideoQuality);
    }

    private void setVideoUrl(String initVideoUrl, VideoTrackInfo.VideoQuality videoQuality) {
        list.clear();
        // Clearing first means an empty URL leaves no tracks and no selection, so getVideoUrl then
        // returns an empty string.
        info = null;
        if (TextUtils.isEmpty(initVideoUrl)) return;
        //不切换清晰度或者本地视频
        if (!enable || isLocalVideo(initVideoUrl)) {
            // Forces the original quality so that the lookup below yields index 0, the only entry
            // in the list.
            videoQuality = VideoTrackInfo.VideoQuality.OD;
            list.add(new VideoTrackInfo(0, videoQuality, changeVideoUrl(initVideoUrl, videoQuality)));
        }else {
            list.add(new VideoTrackInfo(0, VideoTrackInfo.VideoQuality.OD, changeVideoUrl(initVideoUrl, VideoTrackInfo.VideoQuality.OD)));
            list.add(new VideoTrackInfo(1, VideoTrackInfo.VideoQuality.HD, changeVideoUrl(initVideoUrl, VideoTrackInfo.VideoQuality.HD)));
            list.add(new VideoTrackInfo(2, VideoTrackInfo.VideoQuality.SD, changeVideoUrl(initVideoUrl, VideoTrackInfo.VideoQuality.SD)));
            list.add(new VideoTrackInfo(3, VideoTrackInfo.VideoQuality.LD, changeVideoUrl(initVideoUrl, VideoTrackInfo.VideoQuality.LD)));
        }
        // Each quality maps to its list position, and a null default selects the original at index
        // 0; since info was cleared above, this selection always notifies the listener.
        int index = getIndexByQuality(videoQuality);
        selectVideoQuality(index);
    }

    public List<VideoTrackInfo> getList() {
        return list;
    }


    public boolean selectVideoQuality(int index) {
        // An index at or beyond the list size returns false.
        if (list.size() <= index) return false;
        // Choosing the current track again returns false and does not notify the listener.
        if (info != null && info.getIndex() == index) return false;
        info = list.get(index);
        if (listener != null) {
            listener.onChanged(info);
        }
        return true;
    }

    public void reset() {
        list.clear();
        info = null;
    }

    public String getVideoQuality() {
        // Returns the enum constant name, such as HD, or an empty string when nothing is selected.
        return info == null ? "" : info.getVideoQuality().name();
    }

    public String getVideoUrl() {
        return info != null ? info.getVodPlayUrl() : "";
    }

    /**
     * 重放播放，随机播放地址
     */
    public void randomUrl() {
        String playUrl = getVideoUrl();
        if (TextUtils.isEmpty(playUrl) || isLocalVideo(playUrl)) {
            return;
        }
        String params = "";
        try {
            // 把url中 ？后面的都保存下来，然后保存url
            int start = playUrl.indexOf("?");
            if (start > 0) {
                params = playUrl.substring(start + 1);
                playUrl = playUrl.substring(0, start);
            }

            boolean isParamsExist = false;
            if (!TextUtils.isEmpty(params)) {
                String[] split = params.split("&");
                for (int i = 0; i < split.length; i++) {
                    String url = split[i];
                    // Only the first t= parameter is replaced, so x=1&t=5 becomes x=1&t=<now>;
                    // without one, &t=<now> is appended, and with no query the query becomes just
                    // t=<now>.
                    if (url.startsWith("t=")) {
                        // 先判断有没有参数t=xxx 参数，修改原参数
                        split[i] = "t=" + System.currentTimeMillis();
                        params = TextUtils.join("&", split);
                        isParamsExist = true;
                        break;
                    }
                }
                // 如果参数t=xxx 不存在，则新增该参数
                if (!isParamsExist) {
                    params = params + "&t=" + System.currentTimeMillis();
                }

            } else {
                // 如果参数为空
                params = "t=" + System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-empty URL means info is set, so the current track's URL is replaced in place and
        // later getVideoUrl calls return the timestamped address.
        info.setVodPlayUrl(playUrl + "?" + params);
    }

    public static boolean isLocalVideo(String url) {
        if (TextUtils.isEmpty(url)) return false;
        if (url.startsWith("https://") || url.startsWith("http://")) return false;
        return true;
    }

    private String changeVideoUrl(String videoUrl, VideoTrackInfo.VideoQuality videoQuality) {
        // The suffix goes before the last dot; without a dot it is appended at the end.
        final int vHashP = videoUrl.lastIndexOf(".");
        if (vHashP < 0) return videoUrl + videoQuality.getDefinition();
        // For v.mp4 with HD the result is v-HD.mp4, while the original quality's suffix is empty,
        // so its URL stays unchanged.
        String vSuffix = videoUrl.substring(vHashP);
        String vName = videoUrl.substring(0, vHashP);
        return vName + videoQuality.getDefinition() + vSuffix;
    }

    /**
     * Uses the same order as the list built in setVideoUrl: OD 0, HD 1, SD 2, LD 3.
     */
    private int getIndexByQuality(VideoTrackInfo.VideoQuality videoQuality) {
        if (videoQuality == null) return 0;
        switch (videoQuality) {
            case HD: {
                return 1;
            }
            case SD: {
                return 2;
            }
            case LD: {
                return 3;
            }
            default:
                return 0;
        }
    }
}
