/*
 * Bottom sheet that takes a file path, looks it up among recent PDFs and forwards to the matching
 * share destination, closing itself before it navigates. onViewCreated starts the lookup on a
 * fragment-owned main-dispatcher scope, which onDestroy cancels, and onStart forces the sheet
 * fully open. A found row routes onward with its id, and otherwise the raw path is passed on.
 */
package com.example.pdf.viewer.screen.share.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.navigateSafeWith
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.SharePathFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.spdfreader.pdfviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.pdf.data.RecentPdf
import sharedialog.SharePathDialogToShareFragmentDirections
import sharedialog.SharePathDialogToShareLocalDirections

class SharePathFragment : BottomSheetDialogFragment() {

    private var _binding: SharePathFragmentBinding? = null
    private val binding get() = _binding!!

    private val args: SharePathFragmentArgs by navArgs()

    private val application by lazy { requireActivity().application as BaseApplication }

    /**
     * With SupervisorJob, one failed child does not cancel the scope. The scope is not tied to the
     * view lifecycle, so onDestroy has to cancel it to stop a pending lookup.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val path: String get() = args.path

    override fun getTheme(): Int {
        return R.style.ReaderBottomSheetTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharePathFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog, the method returns early and the default sheet
        // behavior stays.
        val dialog = dialog as? BottomSheetDialog ?: return
        dialog.behavior.run {
            // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
            // collapsed height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleData()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    // Opens the recent-file share sheet if the path is known, otherwise the local share sheet.
    private fun handleData() {
        scope.launch {
            val pdfReaderDao = application.database.pdfReaderDao
            val recentPdfItem: RecentPdf? = pdfReaderDao.findRecentByPath(path)
            // For example, a path with a recent row of id 42 routes with 42, while an unknown path
            // routes with the path string itself.
            val directions = if (recentPdfItem != null) {
                SharePathDialogToShareFragmentDirections(recentPdfItem.id)
            } else {
                SharePathDialogToShareLocalDirections(path)
            }
            dismiss()
            findNavController().navigateSafeWith(directions)
        }
    }
}
