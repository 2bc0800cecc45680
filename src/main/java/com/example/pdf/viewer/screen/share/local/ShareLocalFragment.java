/*
 * Shows a bottom sheet of actions for one local PDF whose path arrives as a navigation argument.
 * onViewCreated wires the buttons, builds a File from the argument and fills the name, thumbnail,
 * size and date through initData. onClick routes each button to open, rename, share, delete, print
 * or browse to the file's folder. The file field is the state every action reads, and a successful
 * rename replaces it and redraws the header. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.example.pdf.viewer.screen.share.local;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.navigation.fragment.FragmentKt;
import com.bumptech.glide.RequestManager;
import com.example.pdf.viewer.BaseApplication;
import com.example.pdf.viewer.databinding.FragmentShareLocalBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.spdfreader.pdfviewer.R;

import app.dialog2.DialogsKt;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.pdf.data.PdfUtilsKt;

import app.pdf.view.FileOpener;

import app.thumbnail.PdfThumbnailKt;
import app.thumbnail.RoundedBitmapTransformation;

import app.nav.directions.LocalFileDirections;

import app.binding.AppUtilsKt;
import app.binding.PdfFiles;
import app.binding.WindowInsetsBindings;

public final class ShareLocalFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; read it only through getBinding, which
     * throws while it is null.
     */
    private FragmentShareLocalBinding _binding;
    /**
     * Parses the fragment's arguments into ShareLocalFragmentArgs on the first getValue call, so
     * it can be built in the constructor before any arguments are read.
     */
    private final NavArgsLazy argsLazy;
    /**
     * The file the sheet acts on; null until onViewCreated assigns it, and replaced after a
     * successful rename.
     */
    private File file;

    public ShareLocalFragment() {
        // ArgumentsGetter defers getArguments until the first read and throws if the fragment has
        // no arguments.
        argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ShareLocalFragmentArgs.class),
                new ArgumentsGetter(this));
    }

    /**
     * Fills the header views from the given file; runs on first display and again after a rename
     * so the new name and date appear.
     */
    private final void initData(File file) {
        FragmentShareLocalBinding binding = getBinding();
        if (!file.exists()) {
            dismiss();
        }
        TextView textView = binding.nameFileTxt;
        String name = file.getName();
        textView.setText(PdfUtilsKt.stripExtension(name));
        RequestManager with = Glide.with(binding.thumbImage);
        String absolutePath = file.getAbsolutePath();
        // The same PDF icon is shown while the thumbnail loads and if loading fails.
        RequestBuilder<?> error = (RequestBuilder<?>) PdfThumbnailKt
                .loadPageOrFirst(with, absolutePath, 0, 2)
                .placeholder(R.drawable.local_pdf_icon)
                .error(R.drawable.local_pdf_icon);
        // Corner radius: 4 dp converted to pixels using the application context.
        int dpToPx = AppUtilsKt.dpToPx(BaseApplication.Companion.getApplication(), 4.0f);
        // Both masks are constants: 2 & 6 is 2 and 6 & 4 is 4, both nonzero, so the border always
        // gets the first colour and a width of 1.0.
        int borderColor = (2 & 6) != 0 ? -7829368 : 0;
        float borderWidth = (6 & 4) != 0 ? 1.0f : 0.0f;
        RequestBuilder<?> transformations = error.transform(
                new RoundedBitmapTransformation(dpToPx, borderColor, borderWidth, null));
        ImageView imageView = binding.thumbImage;
        transformations.into(imageView);
        // Size comes from file.length(), which is 0 for a missing file; the date comes from
        // lastModified.
        binding.sizeTxt.setText(AppUtilsKt.formatFileSize(file.length()));
        binding.dateTxt.setText(PdfFiles.formatDate(file.lastModified()));
    }

    private final void backUpToCLoud() {
    }

    /**
     * Asks for confirmation first; the file is deleted only inside the dialog's confirm callback.
     */
    private final void deleteFile() {
        Context context = requireContext();
        String string = getString(R.string.delete_from_local);
        Object[] objArr = new Object[1];
        String string2 = getString(R.string.are_you_sure_want_to_delete_file_name);
        File file = this.file;
        String name = file.getName();
        objArr[0] = PdfUtilsKt.stripExtension(name);
        // Fills the confirmation template's single placeholder with the file name without its
        // extension.
        String format = String.format(string2, Arrays.copyOf(objArr, 1));
DialogsKt.showConfirmDialog(context, string, format, null, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                String msgNotify;
                File file2 = ShareLocalFragment.this.file;
                // The toast text follows this result, and the sheet closes only when deletion
                // succeeded, so a failure leaves it open.
                boolean deleteFile = PdfFiles.deleteFile(file2);
                ShareLocalFragment shareLocalFragment = ShareLocalFragment.this;
                msgNotify = shareLocalFragment.getMsgNotify(
                        R.string.delete_success,
                        R.string.delete_fail,
                        deleteFile);
                Context requireContext = shareLocalFragment.requireContext();
                AppUtilsKt.showToast(requireContext, msgNotify);
                if (deleteFile) {
                    ShareLocalFragment.this.dismiss();
                }
                return Unit.INSTANCE;
            }
        });
    }

    private final ShareLocalFragmentArgs getArgs() {
        // The first call reads and parses the arguments; later calls return the cached value.
        return (ShareLocalFragmentArgs) this.argsLazy.getValue();
    }

    private final FragmentShareLocalBinding getBinding() {
        FragmentShareLocalBinding fragmentShareLocalBinding = this._binding;
        // Throws NullPointerException when called outside the window between onCreateView and
        // onDestroyView.
        Objects.requireNonNull(fragmentShareLocalBinding);
        return fragmentShareLocalBinding;
    }

    private final String getFileName() {
        File file = this.file;
        String name = file.getName();
        return PdfUtilsKt.stripExtension(name);
    }

    private final String getFilePath() {
        File file = this.file;
        String absolutePath = file.getAbsolutePath();
        return absolutePath;
    }

    /**
     * Picks one of two string resources by outcome, e.g. rename_success when isSuccess is true and
     * rename_fail when it is false.
     */
    private final String getMsgNotify(int txtSuccess, int txtFail, boolean isSuccess) {
        String string = getString(isSuccess ? txtSuccess : txtFail);
        return string;
    }

    private final void goToFolder() {
        // Opens the file's folder in the local browser, as the recent-file sheet does.
        String parent = new File(getFilePath()).getParent();
        // A path with no parent gives null, so an empty string is passed to the directions
        // instead.
        AppUtilsKt.navigateSafeWith(FragmentKt.findNavController(this), new LocalFileDirections(parent == null ? "" : parent));
    }

    private final void initViews() {
        FragmentShareLocalBinding binding = getBinding();
        // This fragment is the single listener for all seven buttons; onClick tells them apart by
        // view id.
        AppUtilsKt.setClickListeners(
                this,
                binding.backupToCloudBtn,
                binding.goToFolderBtn,
                binding.readBtn,
                binding.renameBtn,
                binding.shareFileBtn,
                binding.deleteBtn,
                binding.printBtn);
        Context requireContext = requireContext();
        // The print button, its label and its icon share one visibility, shown only when the
        // device reports the print feature.
        boolean hasPrintFeature = AppUtilsKt.hasPrintFeature(requireContext);
        View view = getBinding().printBtn;
        WindowInsetsBindings.setVisibleIf(view, hasPrintFeature);
        AppCompatTextView appCompatTextView = getBinding().printTxt;
        WindowInsetsBindings.setVisibleIf(appCompatTextView, hasPrintFeature);
        AppCompatImageView appCompatImageView = getBinding().printIcon;
        WindowInsetsBindings.setVisibleIf(appCompatImageView, hasPrintFeature);
    }

    private final void readFilePdf() {
        FragmentActivity requireActivity = requireActivity();
        File file = this.file;
        String absolutePath = file.getAbsolutePath();
        FileOpener.openPdf(requireActivity, absolutePath, 0, 2);
    }

    private final void showDialogRename() {
        Context requireContext = requireContext();
DialogsKt.showRenameDialog(requireContext, getFileName(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String newName) {
                File file = new File(ShareLocalFragment.this.getFilePath());
                Context requireContext2 = ShareLocalFragment.this.requireContext();
                // The pair's first value is the success flag; its second is read as the new path
                // only when that flag is true.
                Pair renameFile = PdfFiles.renameFile(file, requireContext2, newName);
                String msgNotify = ShareLocalFragment.this.getMsgNotify(
                        R.string.rename_success,
                        R.string.rename_fail,
                        ((Boolean) renameFile.getFirst()).booleanValue());
                if (((Boolean) renameFile.getFirst()).booleanValue()) {
                    // Later actions read this.file, so it must point at the renamed path before
                    // initData redraws the header.
                    ShareLocalFragment.this.file = new File((String) renameFile.getSecond());
                    ShareLocalFragment shareLocalFragment = ShareLocalFragment.this;
                    File file2 = shareLocalFragment.file;
                    shareLocalFragment.initData(file2);
                }
                Context requireContext3 = ShareLocalFragment.this.requireContext();
                // The toast appears for both outcomes, and the sheet stays open either way.
                AppUtilsKt.showToast(requireContext3, msgNotify);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public int getTheme() {
        return R.style.ReaderBottomSheetTheme;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Read and rename return early; the rest form an else-if chain, and an id matching no
        // bound button does nothing.
        int id = v.getId();
        if (id == getBinding().readBtn.getId()) {
            readFilePdf();
            return;
        }
        if (id == getBinding().renameBtn.getId()) {
            showDialogRename();
            return;
        }
        if (id == getBinding().shareFileBtn.getId()) {
            FragmentActivity requireActivity = requireActivity();
            PdfFiles.shareFile(requireActivity, getFilePath());
        } else if (id == getBinding().backupToCloudBtn.getId()) {
            backUpToCLoud();
        } else if (id == getBinding().goToFolderBtn.getId()) {
            goToFolder();
        } else if (id == getBinding().deleteBtn.getId()) {
            deleteFile();
        } else if (id == getBinding().printBtn.getId()) {
            Context requireContext = requireContext();
            AppUtilsKt.printFile(requireContext, getFilePath(), getFileName());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is handed back for the
        // fragment to place.
        this._binding = FragmentShareLocalBinding.inflate(inflater, container, false);
        View root = getBinding().getRoot();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views once they are destroyed; getBinding throws from
        // here on.
        this._binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        BottomSheetBehavior<FrameLayout> behavior;
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog may be null or a plain Dialog; in either case the method returns early and the
        // sheet keeps its default behavior.
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (bottomSheetDialog != null) {
            behavior = bottomSheetDialog.getBehavior();
        } else {
            behavior = null;
        }
        if (behavior == null) {
            return;
        }
        // State 3 is BottomSheetBehavior.STATE_EXPANDED; with skipCollapsed set the sheet opens
        // fully and, when dragged down, hides without stopping at the collapsed height.
        behavior.setSkipCollapsed(true);
        behavior.setState(3);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before file is assigned; they read it only when a button is
        // tapped, after this method has returned.
        initViews();
        // The path comes from the navigation arguments; if the fragment has no arguments bundle,
        // ArgumentsGetter throws here.
        File file = new File(getArgs().getPath());
        this.file = file;
        initData(file);
    }
}
