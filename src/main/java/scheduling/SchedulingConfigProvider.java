package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import inject.Provider;

import time.Clock;

import transport.Priority;

/**
 * Builds a new map and config on every get(), keyed by Priority.
 */
public final class SchedulingConfigProvider implements Provider {

    public final Provider<Clock> clock;

    public SchedulingConfigProvider(Provider<Clock> clock) {
        this.clock = clock;
    }

    @Override
    public Object get() {
        Clock clockInstance = this.clock.get();
        HashMap hashMap = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        c_2.a_2.a_3 defaultBuilder = c_2.a_2.a();
        defaultBuilder.b(30000L);
        defaultBuilder.c(86400000L);
        hashMap.put(defaultPriority, defaultBuilder.a());
        Priority highestPriority = Priority.HIGHEST;
        c_2.a_2.a_3 highestBuilder = c_2.a_2.a();
        highestBuilder.b(1000L);
        highestBuilder.c(86400000L);
        hashMap.put(highestPriority, highestBuilder.a());
        Priority veryLowPriority = Priority.VERY_LOW;
        c_2.a_2.a_3 veryLowBuilder = c_2.a_2.a();
        veryLowBuilder.b(86400000L);
        veryLowBuilder.c(86400000L);
        // Only VERY_LOW gets these flags. The set is unmodifiable, so later code cannot change it.
        c_2.b_2[] flags = {c_2.b_2.NETWORK_UNMETERED, c_2.b_2.DEVICE_IDLE};
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
        // The builder returned by c_2.a_2.a() must be a b_2.b_3, or this cast fails.
        b_2.b_3 flagsBuilder = (b_2.b_3) veryLowBuilder;
        Objects.requireNonNull(unmodifiableSet, "Null flags");
        flagsBuilder.c = unmodifiableSet;
        hashMap.put(veryLowPriority, flagsBuilder.a());
        Objects.requireNonNull(clockInstance, "missing required property: clock");
        // Every Priority value needs an entry. Adding one to the enum without a map entry makes
        // get() throw. Counting keys is enough because the keys are Priority values.
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new a_2(clockInstance, hashMap);
    }
}
