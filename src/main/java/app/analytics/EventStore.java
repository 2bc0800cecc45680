package app.analytics;

import androidx.annotation.RestrictTo;

import a6.d_2;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class EventStore implements d_2 {
    public static EventStore instance;

}
