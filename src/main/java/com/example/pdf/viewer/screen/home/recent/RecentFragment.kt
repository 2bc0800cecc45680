package com.example.pdf.viewer.screen.home.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdHelper
import ads.AdUnitIds
import app.binding.setVisibleIf
import app.dialog.InputDialogHelper
import app.pdf.view.FileOpener
import com.example.pdf.viewer.databinding.FragmentRecentBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.home.HomeTab
import com.example.pdf.viewer.screen.home.HomeViewModel
import com.example.pdf.viewer.screen.home.HomeViewModelFactory
import com.example.pdf.viewer.screen.home.recent.adapter.RecentFileAdapter
import com.example.pdf.viewer.screen.main.MainViewModel
import com.spdfreader.pdfviewer.R
import listeners.RecentFileListener
import recent.RecentPdfModel
import ui.pdf.PdfOpener

/**
 * Page 0 of the home pager: the recently opened PDFs, newest first, as rows or grid cells. A tap
 * opens the file (or selects it in select mode), a long press starts select mode, the more button
 * opens the file's options; when the list is empty a "browse files" button leads to the Browser page.
 */
class RecentFragment : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentRecentBinding? = null
    private val binding get() = _binding!!

    /** Shared with HomeFragment and the other home pages: recents, select mode and list/grid. */
    private val homeViewModel: HomeViewModel by activityViewModels {
        HomeViewModelFactory(getApplication())
    }

    /** Owned by MainFragment, this page's grandparent (MainFragment → HomeFragment → this). */
    private val mainViewModel: MainViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )

    private var recentAdapter: RecentFileAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(InputDialogHelper.isLinearMode())
        binding.browserFilesBtn.setOnClickListener(this)
        homeViewModel.getRecents().observe(viewLifecycleOwner) { onItemsChanged(this, it) }
        homeViewModel.getRecentEmpty().observe(viewLifecycleOwner) { onEmptyChanged(this, it) }
        homeViewModel.getRecentLoading().observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        homeViewModel.isLinear().observe(viewLifecycleOwner) { isLinear ->
            // The adapter's layout is fixed at construction, so a switch builds a new one.
            if (isLinear != recentAdapter?.isLinear) {
                setupRecyclerView(isLinear)
                recentAdapter?.submitList(homeViewModel.getRecents().value)
            }
        }
    }

    private fun setupRecyclerView(isLinear: Boolean) {
        val adapter = RecentFileAdapter(
            requireContext(), isLinear,
            RecentFileListener(::onOpen, ::onSelect, ::onMore)
        )
        recentAdapter = adapter
        binding.recyclerRecent.layoutManager = if (isLinear) {
            LinearLayoutManager(requireContext())
        } else {
            // Columns of about 160dp, as the adapter assumes for its ad spacing.
            val columns = resources.displayMetrics.widthPixels / AdHelper.dpToPx(requireContext(), 160f)
            GridLayoutManager(requireContext(), columns.coerceAtLeast(1))
        }
        binding.recyclerRecent.adapter = adapter
    }

    private fun onOpen(item: RecentPdfModel) {
        val activity = requireActivity()
        PdfOpener.openRecentPdf(activity, item.pdf) { id, _ -> FileOpener.openPdf(activity, id, 0, 2) }
    }

    private fun onSelect(item: RecentPdfModel) {
        homeViewModel.onItemSelectChanged(item)
    }

    private fun onMore(item: RecentPdfModel) {
        findNavController().navigate(R.id.shareFragment, bundleOf("id" to item.pdf.id))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.browserFilesBtn.id -> mainViewModel.openBrowserTab()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recentAdapter = null
        _binding = null
    }

    companion object {
        @JvmStatic
        fun onItemsChanged(fragment: RecentFragment, items: List<RecentPdfModel>?) {
            fragment.recentAdapter?.submitList(items)
        }

        @JvmStatic
        fun onEmptyChanged(fragment: RecentFragment, isEmpty: Boolean) {
            fragment.binding.apply {
                setVisibleIf(browserFilesBtn, isEmpty)
                setVisibleIf(description, isEmpty)
                setVisibleIf(noRecentFiles, isEmpty)
                setVisibleIf(nativeEmpty, isEmpty)
            }
            // An emptied list cannot stay in recent select mode.
            if (isEmpty && fragment.homeViewModel.getSelectMode().value == HomeTab.RECENT) {
                fragment.homeViewModel.setSelectMode(HomeTab.IDLE)
            }
            if (isEmpty) {
                AdHelper.showNativeAd(fragment.binding.nativeEmpty, AdUnitIds.get("sample_pdf_native_recent_empty_ad_unit"))
            }
        }

        @JvmStatic
        fun onLoadingChanged(fragment: RecentFragment, isLoading: Boolean) {
            setVisibleIf(fragment.binding.loading, isLoading)
        }
    }
}
