/*
 * Reacts to edits in the CloudSearchFragment search field. Only afterTextChanged does any work: it
 * toggles the clear button and, when the field becomes empty, reopens the keyboard and cancels the
 * view model's search.
 */
package com.example.pdf.viewer.screen.cloud.search;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.WindowInsetsBindings;

import com.example.pdf.viewer.databinding.FragmentCloudSearchBinding;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final FragmentCloudSearchBinding binding;
    public final CloudSearchFragment fragment;

    public SearchTextWatcher(FragmentCloudSearchBinding binding, CloudSearchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppCompatImageView clearText = this.binding.clearText;
        // The clear button is invisible while the field is empty or whenever the arguments
        // supplied a search text, since that field is disabled; typed "abc" with a blank argument
        // text shows it.
        WindowInsetsBindings.setInvisibleIf(clearText, editable == null || editable.length() == 0 || !StringsKt.isBlank(this.fragment.getArgs().getSearchText()));
        if (editable == null || editable.length() == 0) {
            this.fragment.showKeyboard();
            this.fragment.getViewModel().cancelSearch();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
