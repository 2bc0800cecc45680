package scheduling;

import java.util.Objects;

import backends.TransportBackend;

import runtime.Event;
import runtime.TransportContext;

import transport.ScheduleCallback;

/**
 * Runs on the scheduler's executor. Exceptions are reported to the callback and are not rethrown.
 */
public final class TransportRunnable implements Runnable {

    public final DefaultScheduler scheduler;

    public final TransportContext transportContext;

    public final ScheduleCallback callback;

    public final Event event;

    public TransportRunnable(DefaultScheduler defaultScheduler, TransportContext transportContext, ScheduleCallback defaultAuthorizationCredentialsCallback, Event event) {
        this.scheduler = defaultScheduler;

        this.transportContext = transportContext;

        this.callback = defaultAuthorizationCredentialsCallback;

        this.event = event;
    }

    @Override
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        TransportContext context = this.transportContext;
        ScheduleCallback scheduleCallback = this.callback;
        Event pendingEvent = this.event;
        Objects.requireNonNull(defaultScheduler);
        try {
            TransportBackend backend = defaultScheduler.backendRegistry.get(context.getBackendName());
            // An unregistered backend name is reported as an IllegalArgumentException, and the
            // event is not passed on.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", context.getBackendName());
                DefaultScheduler.logger.warning(format);
                scheduleCallback.onSchedule(new IllegalArgumentException(format));
                return;
            }
            // The backend decorates the event before it goes to the guard's critical section. The
            // callback gets null only after that call returns.
            defaultScheduler.sender.runCriticalSection(new androidx.media2.session.c_2(defaultScheduler, context, backend.decorate(pendingEvent)));
            scheduleCallback.onSchedule(null);
        } catch (Exception e) {
            // A null exception message is appended as the text "null".
            StringBuilder message = android.support.v4.media.c_2.a("Error scheduling event ");
            message.append(e.getMessage());
            DefaultScheduler.logger.warning(message.toString());
            scheduleCallback.onSchedule(e);
        }
    }
}
