package app.analytics;

import androidx.annotation.RestrictTo;

import com.facebook.internal.logging.ExternalLog;
import com.facebook.internal.logging.LoggingCache;

import java.util.LinkedList;
import java.util.Queue;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class EventQueue implements LoggingCache {
    // This cap is 100 entries.
    public static final Integer MAX_SIZE = 100;
    public static EventQueue instance;
    public Queue<ExternalLog> queue = new LinkedList();

}
