// Stand-in for play-services-tasks' Task (com.google.android.gms.tasks.Task), not served on Maven Central.
package tasks;

public interface PendingTask {
    boolean isComplete();
}
