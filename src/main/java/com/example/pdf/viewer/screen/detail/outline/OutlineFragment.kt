/*
 * Shows one level of a PDF's outline in a list, sharing DetailPdfViewModel with the parent
 * DetailPdfFragment so outline position lives in the parent's view model. The view model's
 * outlines LiveData fills the adapter, and taps come back through onOutlineClicked to go down a
 * level, go up a level or open a page in the parent. Back presses go up one outline level at a
 * time until the view model reports no parent level, then pop the parent's back stack. An adapter
 * observer scrolls the list to the top on each insertion; it is registered in onViewCreated and
 * removed in onDestroyView.
 */
package com.example.pdf.viewer.screen.detail.outline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerSizeListener
import app.outline.OutlineItem
import com.example.pdf.viewer.databinding.FragmentDetailOutlineBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.detail.DetailPdfFragment
import com.example.pdf.viewer.screen.detail.DetailPdfViewModel
import com.example.pdf.viewer.screen.detail.DetailPdfViewModelFactory
import com.example.pdf.viewer.screen.detail.outline.adapter.OutlineAdapter

class OutlineFragment: BaseFragment(), BannerSizeListener {
    private var _binding : FragmentDetailOutlineBinding? = null

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    private val detailFragment by lazy {
        // Throws if this fragment is not hosted inside a DetailPdfFragment.
        requireParentFragment() as DetailPdfFragment
    }

    // Shares the view model of the parent detail screen
    private val viewModel : DetailPdfViewModel by viewModels(
            ownerProducer = { detailFragment },
            factoryProducer = {
                DetailPdfViewModelFactory(getApplication(), detailFragment.args.pdfId, detailFragment.args.password)
            }
    )

    private val adapter by lazy {
        OutlineAdapter(::onOutlineClicked)
    }

    // Scroll back to the top whenever a new outline level is shown
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Reads binding when the callback fires, so this observer has to be unregistered
            // before _binding is cleared.
            val layoutManager = binding.contents.layoutManager as LinearLayoutManager
            layoutManager.scrollToPosition(0)
        }
    }

    private fun goToChildOutline(item: OutlineItem) {
        viewModel.openOutline(item.outline)
    }

    private fun goToParentOutline(item: OutlineItem) {
        viewModel.goToParentOutline(item.outline)
    }

    /**
     * isChild takes priority and descends into the item. Otherwise an EmptyOutline entry goes up
     * to the parent level, and any other entry opens its page. pageNo is shifted by one, so an
     * outline pageNo of 0 calls goToPage(1).
     */
    fun onOutlineClicked(item: OutlineItem, isChild: Boolean) {
        if (isChild) {
            goToChildOutline(item)
        } else if (item is OutlineItem.EmptyOutline){
            goToParentOutline(item)
        } else {
            detailFragment.goToPage(item.outline.pageNo + 1)
        }
    }

    private fun initRecycleView() {
        binding.contents.adapter = adapter
        binding.contents.setHasFixedSize(true)
        // Scroll back to the top whenever a new outline level is shown
        adapter.registerAdapterDataObserver(scrollToTopObserver)
    }

    private fun observerData() {
        viewModel.outlines.observe(viewLifecycleOwner, Observer { list ->
            onItemsChanged(this, list)
        })
    }

    override fun onBackPressed() {
        // With no argument, goToParentOutline returns false when there is no parent level. Only
        // then is back handling switched off and the parent popped.
        val isParentOutline = viewModel.goToParentOutline()
        if (!isParentOutline) {
            enableBackPressed = false
            detailFragment.popBackStack()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Set again on every view creation because onBackPressed switches it off when it leaves
        // the screen.
        enableBackPressed = true
        _binding = FragmentDetailOutlineBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before _binding is nulled, since the scroll observer reads binding.
        adapter.unregisterAdapterDataObserver(scrollToTopObserver)
        _binding = null
    }

    override fun onSizeBannerChanged(bannerHeight: Int) {
        // Bottom padding equal to the banner height leaves the last rows reachable above the
        // banner.
        binding.contents.setPadding(0, 0, 0, bannerHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        observerData()
    }

    companion object {
        /**
         * Called from the outlines observer to push each new list into this fragment's adapter.
         */
        @JvmStatic
        fun onItemsChanged(fragment: OutlineFragment, list: List<OutlineItem>?) {
            fragment.adapter.submitList(list)
        }
    }
}
