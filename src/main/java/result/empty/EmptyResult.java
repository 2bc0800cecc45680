/*
 * A Glide Transition that never animates, plus a factory that returns the single shared EMPTY
 * instance for every data source and load.
 */
package result.empty;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class EmptyResult<R> implements Transition<R> {

    public static final TransitionFactory<?> EMPTY_HANDLER;
    static {
        EMPTY_HANDLER = new EmptyImpl<>();
    }

    public static final EmptyResult<?> EMPTY = new EmptyResult<>();

    // Nothing is animated: the resource is left for the target to set.
    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        return false;
    }

    public static class EmptyImpl<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // This cast is unchecked. Because transition ignores its arguments, one instance
            // serves every resource type.
            return (Transition<R>) EMPTY;
        }
    }
}
