/*
 * View binding for activity_main: it inflates or binds the layout, requires its one
 * FragmentContainerView child main_graph, and exposes the ConstraintLayout root through getRoot.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView mainGraph;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private: bind is the only creator, and it runs only after main_graph has been found.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView2, @NonNull FragmentContainerView mainGraph2) {
        this.rootView = rootView2;
        this.mainGraph = mainGraph2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so root is the layout's own view and not the
        // parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView2) {
        // Only the descendants of rootView2 are searched; the root itself is never matched.
        FragmentContainerView mainGraph2 = (FragmentContainerView) ViewBindings.findChildViewById(rootView2, R.id.main_graph);
        if (mainGraph2 != null) {
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ActivityMainBinding((ConstraintLayout) rootView2, mainGraph2);
        }
        // Reached only when main_graph is absent; the message carries the id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.main_graph)));
    }
}
