/*
 * Wires the shared monitoring pieces together once, when the class is first initialized. It
 * obtains the single EventQueue and EventStore and hands both to MonitorLoggingManager. It then
 * makes sure an SdkSettings instance exists and creates the map that SampleRateFetcher fills. All
 * of these are static and public.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

import com.facebook.internal.logging.LoggingManager;
import com.facebook.internal.logging.monitor.MonitorLoggingManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class SdkRegistry {

    // This holds whatever MonitorLoggingManager.getInstance returns, so a manager created earlier is
    // reused along with its own queue and store.
    public static final LoggingManager manager;

    // Maps a sample-rate key to its integer value. It is a plain HashMap that SampleRateFetcher
    // writes into.
    public static final Map<String, Integer> sampleRates;

    // Starts false, and nothing in this class changes it.
    public static boolean enabled = false;

    static {
        new Random();
        // Shared instances are created lazily under their class locks.
        EventQueue eventQueue;
        synchronized (EventQueue.class) {
            if (EventQueue.instance == null) {
                EventQueue.instance = new EventQueue();
            }
            eventQueue = EventQueue.instance;
        }
        EventStore eventStore;
        synchronized (EventStore.class) {
            if (EventStore.instance == null) {
                EventStore.instance = new EventStore();
            }
            eventStore = EventStore.instance;
        }
        // The queue and store have to exist before this call because the manager is built around
        // them.
        MonitorLoggingManager eventManager = MonitorLoggingManager.getInstance(eventQueue, eventStore);
        manager = eventManager;
        // The SdkSettings instance is only ensured to exist; this class keeps no reference to it.
        synchronized (SdkSettings.class) {
            if (SdkSettings.instance == null) {
                SdkSettings.instance = new SdkSettings();
            }
        }
        sampleRates = new HashMap<>();
        new AtomicLong(0L);
    }

}
