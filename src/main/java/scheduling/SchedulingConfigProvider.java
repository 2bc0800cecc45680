/*
 * Builds a SchedulerConfig around the injected clock, with one delay setting per Priority.
 * DEFAULT, HIGHEST and VERY_LOW each get their own delta and max allowed delay, and VERY_LOW also
 * carries flags. A new config is built on every get().
 */
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.Priority;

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
        SchedulerConfig.ConfigValue.Builder defaultBuilder = SchedulerConfig.ConfigValue.builder();
        // Deltas grow as priority falls: HIGHEST 1000, DEFAULT 30000, VERY_LOW 86400000. All three
        // share a max allowed delay of 86400000.
        defaultBuilder.setDelta(30000L);
        defaultBuilder.setMaxAllowedDelay(86400000L);
        hashMap.put(defaultPriority, defaultBuilder.build());
        Priority highestPriority = Priority.HIGHEST;
        SchedulerConfig.ConfigValue.Builder highestBuilder = SchedulerConfig.ConfigValue.builder();
        highestBuilder.setDelta(1000L);
        highestBuilder.setMaxAllowedDelay(86400000L);
        hashMap.put(highestPriority, highestBuilder.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        SchedulerConfig.ConfigValue.Builder veryLowBuilder = SchedulerConfig.ConfigValue.builder();
        veryLowBuilder.setDelta(86400000L);
        veryLowBuilder.setMaxAllowedDelay(86400000L);
        // Only VERY_LOW waits for both an unmetered network and an idle device.
        SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE};
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
        SchedulerConfig.ConfigValue.Builder flagsBuilder = veryLowBuilder;
        Objects.requireNonNull(unmodifiableSet, "Null flags");
        flagsBuilder.setFlags(unmodifiableSet);
        hashMap.put(veryLowPriority, flagsBuilder.build());
        Objects.requireNonNull(clockInstance, "missing required property: clock");
        // The map holds three keys, so this throws if Priority has more values than are configured
        // here.
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        SchedulerConfig.Builder configBuilder = SchedulerConfig.builder().setClock(clockInstance);
        // HashMap iteration order does not matter, because each config is added under its own
        // priority.
        for (Object priority : hashMap.keySet()) {
            configBuilder.addConfig((Priority) priority, (SchedulerConfig.ConfigValue) hashMap.get(priority));
        }
        return configBuilder.build();
    }
}
