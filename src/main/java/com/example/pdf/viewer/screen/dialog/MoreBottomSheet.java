/*
 * Shows a bottom sheet of home-screen options: switch the file list between linear and grid
 * layout, or enter select mode. onCreate inflates the layout into binding, and that must happen
 * before initView and clickEvent, which both read it. initView draws the current layout mode as
 * ticks, icons and text colours and hides rows according to tabPosition. onClick reports the
 * choice to the listener, stores a layout change in shared preferences and always closes the
 * sheet.
 */
package com.example.pdf.viewer.screen.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.example.pdf.viewer.databinding.HomeMoreDialogBinding;
import com.example.pdf.viewer.ui.FullBottomSheetDialog;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

import app.dialog2.MoreBottomSheetListener;

import app.print.AppPreferences;

import app.dialog.InputDialogHelper;

import app.binding.WindowInsetsBindings;

public final class MoreBottomSheet extends FullBottomSheetDialog implements View.OnClickListener {

    /**
     * Null until onCreate inflates the layout; every method that reads it throws an
     * uninitialized-property error if called earlier.
     */
    private HomeMoreDialogBinding binding;
    /**
     * Receives the user's choice: changeViewMode with the new linear flag, or changeToSelectMode.
     */
    private final MoreBottomSheetListener listener;
    /**
     * Decides which rows appear: tab 2 keeps only select, tabs 1 and 3 drop select, and any other
     * value shows every row.
     */
    private final int tabPosition;

    public MoreBottomSheet(Context context, MoreBottomSheetListener listener, int tabPosition) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.tabPosition = tabPosition;
    }

    /**
     * Routes taps on the grid, list and select rows to onClick, since the sheet itself is the
     * click listener for all three.
     */
    private final void clickEvent() {
        HomeMoreDialogBinding homeMoreDialogBinding = this.binding;
        if (homeMoreDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeMoreDialogBinding = null;
        }
        homeMoreDialogBinding.grid.setOnClickListener(this);
        HomeMoreDialogBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }
        listBinding.list.setOnClickListener(this);
        HomeMoreDialogBinding selectBinder = this.binding;
        if (selectBinder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectBinder = null;
        }
        selectBinder.select.setOnClickListener(this);
    }

    /**
     * Tick drawable for a row: the highlighted tick when selected, the plain one otherwise.
     */
    private final int getIcon(boolean selected) {
        return selected ? R.drawable.bottom_sheet_tick_select_icon : R.drawable.cloud_tick_icon;
    }

    /**
     * Colour counterpart of getIcon, highlighted for the active layout mode.
     */
    private final int getTextColor(boolean selected) {
        return selected ? R.color.home_more_dialog_text_select_color : R.color.home_more_dialog_text_color;
    }

    /**
     * Reads the layout mode once and applies it to both rows, so list and grid always show
     * opposite states. Example: tabPosition 0 with linear mode on shows every row and the list
     * tick with the selected list icon and colour, hides the grid tick and gives grid the
     * unselected icon and colour. The returned grid view is ignored by onCreate.
     */
    private final AppCompatTextView initView() {
        HomeMoreDialogBinding homeMoreDialogBinding = this.binding;
        if (homeMoreDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean linear = InputDialogHelper.isLinearMode();
        HomeMoreDialogBinding selectBinding = this.binding;
        if (selectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView select = selectBinding.select;
        Intrinsics.checkNotNullExpressionValue(select, "binding.select");
        WindowInsetsBindings.setGoneIf(select, this.tabPosition == 1 || this.tabPosition == 3);
        View lineGrid = homeMoreDialogBinding.lineGrid;
        Intrinsics.checkNotNullExpressionValue(lineGrid, "lineGrid");
        // The grid divider shows only on tabs other than 1, 2 and 3, which is the only case where
        // all three rows are visible.
        WindowInsetsBindings.setGoneIf(lineGrid, this.tabPosition == 2 || this.tabPosition == 1 || this.tabPosition == 3);
        View lineList = homeMoreDialogBinding.lineList;
        Intrinsics.checkNotNullExpressionValue(lineList, "lineList");
        WindowInsetsBindings.setGoneIf(lineList, this.tabPosition == 2);
        AppCompatImageView appCompatImageView = homeMoreDialogBinding.tickList;
        appCompatImageView.setImageResource(getIcon(linear));
        // The list tick and the grid tick below never show together, and tab 2 hides both.
        WindowInsetsBindings.setVisibleIf(appCompatImageView, linear && this.tabPosition != 2);
        AppCompatImageView tickGrid = homeMoreDialogBinding.tickGrid;
        tickGrid.setImageResource(getIcon(true ^ linear));
        WindowInsetsBindings.setGoneIf(tickGrid, linear || this.tabPosition == 2);
        AppCompatTextView appCompatTextView = homeMoreDialogBinding.list;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "");
        WindowInsetsBindings.setGoneIf(appCompatTextView, this.tabPosition == 2);
        // Sets only the left drawable; the other three sides are cleared.
        appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appCompatTextView.getContext(), linear ? R.drawable.home_linear_select_icon : R.drawable.home_linear_no_select_icon), (Drawable) null, (Drawable) null, (Drawable) null);
        appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), getTextColor(linear)));
        AppCompatTextView grid = homeMoreDialogBinding.grid;
        Intrinsics.checkNotNullExpressionValue(grid, "");
        WindowInsetsBindings.setGoneIf(grid, this.tabPosition == 2);
        grid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(grid.getContext(), linear ^ true ? R.drawable.home_grid_select_icon : R.drawable.home_grid_no_select_icon), (Drawable) null, (Drawable) null, (Drawable) null);
        grid.setTextColor(ContextCompat.getColor(grid.getContext(), getTextColor(linear ^ true)));
        return grid;
    }

    @Override
    public void onClick(View view) {
        HomeMoreDialogBinding homeMoreDialogBinding = this.binding;
        Object clickedId = null;
        if (homeMoreDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeMoreDialogBinding = null;
        }
        int listId = homeMoreDialogBinding.list.getId();
        boolean linearMode;
        if (view == null || listId != view.getId()) {
            HomeMoreDialogBinding gridBinding = this.binding;
            if (gridBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridBinding = null;
            }
            int gridId = gridBinding.grid.getId();
            if (view == null || gridId != view.getId()) {
                HomeMoreDialogBinding selectBinding = this.binding;
                if (selectBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    selectBinding = null;
                }
                int selectId = selectBinding.select.getId();
                if (view != null) {
                    clickedId = view.getId();
                }
                // clickedId stays null for a null view, which skips the select callback.
                if (clickedId != null && selectId == ((Integer) clickedId).intValue()) {
                    this.listener.changeToSelectMode.invoke();
                }
            } else if (InputDialogHelper.isLinearMode()) {
                this.listener.changeViewMode.invoke(false);
                linearMode = false;
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                sharedPreferences.edit().putBoolean("recent_list_linear", linearMode).apply();
            }
        } else if (!InputDialogHelper.isLinearMode()) {
            this.listener.changeViewMode.invoke(true);
            linearMode = true;
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            sharedPreferences.edit().putBoolean("recent_list_linear", linearMode).apply();
        }
        // Every path ends here, so any tap closes the sheet, even one that changed nothing.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then set as the dialog's whole content.
        HomeMoreDialogBinding inflate = HomeMoreDialogBinding.inflate(LayoutInflater.from(getContext()), (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), null, false)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // initView runs before clickEvent; both rely on binding being set just above.
        initView();
        clickEvent();
    }
}
