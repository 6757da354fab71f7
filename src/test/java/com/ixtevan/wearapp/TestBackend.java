package com.ixtevan.wearapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import backend.BackendServer;

import com.ixtevan.wearapp.utils.StorageUtil;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in (stubs/backend) for tests: started once per JVM on a free port, reached by
 * the app through the proxy setting (http.proxyHost/http.proxyPort), so its requests to
 * www.shop.example land here.
 */
public final class TestBackend {
    public static BackendServer server;

    private TestBackend() {
    }

    /** Starts the stand-in if needed, points the proxy setting at it, resets its state to the seed and grants the app its runtime permissions. Call it in @Before. */
    public static synchronized void reset() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        server.state.reset();
        // Replies still on their way from the previous test would land in this one.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        // ButterKnife's click guard is a static flag that a posted task turns back on: a test that
        // ended right after a click would leave it off for the next one.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The device has granted what MainActivity (a CheckPermissionsActivity) asks for at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Logs in as the seeded user 1, storing its token and id where LoginActivity and MeFragment do. */
    public static void login() {
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "token", "token-user1");
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "userId", "1");
    }

    /** Waits until no request is on its way and every reply's callback has run. */
    public static void settle() {
        await(() -> true);
    }

    /** Runs the main looper (where the replies' callbacks land) until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only once every reply on its way has landed, so that the condition isn't met by one
            // reply while another that the test then reads is still coming.
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle() && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the backend stand-in's reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
