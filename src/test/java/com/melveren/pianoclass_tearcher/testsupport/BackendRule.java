package com.melveren.pianoclass_tearcher.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import backend.Backend;
import backend.Store;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Starts the backend stand-in on a free loopback port with the seed's data for each test, points
 * the app at it (app.api.host, GlobalUtils.baseUrl) and stops it after. Use as a {@code @Rule}:
 * Robolectric creates the Application before rules run, so calls made in Application.onCreate
 * don't reach it.
 */
public class BackendRule extends ExternalResource {
    private Backend backend;

    @Override
    protected void before() throws Throwable {
        // The crash reporter that the privacy consent starts ends the process on an uncaught
        // exception unless it found a handler to pass it on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        backend = new Backend(new Store(Store.defaultSeed())).start(0);
        System.setProperty(APIManager.HOST_PROPERTY, backend.url());
        GlobalUtils.baseUrl = APIManager.initApiUrl();
        GlobalUtils.uid = GlobalUtils.token = GlobalUtils.branchId = "";
        // ARouter keeps the first test's Application in a static: routes start screens in this test's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // ButterKnife turns clicks back on by a post that a test ending right after a click drops.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty(APIManager.HOST_PROPERTY);
    }

    public Backend backend() {
        return backend;
    }

    public Store store() {
        return backend.store();
    }

    /** Logs the seed's teacher in the way a login leaves the app: uid, token and branch set. */
    public String login() {
        JsonObject teacher = store().teacher();
        GlobalUtils.uid = teacher.get("userId").getAsString();
        GlobalUtils.branchId = teacher.get("branchId").getAsString();
        return GlobalUtils.token = store().openSession(teacher);
    }

    /** Runs the main looper (where replies are delivered) until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply within 10 s");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
