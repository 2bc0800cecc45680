/*
 * Coroutine body that deletes the file named in the fragment's navigation arguments through the
 * home view model, then closes the screen by popping the back stack. invoke and create only build
 * new instances bound to the same fragment.
 */
package com.example.pdf.viewer.screen.home.device.dialog;

import androidx.navigation.fragment.FragmentKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.pdf.viewer.screen.home.device.dialog.FileShareFragment$onDeleteClicked$1$1", f = "FileShareFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileShareFragment fragment;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance and runs its body at once, returning Unit without
        // suspending.
        DeleteFileSuspend deleteFileSuspend = new DeleteFileSuspend(this.fragment, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        deleteFileSuspend.invokeSuspend(unit);
        return unit;
    }

    public DeleteFileSuspend(FileShareFragment fileShareFragment, Continuation<? super DeleteFileSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fileShareFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFileSuspend(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried by the incoming value is rethrown before any file is touched.
        ResultKt.throwOnFailure(obj);
        this.fragment.getHomeViewModel().deleteFile(this.fragment.getArgs().getPath());
        // The pop runs only after deleteFile returns, so if deletion throws, the screen stays
        // open.
        FragmentKt.findNavController(this.fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
