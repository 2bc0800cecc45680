package result.empty;

public class EmptyResult<R> implements Result<R> {

    /**
     * These shared instances hold no state, so one of each serves every type argument.
     */
    public static final ResultHandler<?> EMPTY_HANDLER;
    static {
        EMPTY_HANDLER = new EmptyImpl<>();
    }

    public static final EmptyResult<?> EMPTY = new EmptyResult<>();

    public static class EmptyImpl<R> implements ResultHandler<R> {
    }
}
