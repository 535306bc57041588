/*
 * Brings the app up in Robolectric the way a device does and gives tests ways to wait. launch
 * calls createProviders, which resets the lifecycle library's statics by reflection and registers
 * its provider; it then sets up MainActivity and drains the main looper. idle, waitFor and offMain
 * let tests wait for main-thread work and run database calls on another thread.
 */
package sollatix.com.hertzianpressing;

import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a device does (providers first, then the launcher) and waits on background work. */
public final class TestApp {
    private TestApp() {
    }

    /**
     * A device starts a new process with fresh statics, creates the manifest's providers, then the launcher;
     * Robolectric keeps the lifecycle library's statics from test to test and leaves the providers to the
     * caller. The application is created lazily (robolectric.properties), so it starts after this reset.
     */
    public static void createProviders() {
        try {
            Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            // Clearing the initialised flag lets the dispatcher's init run again instead of
            // returning early as already done.
            initialized.setAccessible(true);
            ((AtomicBoolean) initialized.get(null)).set(false);
            ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent", "mRegistry"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
                field.setAccessible(true);
                // mRegistry gets a new registry for the same owner, the two Sent flags get true
                // and the two counters get 0, so foreground counting starts over.
                field.set(process, name.equals("mRegistry") ? new LifecycleRegistry(process)
                        : name.endsWith("Sent") ? (Object) true : (Object) 0);
            }
        } catch (ReflectiveOperationException e) {
            // A missing class or field fails the test rather than letting it run on left-over
            // state.
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "sollatix.com.hertzianpressing.lifecycle-trojan");
    }

    public static ActivityController<MainActivity> launch() {
        createProviders();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains work posted during setup before the caller inspects the activity.
        idle();
        return controller;
    }

    /** Runs Room work off the main thread, as Room requires; its result or failure comes back here. */
    public static <T> T offMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        // get blocks until the thread ends, and a failure comes back wrapped in
        // ExecutionException.
        return task.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (Room and the coroutines work off the main thread). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            // The condition is checked first, so a true result returns without sleeping. Each miss
            // sleeps 20 ms and drains the looper, so results posted back from other threads
            // arrive.
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met within 10 s");
                }
                Thread.sleep(20);
                idle();
            }
        } catch (Exception e) {
            // Exceptions from the condition or the sleep fail the test. fail's AssertionError is
            // not an Exception and passes through unwrapped.
            throw new AssertionError(e);
        }
    }
}
