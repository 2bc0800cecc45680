package com.example.pdf.cloud.activities;

import gh.l_2;

import hh.i_2;
import hh.j_2;

/**
 * Forwards the code it receives to generateCodeSuccess on the activity given at construction.
 */
public final class DropBoxCodeCallback extends i_2 implements l_2 {

    public DropBoxCodeCallback(Object activity) {
        super(1, activity, DropBoxLoginActivity.class, "generateCodeSuccess", "generateCodeSuccess(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String code = (String) obj;
        j_2.e(code, "p0");

        ((DropBoxLoginActivity) this.receiver).generateCodeSuccess(code);
        return vg.l_2.a;
    }
}
