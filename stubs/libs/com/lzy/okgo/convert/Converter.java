/* Stand-in for OkGo's Converter: turns the raw OkHttp reply into the callback's type (runs off the main thread). */
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
