/* Stand-in for OkGo's CacheMode: NO_CACHE always asks the network; REQUEST_FAILED_READ_CACHE answers a failed request from the last good reply held in memory. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * Only two of OkGo's cache modes exist here.
     */
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
