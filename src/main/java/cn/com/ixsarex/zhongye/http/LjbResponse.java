package cn.com.ixsarex.zhongye.http;

import java.io.Serializable;

/**
 * The server's reply envelope: code 1 is success, any other code carries its reason in msg.
 */
public class LjbResponse<T> implements Serializable {
    public static final int SUCCESS = 1;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
