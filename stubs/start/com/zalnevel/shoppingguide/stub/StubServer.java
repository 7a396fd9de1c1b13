package com.zalnevel.shoppingguide.stub;

import android.content.Context;
import android.os.Looper;

import com.dataoke.shoppingguide.app1212935.R;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the app's data server: starts json-server (stubs/server, installed by `npm ci` in the build)
 * on a fresh copy of stubs/server/db.json under target/, at the host and port of the app's api_base_url
 * setting, with the placeholder images of stubs/server/public; stops it when the JVM exits.
 * Also waits for the app's answers by running Robolectric's main looper.
 */
public final class StubServer {

    private static Process process;
    private static boolean hooked;

    private StubServer() {
    }

    public static synchronized void start(Context context) throws Exception {
        if (process != null) {
            return;
        }
        URL base = new URL(context.getString(R.string.api_base_url));
        Path db = Paths.get("target", "stub-server", "db.json");
        Files.createDirectories(db.getParent());
        Files.copy(Paths.get("stubs", "server", "db.json"), db, StandardCopyOption.REPLACE_EXISTING);
        process = new ProcessBuilder("node", "stubs/server/node_modules/json-server/lib/cli/bin.js",
                "--host", base.getHost(), "--port", String.valueOf(base.getPort()),
                "--static", "stubs/server/public", db.toString())
                .redirectErrorStream(true)
                .redirectOutput(new File("target/stub-server/server.log"))
                .start();
        if (!hooked) {
            hooked = true;
            Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        }
        for (int i = 0; !reachable(base); i++) {
            if (i > 300 || !process.isAlive()) {
                throw new IllegalStateException("stub server did not start, see target/stub-server/server.log");
            }
            Thread.sleep(50);
        }
    }

    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException ignored) {
            }
            process = null;
        }
    }

    /**
     * Stops the server and starts it again on a fresh copy of db.json.
     */
    public static void restart(Context context) throws Exception {
        stop();
        start(context);
    }

    /**
     * Runs the main looper until the condition holds (answers of the background requests arrive there).
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 10 s");
    }

    private static boolean reachable(URL base) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(base.getHost(), base.getPort()), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
