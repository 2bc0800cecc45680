/*
 * Runs one scheduling request captured by DefaultScheduler. It looks up the backend named by the
 * transport context, lets that backend decorate the event, stores the event, asks for it to be
 * scheduled, and reports the outcome to the callback.
 */
package scheduling;

import java.util.Objects;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.TransportScheduleCallback;

public final class TransportRunnable implements Runnable {

    public final DefaultScheduler scheduler;

    public final TransportContext transportContext;

    public final TransportScheduleCallback callback;

    public final EventInternal event;

    public TransportRunnable(DefaultScheduler defaultScheduler, TransportContext transportContext, TransportScheduleCallback defaultAuthorizationCredentialsCallback, EventInternal event) {
        this.scheduler = defaultScheduler;

        this.transportContext = transportContext;

        this.callback = defaultAuthorizationCredentialsCallback;

        this.event = event;
    }

    @Override
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        TransportContext context = this.transportContext;
        TransportScheduleCallback scheduleCallback = this.callback;
        EventInternal pendingEvent = this.event;
        Objects.requireNonNull(defaultScheduler);
        try {
            TransportBackend backend = defaultScheduler.backendRegistry.get(context.getBackendName());
            // An unregistered backend name is logged and passed to the callback as an
            // IllegalArgumentException, and nothing is stored.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", context.getBackendName());
                DefaultScheduler.logger.warning(format);
                scheduleCallback.onSchedule(new IllegalArgumentException(format));
                return;
            }
            EventInternal decorated = backend.decorate(pendingEvent);
            // Persisting the decorated event and scheduling it run together inside one
            // runCriticalSection call on the guard.
            defaultScheduler.sender.runCriticalSection(() -> {
                defaultScheduler.synchronizer.persist(context, decorated);
                defaultScheduler.eventStore.schedule(context, 1);
                return null;
            });
            // A null argument tells the callback that scheduling succeeded.
            scheduleCallback.onSchedule(null);
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("Error scheduling event ");
            message.append(e.getMessage());
            DefaultScheduler.logger.warning(message.toString());
            scheduleCallback.onSchedule(e);
        }
    }
}
