/*
 * Shows the user's bookmarked PDFs in a list driven by LiveData from the activity-scoped
 * HomeViewModel: the bookmark list, an empty flag and a loading flag. onViewCreated sets up the
 * adapter, then the click handler, then the observers, all of which read the binding that exists
 * only between onCreateView and onDestroyView. Tapping a row hands the PDF to PdfOpener, which
 * calls back into navigateToDetailFragment. The select control forwards to HomeViewModel, and the
 * browse button goes to the MainViewModel held by the grandparent fragment.
 */
package com.example.pdf.viewer.screen.home.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdHelper
import ads.AdUnitIds
import listener.BookmarkListener
import com.example.pdf.viewer.databinding.FragmentBookmarkBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.home.HomeTab
import com.example.pdf.viewer.screen.home.HomeViewModel
import com.example.pdf.viewer.screen.home.HomeViewModelFactory
import com.example.pdf.viewer.screen.home.bookmark.adapter.BookmarkAdapter
import com.example.pdf.viewer.screen.main.MainViewModel
import app.binding.lazyFast
import app.binding.navigateSafeWith
import app.binding.setVisibleIf
import app.bookmark2.BookmarkPdfModel
import app.navigation.MainToDetailPdfDirections
import ui.pdf.PdfOpener

class BookmarkFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy; the binding getter throws if read outside that window.
     */
    private var _binding: FragmentBookmarkBinding? = null
    private val homeViewModel: HomeViewModel by activityViewModels {
        HomeViewModelFactory(getApplication())
    }

    /**
     * Owned by the parent's parent fragment, so it is shared with that fragment rather than
     * private to this one; requireParentFragment throws if either level is missing.
     */
    private val mainViewModel: MainViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )

    private val binding get() = _binding!!

    /**
     * Built on first use and kept across view recreations, since it belongs to the fragment
     * instance rather than to the view.
     */
    private val bookmarkAdapter by lazyFast {
        BookmarkAdapter(
            requireContext(),
            BookmarkListener(
                this::onItemClicked,
                this::onSelectItemClicked,
            )
        )
    }

    private fun initView() {
        bookmarkAdapter.apply {
            // Registered on the view lifecycle, not the fragment's, so each recreated view adds
            // the adapter to that view's new lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bookmarkAdapter
            setHasFixedSize(true)
        }

    }

    /**
     * PdfOpener receives navigateToDetailFragment as a callback, which it may call with the file
     * id and an optional password.
     */
    fun onItemClicked(bookmarkPdfModel: BookmarkPdfModel) {
        PdfOpener.openRecentPdf(
            requireActivity(), bookmarkPdfModel.bookmarkPdf.recentPdf,
            ::navigateToDetailFragment
        )
    }

    private fun clickBrowserFile() {
        mainViewModel.openBrowserTab()
    }

    private fun navigateToDetailFragment(id: Long, password: String? = null) {
        // Navigation waits until the fragment is resumed, so a callback that arrives while the
        // fragment is paused does not navigate from a stopped screen.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateSafeWith(
                MainToDetailPdfDirections(id, password, 1)
            )
        }
    }

    private fun observerData() {
        homeViewModel.apply {
            getBookmarkEmpty().observe(viewLifecycleOwner) { onEmptyChanged(this@BookmarkFragment, it) }
            getBookmarks().observe(viewLifecycleOwner) { bookmarkList ->
                bookmarkAdapter.submitList(bookmarkList)
            }
            getBookmarkLoading().observe(viewLifecycleOwner) { onLoadingChanged(this@BookmarkFragment, it) }
        }
    }

    fun onSelectItemClicked(bookmarkPdfModel: BookmarkPdfModel) {
        homeViewModel.onItemSelectChanged(bookmarkPdfModel)
    }

    private fun setClickEvent() {
        binding.browserFile.setOnClickListener(this@BookmarkFragment)
    }

    override fun onClick(view: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (view?.id) {
            binding.browserFile.id -> clickBrowserFile()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setClickEvent()
        observerData()
    }

    companion object {
        @JvmStatic
        fun onEmptyChanged(fragment: BookmarkFragment, isShow: Boolean) = with(fragment) {
            binding.apply {
                setVisibleIf(browserFile, isShow)
                setVisibleIf(description, isShow)
                setVisibleIf(title, isShow)
                setVisibleIf(image, isShow)
                setVisibleIf(nativeEmpty, isShow)
            }
            // An empty list leaves nothing to select, so selection mode is reset only when the
            // bookmark tab owns it; another tab's selection mode is left as it is.
            if (isShow && homeViewModel.getSelectMode().value == HomeTab.BOOKMARK) {
                homeViewModel.setSelectMode(HomeTab.IDLE)
            }
            // A native ad is requested into the empty-state container each time the empty flag
            // turns true.
            if (isShow) {
                AdHelper.showNativeAd(
                    binding.nativeEmpty,
                    AdUnitIds.get("sample_pdf_native_bookmark_empty_ad_unit")
                )
            }
        }

        @JvmStatic
        fun onLoadingChanged(fragment: BookmarkFragment, isLoading: Boolean) =
            setVisibleIf(fragment.binding.groupProgress, isLoading)

        /**
         * Submits the list the same way the bookmarks observer does; a null list goes straight to
         * submitList.
         */
        @JvmStatic
        fun onItemsChanged(fragment: BookmarkFragment, bookmarkList: List<BookmarkPdfModel>?) =
            fragment.bookmarkAdapter.submitList(bookmarkList)
    }
}
