// Stand-in for play-services-tasks' OnCompleteListener, not served on Maven Central.
package tasks;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
