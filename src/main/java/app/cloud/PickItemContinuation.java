/*
 * Stores the account picked during cloud sign-in through the DAO, then hands it to the
 * continuation waiting in pickItem. invokeSuspend runs in two states: label 0 starts the insert.
 * If the insert suspends, Room calls invokeSuspend again with label 1, and that call goes straight
 * to resuming the caller. create builds a fresh copy with the same account, repository and caller
 * continuation, and invoke runs that copy from its start.
 */
package app.cloud;

import cloud.melberio.CloudAccount;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched by CloudDownloadRepository.pickItem: stores the signed-in account, when
 * there is one, then resumes the waiting caller with it (null when sign-in gave none).
 */
public final class PickItemContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CloudAccount account;
    public final CloudDownloadRepository repository;
    public final Continuation<CloudAccount> resume;
    private int label;

    public PickItemContinuation(CloudAccount account, CloudDownloadRepository repository,
                                Continuation<CloudAccount> resume, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.account = account;
        this.repository = repository;
        this.resume = resume;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed insert arrives here as a failure result and is rethrown, so resume is not
        // reached.
        ResultKt.throwOnFailure(result);
        // A null account skips the insert, and the caller is still resumed, with null.
        if (label == 0 && account != null) {
            // Setting label before the call means the re-entry after a suspended insert skips this
            // branch.
            label = 1;
            if (repository.dao.insert(account, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        resume.resumeWith(account);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PickItemContinuation(account, repository, resume, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PickItemContinuation) (Continuation) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
