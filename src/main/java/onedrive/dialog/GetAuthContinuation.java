package onedrive.dialog;

import ah.c_2;
import ah.e_2;

import yg.d_2;

// Continuation state of the suspending getAuth call of the OneDrive loading dialog.
@e_2(
        c = "com.example.pdf.cloud.onedrive.dialog.OnedriveLoadingDialog",
        f = "OnedriveLoadingDialog.kt",
        l = {53, 54, 55},
        m = "getAuth")
public final class GetAuthContinuation extends c_2 {
    public int label;
    public Object result;
    public final OnedriveLoadingDialog dialog;
    public Object savedFirst;
    public Object savedSecond;

    public GetAuthContinuation(OnedriveLoadingDialog dialog, d_2<? super GetAuthContinuation> continuation) {
        super(continuation);
        this.dialog = dialog;
    }

    // Stores the result, marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumed call rather than a fresh one. The low bits still
        // hold which of the three suspension points to continue from.
        this.label |= Integer.MIN_VALUE;
        return OnedriveLoadingDialog.loadAccount(dialog, null, this);
    }
}
