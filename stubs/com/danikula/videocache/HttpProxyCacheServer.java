// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache), which no public registry
// serves. No local proxy runs: the "proxy URL" is the cached file of that URL when one is present in the cache
// directory (reported to the listener as 100% available), and otherwise the URL itself.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final int maxCacheFilesCount;
    private final long maxCacheSize;
    private CacheListener cacheListener;
    private boolean shutdown;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.maxCacheFilesCount = builder.maxCacheFilesCount;
        this.maxCacheSize = builder.maxCacheSize;
    }

    public String getProxyUrl(String url) {
        if (url == null || shutdown) {
            return url;
        }
        File cached = getCacheFile(url);
        if (cached.isFile() && cached.length() > 0) {
            CacheListener listener = cacheListener;
            if (listener != null) {
                listener.onCacheAvailable(cached, url, 100);
            }
            return Uri.fromFile(cached).toString();
        }
        return url;
    }

    /** Where the cached copy of url lives: cache directory / md5(url) plus the URL's extension. */
    public File getCacheFile(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        String ext = "";
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && path.length() - dot <= 5) {
                ext = path.substring(dot);
            }
        }
        return new File(cacheRoot, md5(url) + ext);
    }

    public boolean isCached(String url) {
        return url != null && getCacheFile(url).isFile();
    }

    public void setCacheListener(CacheListener listener) {
        this.cacheListener = listener;
    }

    public int getMaxCacheFilesCount() {
        return maxCacheFilesCount;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public void shutdown() {
        shutdown = true;
        cacheListener = null;
    }

    /** Stops serving one URL (the fork's member). No proxy connection runs, so nothing is held for it. */
    public void shutdownByUrl(String url) {
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private int maxCacheFilesCount = 0;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            File base = context.getExternalCacheDir();
            if (base == null) {
                base = context.getCacheDir();
            }
            cacheRoot = new File(base, "video-cache");
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
