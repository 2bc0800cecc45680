/*
 * Shows a popup with sort-by-name and sort-by-date buttons. The constructor reads the saved choice
 * through InputDialogHelper.isSortByName() into the binding's byName flag. It then wires each
 * button to applySortByName, which stores the boolean under "sortByName", updates the binding,
 * calls the callback and closes the popup.
 */
package ui.sort.local;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;

import app.print.AppPreferences;

import com.example.pdf.viewer.databinding.LocalSortDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dialog.InputDialogHelper;

public final class LocalSortPopup extends PopupWindow {

    public static final int DEFAULT_SORT_ORDER = 0;

    public final LocalSortDialogBinding binding;

    public final Function1<Boolean, Unit> onSortChanged;

    @SuppressWarnings("unchecked")
    public LocalSortPopup(
            final ComponentActivity activity,
            final Function1<? super Boolean, Unit> onSortChanged
    ) {
        // The unchecked cast holds for calls: a function that accepts any supertype of Boolean
        // also accepts a Boolean.
        this.onSortChanged = (Function1<Boolean, Unit>) onSortChanged;

        this.binding = LocalSortDialogBinding.inflate(
                LayoutInflater.from(activity)
        );

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
        );

        setContentView(binding.getRoot());

        // initState needs the binding assigned above, and it runs before the listeners are set, so
        // the stored choice shows from the start.
        initState();
        initClickListeners();
    }

    /**
     * Restore saved sort preference.
     */
    private void initState() {
        final boolean sortByName =
                InputDialogHelper.isSortByName();

        binding.setByName(sortByName);
    }

    /**
     * Bind click actions for menu items.
     */
    private void initClickListeners() {

        binding.sortByDateBtn.setOnClickListener(
                (View v) -> applySortByName(false)
        );

        binding.sortByNameBtn.setOnClickListener(
                (View v) -> applySortByName(true)
        );
    }

    /**
     * Persist selection, update UI, notify listener.
     */
    public void applySortByName(final boolean sortByName) {

        SharedPreferences preferences = AppPreferences.sharedPreferences;
        // apply() writes in the background. InputDialogHelper.isSortByName() reads the choice back when
        // the popup is next built, so this key has to match what it reads.
        preferences.edit().putBoolean("sortByName", sortByName).apply();

        // The binding keeps the new flag on this object even after dismiss, so it stays in step
        // with the saved value if the popup is shown again.
        binding.setByName(sortByName);

        onSortChanged.invoke(sortByName);

        dismiss();
    }
}
