/*
 * Decides what the back key does in a WebView screen by tracking whether the first page
 * redirected. onPageStarted fixes the first URL and its start time, onPageFinished marks loading
 * done, and shouldOverrideUrlLoading flags a redirect. onKeyBack combines that flag with the
 * back-forward list position to go back or finish the activity.
 */
package com.garvabex.parents.module.web;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

public class WebGobackHelper {
    //记录首个加载的地址和时间，用于判断之后的跳转是否为重定向
    boolean isRedirctedURl = false;
    boolean isLoadFinsh = false;
    /**
     * startUrl stays empty until the first onPageStarted, which sets it and startTime. Later
     * starts leave both unchanged.
     */
    long startTime = 0;
    String startUrl = "";

    public void onPageStarted(String url) {
        Log.e("WebGobackHelper",">>>>>>onPageStarted:"+url);
        if (startUrl.isEmpty()){
            startUrl = url;
            startTime = System.currentTimeMillis();
        }
    }

    public void onPageFinished(String url) {
        Log.e("WebGobackHelper",">>>>>>onPageFinished:"+url);
        isLoadFinsh = true;
    }

    public void shouldOverrideUrlLoading(String url) {
        Log.e("WebGobackHelper",">>>>>>shouldOverrideUrlLoading:"+url);
        // If onPageStarted never ran, startTime is 0 and this value is very large, so only the
        // load-finished flag can mark a redirect.
        long time = System.currentTimeMillis() - startTime;
        if (!isLoadFinsh || time < 2000) { //页面加载完成前跳转的链接或者跳转时长小于2S均认为是重定向页面
            // A load of the start URL itself is not counted as a redirect.
            if (!url.equals(startUrl)) {
                // Once set, the flag is never cleared here, so it lasts for the helper's lifetime.
                isRedirctedURl = true;
            }
        }
    }
    void onKeyBack(WebView webView, Activity activity) {
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        int currentIndex = webBackForwardList.getCurrentIndex();
        Log.e("WebGobackHelper",">>>>>>currentIndex:"+currentIndex +",list.size:"+webBackForwardList.getSize());
        //currentIndex ==1且发生过重定向时，前一页只是重定向前的地址，直接关闭页面
        if (currentIndex ==1 && isRedirctedURl) {
            activity.finish();
        } else {
            //currentIndex ==0说明只有一个页面
            if (currentIndex > 0 && webView.canGoBack()) {
                // Reached at index 2 or more, or at index 1 without a redirect; goBack moves one
                // entry back.
                webView.goBack();
            } else {
                activity.finish();
            }
        }
    }

}
