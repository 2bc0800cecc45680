/*
 * Provider that builds one of three datatransport objects depending on kind, from four injected
 * providers whose field names fit only the kind-0 use. The constructor stores the providers the
 * same way for every kind. get() casts their results to the types that kind needs and builds a new
 * object on each call.
 */
package scheduling;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class SchedulerFactory implements Provider {

    public final Provider<Context> context;

    public final int kind;

    public final Provider<EventStore> synchronizerProvider;

    public final Provider<Clock> clockProvider;

    public final Provider<SchedulerConfig> jobSchedulerProvider;

    public SchedulerFactory(Provider context, Provider synchronizerProvider, Provider jobSchedulerProvider, Provider clockProvider, final int kind) {
        this.kind = kind;
        // Every branch assigns the same four fields, so kind only changes behaviour in get().
        if (kind != 1) {
            if (kind != 2) {
                this.context = context;
                this.synchronizerProvider = synchronizerProvider;
                this.jobSchedulerProvider = jobSchedulerProvider;

                this.clockProvider = clockProvider;
                return;
            }
            this.context = context;
            this.synchronizerProvider = synchronizerProvider;
            this.jobSchedulerProvider = jobSchedulerProvider;

            this.clockProvider = clockProvider;
            return;
        }
        this.context = context;
        this.synchronizerProvider = synchronizerProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;

        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        switch(kind) {
            case 0:
                Context context2 = this.context.get();
                EventStore eventStore = this.synchronizerProvider.get();
                SchedulerConfig schedulerConfig = this.jobSchedulerProvider.get();
                Clock clock = this.clockProvider.get();
                // Kind 0 gives a JobInfoScheduler on SDK 21 and later and an AlarmManagerScheduler
                // below that; only the latter uses the clock.
                return android.os.Build.VERSION.SDK_INT >= 21 ? new JobInfoScheduler(context2, eventStore, schedulerConfig) : new AlarmManagerScheduler(context2, eventStore, clock, schedulerConfig);
            case 1:
                // Kind 1 reads the providers as executor, event store, work scheduler and
                // synchronization guard, so the caller must wire them in that order or the casts
                // throw ClassCastException.
                Executor executor = (Executor) this.context.get();
                EventStore workEventStore = this.synchronizerProvider.get();
                WorkScheduler workScheduler = (WorkScheduler) this.jobSchedulerProvider.get();
                SynchronizationGuard guard = (SynchronizationGuard) this.clockProvider.get();

                return WorkInitializer_Factory.newInstance(executor, workEventStore, workScheduler, guard);

            default:
                // Any other kind builds an SQLite event store from two clocks, a store config and
                // a schema manager, taken from the four providers in that order.
                Clock firstClock = (Clock) this.context.get();
                Clock secondClock = (Clock) this.synchronizerProvider.get();
                Object storeConfig = this.jobSchedulerProvider.get();
                Object schemaManager = this.clockProvider.get();
                return SQLiteEventStore_Factory.newInstance(firstClock, secondClock, storeConfig, schemaManager);
        }
    }
}
