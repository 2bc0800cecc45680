/*
 * Shows the open PDF's pages as a thumbnail grid, sharing DetailPdfViewModel with the parent
 * DetailPdfFragment. The column count comes from the screen width and is recomputed when the
 * configuration changes. The thumbnails LiveData fills the adapter, and tapping a thumbnail asks
 * the parent to go to that page. When the view is created and the view model's current page is
 * above zero, a one-shot adapter observer waits for the first insertion and then scrolls the grid
 * to that page.
 */
package com.example.pdf.viewer.screen.detail.thumbnail

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerSizeListener
import app.binding.dpToPx
import app.binding.viewDpToPx
import com.example.pdf.viewer.databinding.FragmentDetailThumbnailsBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.detail.DetailPdfFragment
import com.example.pdf.viewer.screen.detail.DetailPdfViewModel
import com.example.pdf.viewer.screen.detail.DetailPdfViewModelFactory
import com.example.pdf.viewer.screen.detail.thumbnail.adapter.ThumbnailAdapter
import thumbnail.ThumbnailModel

class ThumbnailFragment : BaseFragment(), BannerSizeListener {
    private var _binding : FragmentDetailThumbnailsBinding? = null

    private val binding get() = checkNotNull(_binding)

    private val detailFragment by lazy {
        requireParentFragment() as DetailPdfFragment
    }

    fun onThumbnailClicked(model: ThumbnailModel) {
        detailFragment.goToPage(model.pageNo)
    }

    // Number of grid columns that fit the screen width
    private fun getItemCount() : Int {
        // Uses integer division of the width in pixels by 160dp converted to pixels. If 160dp
        // converts to 420 px, a 1080 px wide screen gives 2 columns. A width under 160dp gives 0.
        return requireContext().resources.displayMetrics.widthPixels / requireContext().dpToPx(160f)
    }

    // Shares the view model of the parent detail screen
    private val viewModel : DetailPdfViewModel by viewModels(
            ownerProducer = { detailFragment },
            factoryProducer = {
                DetailPdfViewModelFactory(getApplication(), detailFragment.args.pdfId, detailFragment.args.password)
            }
    )

    private val adapter by lazy {
        ThumbnailAdapter(::onThumbnailClicked)
    }

    private fun initRecycleView() {
        val itemCount = getItemCount()
        // A new layout manager is built on each call, so the span count always follows the current
        // width.
        val layoutManager = GridLayoutManager(requireContext(), itemCount)
        binding.thumbnails.layoutManager = layoutManager
        binding.thumbnails.adapter = adapter
    }

    // Scrolls to the current page once the first thumbnails are inserted
    private fun jumpToCurrentPage() {
        val currentPage = viewModel.currentPage
        // Page 0 needs no scroll, so no observer is registered for it.
        if (currentPage > 0) {
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // The observer removes itself first, so only the first insertion triggers the
                    // jump and later list updates keep the user's scroll position.
                    adapter.unregisterAdapterDataObserver(this)
                    // Uses the page captured when the view was created, not the value at insertion
                    // time.
                    jumpToCurrentPage(currentPage)
                }
            })
        }
    }

    fun jumpToCurrentPage(i: Int) {
        // Posting the scroll delays it until the current insertion callback has returned.
        binding.thumbnails.post {
            val layoutManager = binding.thumbnails.layoutManager as GridLayoutManager
            // The target is one full row past the page index. With 3 columns and page 10, this
            // scrolls to position 13.
            binding.thumbnails.scrollToPosition(layoutManager.spanCount + i)
        }
    }

    private fun observerData() {
        viewModel.thumbnails.observe(viewLifecycleOwner, Observer { list ->
            onItemsChanged(this, list)
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the grid so that after a rotation the column count matches the new width.
        initRecycleView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailThumbnailsBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSizeBannerChanged(bannerHeight: Int) {
        // Applies 8dp on every side and adds the banner height to the bottom. If 8dp converts to
        // 21 px, a 150 px banner gives a bottom padding of 171.
        val padding = binding.thumbnails.viewDpToPx(8f)
        binding.thumbnails.setPadding(padding, padding, padding, bannerHeight + padding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        observerData()
        jumpToCurrentPage()
    }

    companion object {
        @JvmStatic
        fun onItemsChanged(fragment: ThumbnailFragment, list: List<ThumbnailModel>?) {
            fragment.adapter.submitList(list)
        }
    }
}
