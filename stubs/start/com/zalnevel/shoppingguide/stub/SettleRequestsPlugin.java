package com.zalnevel.shoppingguide.stub;

import com.zalnevel.shoppingguide.util.net.ApiClient;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Test support, registered with Robolectric in META-INF/services: before each test's Android environment is set
 * up, waits (at most 20 s) until the requests that the previous test left running in ApiClient have answered.
 * Robolectric's looper reset then drops those answers, so none of them runs in the next test, where it would
 * touch an earlier test's views (or, during the set-up itself, find no application at all).
 */
public final class SettleRequestsPlugin implements TestEnvironmentLifecyclePlugin {

    /** before the first test no request has run, and ApiClient needs the main looper to load */
    private boolean testRunBefore;

    @Override
    public void onSetupApplicationState() {
        if (testRunBefore) {
            try {
                Field field = ApiClient.class.getDeclaredField("EXECUTOR");
                field.setAccessible(true);
                ThreadPoolExecutor requests = (ThreadPoolExecutor) field.get(null);
                for (int i = 0; requests.getActiveCount() > 0 && i < 1000; i++) {
                    Thread.sleep(20);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        testRunBefore = true;
    }
}
