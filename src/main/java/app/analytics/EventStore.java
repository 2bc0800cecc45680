package app.analytics;

import androidx.annotation.RestrictTo;

import com.facebook.internal.logging.LoggingStore;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class EventStore implements LoggingStore {
    public static EventStore instance;

}
