/*
 * Declares the view fields of the local-file share layout and the static ways to obtain them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the fragment_share_local
 * layout, and bind attaches to a view that is already inflated. In both cases the object the
 * library returns is cast to this type, so a layout bound to another class fails with
 * ClassCastException. The constructor takes each view in alphabetical parameter order and stores
 * it in a final field. FragmentShareLocalBindingImpl supplies those views from its own lookup
 * array.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShareLocalBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backToCloudIcon;

    @NonNull
    public final AppCompatTextView backToCloudTxt;

    /**
     * The Btn and Line entries are typed only as View, so callers need a cast for anything beyond
     * View methods.
     */
    @NonNull
    public final View backupToCloudBtn;

    @NonNull
    public final View backupToCloudLine;

    @NonNull
    public final View bookMarkLine;

    @NonNull
    public final AppCompatTextView dateTxt;

    /**
     * deleteBtn is one of two views that FragmentShareLocalBindingImpl pads for window insets; the
     * other is the root ScrollView.
     */
    @NonNull
    public final View deleteBtn;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final AppCompatTextView deleteTxt;

    @NonNull
    public final View goToFolderBtn;

    @NonNull
    public final AppCompatImageView goToFolderIcon;

    @NonNull
    public final View goToFolderLine;

    @NonNull
    public final AppCompatTextView goToFolderTxt;

    /**
     * groupRecent is the only ConstraintLayout among the fields, so it is the one field where
     * ConstraintLayout methods are available without a cast.
     */
    @NonNull
    public final ConstraintLayout groupRecent;

    @NonNull
    public final View lineRead;

    @NonNull
    public final AppCompatImageView localImg;

    @NonNull
    public final AppCompatTextView localName;

    @NonNull
    public final AppCompatTextView nameFileTxt;

    @NonNull
    public final View printBtn;

    @NonNull
    public final View printFileLine;

    @NonNull
    public final AppCompatImageView printIcon;

    @NonNull
    public final AppCompatTextView printTxt;

    @NonNull
    public final View readBtn;

    @NonNull
    public final AppCompatImageView readIcon;

    @NonNull
    public final AppCompatTextView readTxt;

    @NonNull
    public final View removeFromRecentLine;

    @NonNull
    public final View renameBtn;

    @NonNull
    public final AppCompatImageView renameIcon;

    @NonNull
    public final View renameLine;

    @NonNull
    public final AppCompatTextView renameTxt;

    @NonNull
    public final AppCompatTextView separator1;

    @NonNull
    public final AppCompatTextView separator2;

    @NonNull
    public final View shareFileBtn;

    @NonNull
    public final View shareFileLine;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatTextView shareTxt;

    @NonNull
    public final AppCompatTextView sizeTxt;

    @NonNull
    public final AppCompatImageView thumbImage;

    /**
     * The subclass passes these arguments positionally from its bindings array, so reordering
     * parameters silently swaps views between fields of the same type. _localFieldCount goes to
     * ViewDataBinding as the number of observed fields, and FragmentShareLocalBindingImpl passes
     * 0.
     */
    public FragmentShareLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView backToCloudIcon, AppCompatTextView backToCloudTxt, View backupToCloudBtn,
        View backupToCloudLine, View bookMarkLine, AppCompatTextView dateTxt, View deleteBtn,
        AppCompatImageView deleteIcon, AppCompatTextView deleteTxt, View goToFolderBtn,
        AppCompatImageView goToFolderIcon, View goToFolderLine, AppCompatTextView goToFolderTxt,
        ConstraintLayout groupRecent, View lineRead, AppCompatImageView localImg,
        AppCompatTextView localName, AppCompatTextView nameFileTxt, View printBtn,
        View printFileLine, AppCompatImageView printIcon, AppCompatTextView printTxt, View readBtn,
        AppCompatImageView readIcon, AppCompatTextView readTxt, View removeFromRecentLine,
        View renameBtn, AppCompatImageView renameIcon, View renameLine, AppCompatTextView renameTxt,
        AppCompatTextView separator1, AppCompatTextView separator2, View shareFileBtn,
        View shareFileLine, AppCompatImageView shareIcon, AppCompatTextView shareTxt,
        AppCompatTextView sizeTxt, AppCompatImageView thumbImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToCloudIcon = backToCloudIcon;
        this.backToCloudTxt = backToCloudTxt;
        this.backupToCloudBtn = backupToCloudBtn;
        this.backupToCloudLine = backupToCloudLine;
        this.bookMarkLine = bookMarkLine;
        this.dateTxt = dateTxt;
        this.deleteBtn = deleteBtn;
        this.deleteIcon = deleteIcon;
        this.deleteTxt = deleteTxt;
        this.goToFolderBtn = goToFolderBtn;
        this.goToFolderIcon = goToFolderIcon;
        this.goToFolderLine = goToFolderLine;
        this.goToFolderTxt = goToFolderTxt;
        this.groupRecent = groupRecent;
        this.lineRead = lineRead;
        this.localImg = localImg;
        this.localName = localName;
        this.nameFileTxt = nameFileTxt;
        this.printBtn = printBtn;
        this.printFileLine = printFileLine;
        this.printIcon = printIcon;
        this.printTxt = printTxt;
        this.readBtn = readBtn;
        this.readIcon = readIcon;
        this.readTxt = readTxt;
        this.removeFromRecentLine = removeFromRecentLine;
        this.renameBtn = renameBtn;
        this.renameIcon = renameIcon;
        this.renameLine = renameLine;
        this.renameTxt = renameTxt;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.shareFileBtn = shareFileBtn;
        this.shareFileLine = shareFileLine;
        this.shareIcon = shareIcon;
        this.shareTxt = shareTxt;
        this.sizeTxt = sizeTxt;
        this.thumbImage = thumbImage;
    }

    @NonNull
    public static FragmentShareLocalBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the default binding component from DataBindingUtil, then follows the same path as
        // the deprecated two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component. When root is null,
        // LayoutInflater attaches nothing whatever attachToRoot says.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShareLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding class the library maps to
        // that layout id; the cast assumes it is this class or a subclass.
        return (FragmentShareLocalBinding) ViewDataBinding.inflateInternal(inflater, com.spdfreader.pdfviewer.R.layout.fragment_share_local, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentShareLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passing a null parent and false inflates the view detached, and without layout params
        // taken from a parent.
        return (FragmentShareLocalBinding) ViewDataBinding.inflateInternal(inflater, com.spdfreader.pdfviewer.R.layout.fragment_share_local, null, false, bindingComponent);
    }
    public static FragmentShareLocalBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_share_local, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareLocalBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id lets ViewDataBinding.bind choose the binding class for that layout; the
        // cast then relies on that class being this one.
        return (FragmentShareLocalBinding)bind(bindingComponent, view, com.spdfreader.pdfviewer.R.layout.fragment_share_local);
    }
}
