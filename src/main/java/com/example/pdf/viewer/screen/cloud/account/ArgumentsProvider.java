/*
 * Supplies the fragment's arguments Bundle to the NavArgsLazy that parses the screen's navigation
 * arguments. It fails loudly when the Bundle is absent, instead of returning null.
 */
package com.example.pdf.viewer.screen.cloud.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        // For example, a fragment created without setArguments throws "Fragment <fragment> has
        // null arguments" on first args access.
        if (arguments == null) {
            StringBuilder message = new StringBuilder();
            message.append("Fragment ");
            message.append(this.fragment);
            message.append(" has null arguments");
            throw new IllegalStateException(message.toString());
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
