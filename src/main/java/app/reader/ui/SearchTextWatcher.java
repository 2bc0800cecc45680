/*
 * Text watcher on the search input that keeps the screen state and the clear button in step with
 * whether the field holds text. Only onTextChanged does work, and it reads the whole text from the
 * field instead of using the change arguments.
 */
package app.reader.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.binding.WindowInsetsBindings;

import com.example.pdf.viewer.activities.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchController owner;

    public SearchTextWatcher(SearchController owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ViewState searchHistory = ViewState.SEARCH_HISTORY;
        ViewState searchTyping = ViewState.SEARCH_TYPING;
        AppCompatEditText appCompatEditText = owner.getBinding().searchInput;
        Editable editable = appCompatEditText.getText();
        String query = editable != null ? editable.toString() : null;
        ViewState currentState = (ViewState) owner.getPdfViewModel().getState().getValue();
        boolean empty = query == null || query.length() == 0;
        // Switch between history and typing states as the input empties or fills
        if (empty && currentState == searchTyping) {
            owner.getPdfViewModel().setPdfViewState(searchHistory);
        } else if (!empty && currentState == searchHistory) {
            owner.getPdfViewModel().setPdfViewState(searchTyping);
        }
        AppCompatImageView appCompatImageView = owner.getBinding().clearSearchBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.clearSearchBtn");
        // The clear button shows whenever the field is non-empty, whatever the state. Whitespace
        // alone counts as non-empty.
        WindowInsetsBindings.setVisibleIf(appCompatImageView, !empty);
    }
}
