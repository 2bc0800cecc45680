/*
 * Shows a bottom sheet of actions for one recent PDF, chosen by the id in the navigation
 * arguments. ShareViewModel, built from that id, supplies the PDF record, a loading flag and a
 * dismiss signal as LiveData, and the observers draw those into the view. Each button either
 * navigates through a Directions object, opens a confirm or rename dialog, or hands the file to a
 * helper. Delete and rename go through the activity-scoped HomeViewModel. The binding exists only
 * from onCreateView to onDestroyView, so every method that touches it must run inside that window.
 */
package com.example.pdf.viewer.screen.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.io.File
import android.graphics.Color
import com.bumptech.glide.Glide
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.FragmentShareBinding
import com.example.pdf.viewer.screen.home.HomeViewModel
import com.example.pdf.viewer.screen.home.HomeViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.spdfreader.pdfviewer.R
import ui.pdf.PdfOpener
import app.dialog2.showRenameDialog
import app.nav.directions.AddTagDirections
import app.nav.directions.BackUpToCloudDirections
import app.nav.directions.BookmarkDetailDirections
import app.nav.directions.CloudFileDirections
import app.nav.directions.LocalFileDirections
import app.binding.setClickListeners
import app.pdf.data.RecentPdf
import app.pdf.data.PdfUtilsKt
import app.dialog2.showConfirmDialog
import app.pdf.view.FileOpener
import app.thumbnail.RoundedBitmapTransformation
import app.thumbnail.PdfThumbnailKt
import app.binding.dpToPx
import app.binding.formatDate
import app.binding.formatFileSize
import app.binding.hasPrintFeature
import app.binding.navigateSafeWith
import app.binding.printFile
import app.binding.setGoneIf
import app.binding.setSourceIcon
import app.binding.setSourceText
import app.binding.setVisibleIf
import app.binding.shareFile
import app.binding.showToast

class ShareFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Nullable backing field that onDestroyView clears, so the sheet keeps no views after they are
     * torn down.
     */
    private var _binding: FragmentShareBinding? = null
    private val args: ShareFragmentArgs by navArgs()
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentShareBinding get() = _binding!!

    /**
     * Scoped to this fragment and built with args.id, so the navigation arguments must hold the id
     * before the first access.
     */
    private val viewModel: ShareViewModel by viewModels {
        ShareViewModelFactory(requireActivity().application as BaseApplication, args.id)
    }
    /**
     * Scoped to the activity, so a delete or rename made here reaches the same HomeViewModel that
     * other screens of the activity use.
     */
    private val homeViewModel: HomeViewModel by activityViewModels {
        HomeViewModelFactory(requireActivity().application as BaseApplication)
    }

    override fun getTheme(): Int = R.style.ReaderBottomSheetTheme

    /**
     * Only the buttons registered in initViews reach this method. Each id is read from the live
     * binding, so a click after the view is destroyed would throw.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.readBtn.id -> {
                readFilePdf()
            }

            binding.renameBtn.id -> {
                showDialogRename()
            }

            binding.shareFileBtn.id -> {
                shareFile(requireActivity(), viewModel.path)
            }

            binding.backupToCloudBtn.id -> {
                backUpToCLoud()
            }

            binding.bookMarkBtn.id -> {
                goToBookmark()
            }

            binding.goToFolderBtn.id -> {
                goToFolder()
            }

            binding.removeFromRecentBtn.id -> {
                removeFromRecent()
            }

            binding.deleteBtn.id -> {
                deleteFile()
            }

            binding.printBtn.id -> {
                requireContext().printFile(viewModel.path, viewModel.name)
            }

            binding.addTagBtn.id -> {
                onAddTagClicked()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            this.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners and print visibility are set before the observers start delivering data.
        initViews()
        observers()
    }

    private fun backUpToCLoud() {
        val action = BackUpToCloudDirections(viewModel.path)
        findNavController().navigateSafeWith(action)
    }

    private fun goToFolder() {
        // The cloud branch needs an email, a provider name and a cloud id. If any is missing or
        // empty, the method returns without navigating.
        val action = if (viewModel.isCloudFile) {
            val recentItem = viewModel.recentPdfItem
            val cloudInfo = recentItem?.cloudInfo ?: return
            val emailU = cloudInfo.email
            val providerName = cloudInfo.cloud?.name
            val cloudId = cloudInfo.cloudId
            if (emailU.isNullOrEmpty() || providerName.isNullOrEmpty() || cloudId.isNullOrEmpty()) {
                return
            }
            CloudFileDirections(emailU, providerName, cloudId, "")
        } else {
            // Opens the folder that holds the file. For example, "/storage/docs/a.pdf" gives
            // "/storage/docs", and a bare file name with no parent gives "".
            val path = File(viewModel.path).parent ?: ""
            LocalFileDirections(path)

        }
        findNavController().navigateSafeWith(action)
    }

    private fun onAddTagClicked() {
        val action = AddTagDirections(viewModel.path)
        findNavController().navigateSafeWith(action)
    }

    private fun goToBookmark() {
        // Does nothing until the view model has published a record.
        val recent = viewModel.recentPdf.value ?: return

        // The opener returns an id and an optional password, which are passed on to the bookmark
        // detail screen.
        PdfOpener.openRecentPdf(requireActivity(), recent) { id, password ->
            navigateToDetailFragment(id, password)
        }

    }

    private fun initViews() {
        binding.apply {
            val listener = this@ShareFragment

            setClickListeners(
                listener,
                binding.backupToCloudBtn,
                binding.bookMarkBtn,
                binding.goToFolderBtn,
                binding.readBtn,
                binding.renameBtn,
                binding.removeFromRecentBtn,
                binding.shareFileBtn,
                binding.deleteBtn,
                binding.printBtn,
                binding.addTagBtn
            )
            // The print button, text and icon are shown only when the device reports the print
            // feature.
            requireContext().hasPrintFeature().let { enable ->
                setVisibleIf(printBtn, enable)
                setVisibleIf(printTxt, enable)
                setVisibleIf(printIcon, enable)
            }
        }
    }


    private fun initData(recent: RecentPdf?) {
        binding.apply {
            // A null record returns early and leaves the views as they were drawn last.
            recent.let {
                if (it == null) return
                // When hasMetadata returns true, the rename, backup, delete and remove-line views
                // below are hidden. Otherwise they stay visible.
                val isLocal = PdfUtilsKt.hasMetadata(it)
                val views = arrayOf<View>(
                    removeFromRecentLine,
                    renameTxt,
                    renameIcon,
                    renameLine,
                    renameBtn,
                    backToCloudTxt,
                    backToCloudIcon,
                    backupToCloudBtn,
                    backupToCloudLine,
                    deleteBtn,
                    deleteIcon,
                    deleteTxt
                )
                for (view in views) {
                    setGoneIf(view, isLocal)
                }
                // Truncates the reading progress to a whole percent. Page 3 of 8 gives 300 / 8 =
                // 37.5, which is shown as 37.
                percentTxt.text =
                    getString(R.string.percent).format(((it.currentPage * 100f) / it.totalPage).toInt())

                nameFileTxt.text = PdfUtilsKt.getBaseName(it)
                cloudName.setSourceText(it.cloudInfo?.cloud)
                cloudImg.setSourceIcon(it.cloudInfo?.cloud)
                // Renders the record's thumbnail page with the stored password. The local PDF icon
                // is shown while the page loads and again if loading fails.
                PdfThumbnailKt.loadPasswordPage(Glide.with(thumbImage), it.path, it.password, it.thumbnailPage)
                    .placeholder(R.drawable.local_pdf_icon)
                    .error(R.drawable.local_pdf_icon)
                    .transform(RoundedBitmapTransformation(requireContext().dpToPx(4f).toFloat(), Color.GRAY, 1f, null))
                    .into(thumbImage)
                sizeTxt.text = PdfUtilsKt.getFileSize(it).formatFileSize()
                dateTxt.text = formatDate(PdfUtilsKt.getLastModified(it))
            }
        }
    }

    private fun observers() {
        // The observers are bound to viewLifecycleOwner, so they stop at onDestroyView, before the
        // binding is cleared.
        viewModel.recentPdf.observe(viewLifecycleOwner) { recent ->
            initData(recent)
        }
        // When the view model signals true, the sheet closes itself.
        viewModel.isDismiss.observe(viewLifecycleOwner) {
            if (it) {
                dismiss()
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
    }

    private fun readFilePdf() {
        // Reads recentPdfItem, not the recentPdf LiveData used by goToBookmark, and does nothing
        // when it is null.
        val recent = viewModel.recentPdfItem ?: return
        FileOpener.open(requireActivity(), recent)
    }

    private fun removeFromRecent() {
        val msg = getString(R.string.remove_from_recent)
        val content = getString(R.string.are_you_sure_want_to_delete_file_name).format(viewModel.name)
        // The record is removed only after the user confirms. Cancelling leaves it untouched.
        requireContext().showConfirmDialog(msg, content) {
            viewModel.removeFromRecent(args.id)
        }
    }

    private fun deleteFile() {
        val msg = getString(R.string.delete_from_local)
        val content = getString(R.string.are_you_sure_want_to_delete_file_name).format(viewModel.name)
        // The file is deleted by path through the shared HomeViewModel. This method does not close
        // the sheet itself.
        requireContext().showConfirmDialog(msg, content) {
            homeViewModel.deleteFile(viewModel.path)
        }

    }

    private fun showDialogRename() {
        showRenameDialog(requireContext(), viewModel.name) {
            // rename returns a success flag synchronously, and that flag chooses which toast
            // message is shown.
            val isOk = homeViewModel.rename(viewModel.path, it)
            val res = if (isOk) R.string.rename_success else R.string.rename_fail
            showToast(requireContext(), getString(res))
        }
    }

    private fun navigateToDetailFragment(id: Long, password: String? = null) {
        // The navigation waits until the fragment reaches RESUMED, so a callback that arrives
        // while the fragment is paused is held back instead of navigating at once.
        lifecycleScope.launchWhenResumed {
            val action = BookmarkDetailDirections(id, password, 1)
            findNavController().navigateSafeWith(action)
        }
    }

    /**
     * Returns the success or failure string resource, chosen by isSuccess.
     */
    private fun getMsgNotify(success: Int, fail: Int, isSuccess: Boolean): String {
        return getString(if (isSuccess) success else fail)
    }

    companion object {
        @JvmStatic
        fun onPdfChanged(fragment: ShareFragment, recent: RecentPdf?) = fragment.initData(recent)

        @JvmStatic
        fun onLoadingChanged(fragment: ShareFragment, isLoading: Boolean) {
            setGoneIf(fragment.binding.groupRecent, isLoading)
            setVisibleIf(fragment.binding.progress, isLoading)
        }
    }
}
