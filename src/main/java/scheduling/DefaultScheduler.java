/*
 * Takes an event for a transport context and hands the work to the executor as a
 * TransportRunnable. That runnable later reads this scheduler's backendRegistry, sender,
 * synchronizer and eventStore fields, so those fields are the state the two classes share.
 */
package scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class DefaultScheduler implements Scheduler {

    public final Executor executor;

    /**
     * Logs under the TransportRuntime class name; TransportRunnable writes its warnings here.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public final SynchronizationGuard sender;

    public final WorkScheduler eventStore;

    public final EventStore synchronizer;

    public final BackendRegistry backendRegistry;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler eventStore, EventStore synchronizer, SynchronizationGuard sender) {
        this.executor = executor;

        this.backendRegistry = backendRegistry;

        this.eventStore = eventStore;

        this.synchronizer = synchronizer;

        this.sender = sender;
    }

    @Override
    public void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {

        // schedule returns at once, and the callback learns the result on whichever thread the
        // executor runs the task.
        executor.execute(
                new TransportRunnable(
                        this,
                        transportContext,
                        callback,
                        event
                )
        );
    }
}
