/*
 * A function object that forwards its single argument to generateCodeSuccess on the
 * DropBoxLoginActivity passed as the receiver. It casts the argument to String and rejects null.
 * The Dropbox web view client calls it to hand the authorization code, or an empty string on
 * errors, back to the activity.
 */
package com.example.pdf.cloud.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DropBoxCodeCallback extends FunctionReferenceImpl implements Function1 {

    public DropBoxCodeCallback(Object activity) {
        super(1, activity, DropBoxLoginActivity.class, "generateCodeSuccess", "generateCodeSuccess(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String code = (String) obj;
        Intrinsics.checkNotNullParameter(code, "p0");

        ((DropBoxLoginActivity) this.receiver).generateCodeSuccess(code);
        return Unit.INSTANCE;
    }
}
