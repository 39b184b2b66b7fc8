/*
 * OkGo hands the raw reply to convertResponse: a returned value leads to success, and a thrown
 * exception leads to onError with that exception.
 */
package cn.com.ixsarex.zhongye.http;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the reply into the type the subclass names. A reply that is not HTTP 200, or an
 * LjbResponse whose code is not SUCCESS, fails: onError then gets the server's message as the
 * exception message.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IllegalStateException("服务器异常（" + response.code() + "）");
        }
        // T is read from the direct superclass's type argument, so callers must subclass with a
        // concrete type, for example new JsonCallback<LjbResponse<UserBean>>() {}; a subclass that
        // is deeper or generic breaks this lookup.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = new Gson().fromJson(response.body().charStream(), type);
        if (data instanceof LjbResponse && ((LjbResponse<?>) data).getCode() != LjbResponse.SUCCESS) {
            throw new IllegalStateException(((LjbResponse<?>) data).getMsg());
        }
        return data;
    }
}
