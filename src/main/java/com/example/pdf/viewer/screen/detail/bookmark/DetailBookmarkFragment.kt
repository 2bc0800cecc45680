/*
 * Shows the bookmarks of the PDF open in the parent DetailPdfFragment, reading the list, loading
 * and empty state from that parent's DetailPdfViewModel. Those LiveData values pass through the
 * companion handlers into the adapter and the empty and progress views. A tap on a row calls back
 * into the parent to jump to the page, and the delete action goes to the view model. The banner
 * listener pads the list so its last row clears the banner.
 */
package com.example.pdf.viewer.screen.detail.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.banner.BannerSizeListener
import app.bookmark.OnDetailBookmarkItemListener
import app.binding.setVisibleIf
import app.binding.viewDpToPx
import com.example.pdf.viewer.databinding.FragmentDetailBookmarksBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.detail.DetailPdfFragment
import com.example.pdf.viewer.screen.detail.DetailPdfViewModel
import com.example.pdf.viewer.screen.detail.DetailPdfViewModelFactory
import com.example.pdf.viewer.screen.detail.bookmark.adapter.DetailBookmarkAdapter
import pdf.bookmark.DetailBookmarkModel

/** The Bookmarks tab of the detail screen: the bookmarked pages with their text preview. */
class DetailBookmarkFragment : BaseFragment(), BannerSizeListener {
    private var _binding: FragmentDetailBookmarksBinding? = null

    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so every
     * caller must run while the view exists.
     */
    private val binding get() = checkNotNull(_binding)

    private val detailFragment by lazy {
        // Fails with ClassCastException if this fragment is hosted by any other parent.
        requireParentFragment() as DetailPdfFragment
    }

    // Shares the view model of the parent detail screen
    private val viewModel: DetailPdfViewModel by viewModels(
        ownerProducer = { detailFragment },
        factoryProducer = {
            DetailPdfViewModelFactory(getApplication(), detailFragment.args.pdfId, detailFragment.args.password)
        }
    )

    private val adapter by lazy {
        DetailBookmarkAdapter(
            OnDetailBookmarkItemListener(
                { detailFragment.goToPage(it.pageNo) },
                { viewModel.deleteBookmark(it) }
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDetailBookmarksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bookmarks.adapter = adapter
        // These observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears
        // the binding that the handlers read.
        viewModel.bookmarks.observe(viewLifecycleOwner) { onListChanged(this, it) }
        viewModel.bookmarkLoading.observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        viewModel.bookmarkEmpty.observe(viewLifecycleOwner) { onEmptyChanged(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The bottom padding is the banner height plus the margin. For example, a 150 px banner with a
     * 24 px margin gives 174 px, which lets the last row scroll above the banner.
     */
    override fun onSizeBannerChanged(bannerHeight: Int) {
        val padding = binding.bookmarks.viewDpToPx(8f)
        binding.bookmarks.setPadding(padding, padding, padding, bannerHeight + padding)
    }

    companion object {
        @JvmStatic
        fun onListChanged(fragment: DetailBookmarkFragment, list: List<DetailBookmarkModel>?) {
            fragment.adapter.submitList(list)
        }

        @JvmStatic
        fun onEmptyChanged(fragment: DetailBookmarkFragment, empty: Boolean?) {
            // A null value counts as not empty, so the empty icon and texts stay hidden until the
            // view model reports true.
            setVisibleIf(fragment.binding.emptyIcon, empty == true)
            setVisibleIf(fragment.binding.emptyTitle, empty == true)
            setVisibleIf(fragment.binding.emptySubtitle, empty == true)
        }

        @JvmStatic
        fun onLoadingChanged(fragment: DetailBookmarkFragment, loading: Boolean?) {
            setVisibleIf(fragment.binding.progressBar, loading == true)
            setVisibleIf(fragment.binding.progressText, loading == true)
        }
    }
}
