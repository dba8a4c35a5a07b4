package com.garvabex.media;

/**
 * Codes are a base plus an offset. Timeout is 2000 + 604 = 2604, 404 becomes 2404, and prepare is
 * 4000 + 8 = 4008.
 */
public interface ErrorCodes {

    //第一层error
    int TYPE_CUSTOM = 0;
    int TYPE_PLAYER = 1;
    int TYPE_HTTP = 2;
    //分层考虑 第一层 type  1. 播放器层error(3000) 2.http层 (2000)
    //明确错误原因 主要依据第二层错误码
    //第2层 error细化具体（主要是错误原因）

    //第2层 网络层错误状态码
    int ERROR_HTTP = 2000;
    //请求超时
    int ERROR_HTTP_TIMEOUT = ERROR_HTTP + 604;
    //请求404
    int ERROR_HTTP_404 = ERROR_HTTP + 404;
    //请求504 网关超时
    int ERROR_HTTP_504 = ERROR_HTTP + 504;


    //第2层 播放器层错误
    int ERROR_PLAYER = 3000;
    //准备播放错误
    int ERROR_PREPARE = 4000 + 8;
    //开始播放错误
    int ERROR_START = 4000 + 10;

    //data source 错误
    int ERROR_DATA_SOURCE = 4000+6;

}
