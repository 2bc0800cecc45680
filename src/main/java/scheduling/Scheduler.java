package scheduling;

import runtime.Event;
import runtime.TransportContext;

import transport.ScheduleCallback;

public interface Scheduler {
    /**
     * The outcome is delivered through callback; DefaultScheduler delivers it asynchronously.
     */
    void schedule(TransportContext transportContext, Event event, ScheduleCallback callback);
}
