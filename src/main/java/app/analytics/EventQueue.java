package app.analytics;

import androidx.annotation.RestrictTo;

import a6.a_2;
import a6.b_2;

import java.util.LinkedList;
import java.util.Queue;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class EventQueue implements b_2 {
    // This cap is 100 entries.
    public static final Integer MAX_SIZE = 100;
    public static EventQueue instance;
    public Queue<a_2> queue = new LinkedList();

}
