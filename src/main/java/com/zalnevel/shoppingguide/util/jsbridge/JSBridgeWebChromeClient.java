/*
 * Answers page prompts that JSBridge handles with the bridge method's result; any other prompt
 * falls back to the default handling.
 */
package com.zalnevel.shoppingguide.util.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把页面中 prompt("jsbridge://...") 的调用交给JSBridge，并以方法的返回值作答
 */
public class JSBridgeWebChromeClient extends WebChromeClient {

    public JSBridgeWebChromeClient() {
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String answer = JSBridge.callJava(view, message);
        if (answer == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // Confirming and returning true marks the prompt as handled, so no dialog appears and the
        // script receives the answer as the prompt's return value.
        result.confirm(answer);
        return true;
    }
}
