package ui.sort.cloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.print.AppPreferences;

import com.example.pdf.viewer.databinding.CloudSortPopupBinding;

import app.dialog.InputDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sort menu that stores its choice under "sort_by", apart from the "sortByName" key used by
 * LocalSortPopup.
 */
public final class CloudSortPopup
        extends PopupWindow
        implements View.OnClickListener {

    public final CloudSortPopupBinding binding;

    public final Function1<Boolean, Unit> onSortChanged;

    @SuppressWarnings("unchecked")
    public CloudSortPopup(
            final Context context,
            final Function1<? super Boolean, Unit> onSortChanged
    ) {
        super(context);

        this.onSortChanged = (Function1<Boolean, Unit>) onSortChanged;

        this.binding = CloudSortPopupBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
        );

        setContentView(binding.getRoot());

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final boolean sortByName = InputDialogHelper.isSortByName();
        // Only the tick for the stored choice is made visible. The other keeps the visibility the
        // layout gives it.
        final ImageView tickIcon = sortByName ? binding.tickName : binding.tickDate;
        tickIcon.setVisibility(View.VISIBLE);

        binding.sortDate.setOnClickListener(this);
        binding.sortName.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        // Only these two views are registered, so anything other than sortName means sort by date.
        final boolean sortByName = view == binding.sortName;

        SharedPreferences preferences = AppPreferences.sharedPreferences;
        preferences.edit().putBoolean("sort_by", sortByName).apply();

        // The ticks are not updated because the popup is dismissed right after notifying.
        onSortChanged.invoke(sortByName);
        dismiss();
    }
}
