/* Stand-in for OkGo's Constant: the token the app hands to the library. */
package com.lzy.okgo.model;

public class Constant {
    public static String TOKEN = "";
}
