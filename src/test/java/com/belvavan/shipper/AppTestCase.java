package com.belvavan.shipper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;

/**
 * Base of the app's tests: one backend stand-in for the whole run, which ApiUrl reaches through the
 * shipper.api.host property (set before any app class reads it), and a wait that runs the main looper
 * while OkHttp's thread works.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            StubServer s = StubServer.start();
            System.setProperty("shipper.api.host", s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts after each click has run; a test that
     * ends before that would leave every later test's clicks ignored.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * FileProvider keeps each authority's folders for the whole run, but each test has folders of
     * its own (a camera test after another would get the earlier test's folder).
     */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** What a pull-to-refresh list does when the user pulls its end up. */
    @SuppressWarnings("unchecked")
    protected static void pullUp(PullToRefreshListView list) throws ReflectiveOperationException {
        java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(list)).onPullUpToRefresh(list);
    }

    /**
     * xUtils' @Event drops a click that comes within 300 ms of the one before it (on any screen);
     * the older screens' tests call this before each click so that none is dropped.
     */
    protected static void allowXUtilsClick() {
        try {
            java.lang.reflect.Field last = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the requests a test's screens started be answered and their callbacks run within that
     * test, so none lands in the next one.
     */
    @After
    public void letRequestsSettle() {
        int quiet = 0;
        long end = System.currentTimeMillis() + 3000;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = server.inFlight.get() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static int phones = 0;

    /** A phone number no other test uses. */
    protected static synchronized String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /** The SMS code the stand-in last sent to this phone, or null. */
    protected static String sentCode(String phone) {
        synchronized (server.state) {
            return server.state.smsCodes.get(phone);
        }
    }

    /** A user the stand-in knows, with its session stored in the app as after logging in. */
    protected static State.User loggedInUser() {
        State.User u = server.state.addUser(newPhone(), "pass123");
        u.token = server.state.newToken();
        Context c = RuntimeEnvironment.getApplication();
        SpDataUtils.putUerName(c, u.phone);
        SpDataUtils.putPassword(c, u.password);
        SpDataUtils.putToken(c, u.token);
        SpDataUtils.putIsLogin(c, true);
        SpDataUtils.putUserId(c, u.shipperId);
        SpDataUtils.putState(c, u.state);
        return u;
    }

    /** A user the stand-in knows (verified: state "1"), with its session stored as the older tree's log-in stores it. */
    protected static State.User oldLoggedInUser() {
        State.User u = server.state.addUser(newPhone(), "pass123");
        u.token = server.state.newToken();
        u.state = "1";
        Context c = RuntimeEnvironment.getApplication();
        com.belvavan.shipper.utils.SpUtils.setID(c, "personalid", u.shipperId);
        com.belvavan.shipper.utils.SpUtils.setShipperId(c, u.shipperId);
        com.belvavan.shipper.utils.SpUtils.setState(c, u.state);
        com.belvavan.shipper.utils.SpUtils.setToken(c, "token", u.token);
        com.belvavan.shipper.utils.SpUtils.putTelNum(c, "telnum", u.phone);
        SpDataUtils.putUserId(c, u.shipperId);
        SpDataUtils.putState(c, u.state);
        SpDataUtils.putUerName(c, u.phone);
        return u;
    }

    /** Starts counting requests to a path; the returned check holds once one more has been answered and its callback has run. */
    protected static BooleanSupplier answered(String path) {
        return answered(path, 1);
    }

    /** The same for this many more requests. */
    protected static BooleanSupplier answered(String path, int times) {
        int before = java.util.Collections.frequency(server.paths, path);
        int[] spins = {0};
        return () -> java.util.Collections.frequency(server.paths, path) >= before + times && ++spins[0] > 20;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
