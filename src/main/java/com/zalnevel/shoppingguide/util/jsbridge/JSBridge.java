/*
 * Lets page script call Java. register maps a name to a class in a static table shared by all
 * callers. callJava parses a bridge URI, finds the named public static method on that class by
 * reflection and returns its result as text.
 */
package com.zalnevel.shoppingguide.util.jsbridge;

import android.app.Activity;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * JS桥：页面以 prompt("jsbridge://名称/方法?参数") 调用已注册类的
 * public static String 方法(WebView, String)
 */
public final class JSBridge {
    private static final String SCHEME = "jsbridge://";
    private static final Map<String, Class<?>> bridges = new HashMap<>();

    private JSBridge() {
    }

    public static void register(Activity activity, String name, Class<?> impl) {
        // A repeated name replaces the class registered earlier.
        bridges.put(name, impl);
    }

    /**
     * 执行一次桥调用；不是桥调用（或找不到方法）时返回null
     */
    public static String callJava(WebView webView, String uri) {
        if (uri == null || !uri.startsWith(SCHEME)) {
            return null;
        }
        String path = uri.substring(SCHEME.length());
        String args = "";
        int query = path.indexOf('?');
        if (query >= 0) {
            args = path.substring(query + 1);
            path = path.substring(0, query);
        }
        int slash = path.indexOf('/');
        if (slash < 0) {
            return null;
        }
        // Only the first slash splits the name from the method, so "a/b/c" looks up a method named
        // "b/c", which getMethod cannot find.
        Class<?> impl = bridges.get(path.substring(0, slash));
        if (impl == null) {
            return null;
        }
        try {
            Method method = impl.getMethod(path.substring(slash + 1), WebView.class, String.class);
            if (!Modifier.isStatic(method.getModifiers())) {
                return null;
            }
            // Exceptions thrown by the method arrive wrapped as InvocationTargetException and also
            // end in null. A null return becomes an empty string, so the prompt is still answered.
            Object result = method.invoke(null, webView, args);
            return result == null ? "" : result.toString();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
