/*
 * Keeps external log records in memory in arrival order, behind the logging cache interface used
 * by the Facebook SDK logging manager. Adding reports whether the size has reached the cap. Single
 * reads take from the head, and fetchAllLogs hands back a copy and empties the queue.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

import com.facebook.internal.logging.ExternalLog;
import com.facebook.internal.logging.LoggingCache;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class EventQueue implements LoggingCache {
    // Checked with >=, and nothing trims the queue, so it can grow past 100. For example, 99
    // queued plus a batch of 5 gives 104 and returns true.
    public static final Integer MAX_SIZE = 100;
    // Filled lazily under the EventQueue class lock by SdkRegistry's static initializer.
    public static EventQueue instance;
    public Queue<ExternalLog> queue = new LinkedList();

    @Override
    public boolean addLog(ExternalLog log) {
        // Wraps the single log so the cap check lives only in addLogs.
        return addLogs(Collections.singletonList(log));
    }

    // True once the cap is reached: the logging manager then flushes at once.
    @Override
    public boolean addLogs(Collection<? extends ExternalLog> logs) {
        queue.addAll(logs);
        return queue.size() >= MAX_SIZE;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public ExternalLog fetchLog() {
        // poll gives null on an empty queue instead of throwing.
        return queue.poll();
    }

    @Override
    public Collection<ExternalLog> fetchAllLogs() {
        // Copies before clearing, so the returned collection is unaffected by later additions.
        Collection<ExternalLog> logs = new LinkedList<>(queue);
        queue.clear();
        return logs;
    }
}
