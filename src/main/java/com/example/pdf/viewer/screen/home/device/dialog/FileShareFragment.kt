/*
 * Shows a bottom sheet of actions for the one file whose path comes from the navigation arguments.
 * Once the view is created, it fills in the name, date, size and thumbnail from that path, then
 * sends taps on eight buttons through one onClick to a handler for each action. Delete and rename
 * go through the activity-scoped HomeViewModel and then close the sheet. Read, share and print
 * pass the path to helper functions, while folder, tag and cloud backup navigate to other
 * destinations. The binding exists only between onCreateView and onDestroyView, so every handler
 * must run while the view is alive.
 */
package com.example.pdf.viewer.screen.home.device.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.FragmentShareFileBinding
import com.example.pdf.viewer.screen.home.HomeViewModel
import com.example.pdf.viewer.screen.home.HomeViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.spdfreader.pdfviewer.R
import app.dialog2.showConfirmDialog
import kotlinx.coroutines.launch
import app.pdf.view.FileOpener
import app.dialog2.showRenameDialog
import app.thumbnail.RoundedBitmapTransformation
import app.thumbnail.PdfThumbnailKt
import app.binding.dpToPx
import app.binding.formatDate
import app.binding.formatFileSize
import app.binding.navigateSafeWith
import app.binding.printFile
import app.binding.shareFile
import app.binding.showToast
import java.io.File

class FileShareFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private var _binding: FragmentShareFileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!
    val args by navArgs<FileShareFragmentArgs>()

    override fun getTheme(): Int {
        return R.style.ReaderBottomSheetTheme
    }

    /**
     * Scoped to the activity, so this sheet uses the same HomeViewModel instance as other
     * fragments of that activity rather than a private copy.
     */
    val homeViewModel: HomeViewModel by activityViewModels {
        HomeViewModelFactory(requireActivity().application as BaseApplication)
    }

    private fun initView() {
        setInfo(args.path)
        setClickListener()
    }

    private fun onDeleteClicked() {
        // The confirmation message uses the displayed name, which has no extension. The sheet is
        // popped only after deleteFile returns, inside a coroutine tied to this fragment's
        // lifecycle.
        requireContext().showConfirmDialog(
            title = getString(R.string.delete_from_local),
            message = String.format(
                getString(R.string.are_you_sure_want_to_delete_file_name),
                (binding.nameFileTxt.text.toString())
            ),
            onConfirm = {
                lifecycleScope.launch {
                    homeViewModel.deleteFile(args.path)
                    findNavController().popBackStack()
                }
            }
        )
    }
    private fun onPrintClicked() {
        requireContext().printFile(args.path, binding.nameFileTxt.text.toString())
    }

    private fun onReadClicked() {
        FileOpener.openFile(requireActivity(), args.path, 0)
    }

    private fun onRenameClicked() {
        showRenameDialog(requireContext(),binding.nameFileTxt.text.toString()) {
            // The Boolean result only chooses which toast appears. The sheet closes whether the
            // rename succeeded or failed.
            val isSuccess = homeViewModel.rename(args.path, it)
            showToast(requireContext(),if (isSuccess) getString(R.string.rename_success) else getString(R.string.rename_fail))
            findNavController().popBackStack()
        }
    }

    private fun onShareClicked() {
        shareFile(requireActivity(), args.path)
    }

    private fun setInfo(path: String) = with(binding) {
        // For a path such as "/docs/report.pdf" the name shows as "report". java.io.File reports 0
        // for both lastModified and length when the file is absent.
        val file = File(path)
        nameFileTxt.text = file.nameWithoutExtension
        dateTxt.text = formatDate(file.lastModified())
        sizeTxt.text = file.length().formatFileSize()
        // The placeholder and error drawables are the same, so a thumbnail that is loading or
        // fails to load shows the same icon.
        PdfThumbnailKt.loadPageOrFirst(Glide.with(thumbImage), path, 0, 2).placeholder(R.drawable.cloud_pdf_icon)
            .error(R.drawable.cloud_pdf_icon).transform(
                RoundedBitmapTransformation(
                    BaseApplication.Companion.application.dpToPx(0f).toFloat(), -7829368, 1f, null
                )
            )
            .into(binding.thumbImage)
    }

    private fun setClickListener() {
        binding.readBtn.setOnClickListener(this)
        binding.renameBtn.setOnClickListener(this)
        binding.shareBtn.setOnClickListener(this)
        binding.backupToCloudBtn.setOnClickListener(this)
        binding.printBtn.setOnClickListener(this)
        binding.deleteBtn.setOnClickListener(this)
        binding.goToFolderBtn.setOnClickListener(this)
        binding.addTagBtn.setOnClickListener(this)
    }
    private fun onAddTagClicked() {
        findNavController().navigateSafeWith(
            FileShareFragmentDirections.fileShareToAddTag(
                path = args.path
            )
        )
    }
    private fun onGoToFolderClicked() {
        // A path with no directory part, such as "report.pdf", has a null parent, and an empty
        // string is passed in its place.
        findNavController().navigateSafeWith(
            FileShareFragmentDirections.fileShareToLocalBrowser(
                File(args.path).parent ?: ""
            )
        )
    }
    private fun onBackupToCloudClicked() {
        findNavController().navigateSafeWith(
            FileShareFragmentDirections.fileShareToAccountSelect(
                path = args.path
            )
        )
    }

    override fun onClick(view: View?) {
        // Compares the tapped view's id with each button's id. A null view or an id that is not
        // listed does nothing.
        when (view?.id) {
            binding.readBtn.id -> {
                onReadClicked()
            }

            binding.renameBtn.id -> {
                onRenameClicked()
            }

            binding.shareBtn.id -> {
                onShareClicked()
            }

            binding.backupToCloudBtn.id -> {
                onBackupToCloudClicked()
            }
            binding.printBtn.id -> {
                onPrintClicked()
            }

            binding.deleteBtn.id -> {
                onDeleteClicked()
            }

            binding.goToFolderBtn.id -> {
                onGoToFolderClicked()
            }
            binding.addTagBtn.id -> {
                onAddTagClicked()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment, which can
        // outlive its view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)
            ?.behavior
            ?.run {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
