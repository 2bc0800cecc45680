/*
 * Shows one cloud account's files as a list or grid and lets the user enter folders, load more
 * pages, sort and search. When a local path argument is given, the user instead picks a target
 * folder and starts an upload. The view model, built from the navigation arguments, owns the data,
 * and its LiveData feeds the companion callbacks and lambdas that update the adapter and views.
 * setListMode swaps in a new adapter and layout manager, and the scroll listener and file observer
 * always reach whichever adapter is current.
 */
package com.example.pdf.viewer.screen.cloud.files

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.navigateSafeWith
import app.browser.model.BrowserEntry
import app.cloud2.CloudFile
import app.cloud2.CloudProvider
import app.cloud2.SortOrder
import callbacks.CloudListener
import com.example.pdf.viewer.databinding.FragmentSelvoLinBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.cloud.files.adapter.SelvoLinAdapter
import com.example.pdf.viewer.screen.cloud.upload.dialog.BackupToCloudDialog
import selvolin.SelvoLinObserver
import selvolin.SelvoLinToCloudSearchDirections
import ui.pdf.PdfOpener
import ui.sort.cloud.CloudSortPopup

/**
 * The cloud file browser of one account. With a local `path` argument it runs in select mode:
 * the user picks the folder that file is uploaded to.
 */
class SelvoLinFragment : BaseFragment() {
    private var _binding: FragmentSelvoLinBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it may only be read while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val args by lazy { SelvoLinFragmentArgs.fromBundle(requireArguments()) }
    /**
     * An empty path means plain browsing; any other path turns on select mode.
     */
    private val selectMode get() = args.path.isNotEmpty()
    private val viewModel: SelvoLinViewModel by viewModels {
        // CloudProvider.valueOf needs args.cloud to be an exact constant name; otherwise it throws
        // IllegalArgumentException when the view model is first read.
        SelvoLinViewModelFactory(args.email, CloudProvider.valueOf(args.cloud), args.id, getApplication())
    }
    /**
     * Kept on the fragment rather than the view, so a recreated view reopens in the last chosen
     * mode.
     */
    private var isLinear = true
    private lateinit var adapter: SelvoLinAdapter

    /**
     * Shared by every adapter that setListMode creates, so switching modes keeps the same
     * handlers.
     */
    private val cloudListener = CloudListener(
        itemListener = { file -> onItemClicked(file) },
        goToParentListener = { viewModel.goToParent() },
        errorListener = { viewModel.loadMore() }
    )

    private fun onItemClicked(file: CloudFile) {
        if (file.isFolder) {
            viewModel.openFolder(file)
        } else if (!selectMode) {
            PdfOpener.openCloudFile(requireActivity(), file)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelvoLinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableBackPressed = true
        binding.select.isVisible = selectMode
        binding.cancel.isVisible = selectMode
        binding.search.isVisible = !selectMode
        // Must run before the scroll listener and observers below, because they read the lateinit
        // adapter that this call first assigns.
        setListMode(isLinear)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The trailing loading row asks for the next page once the list's end is reached.
                if (!recyclerView.canScrollVertically(1) && adapter.currentList.lastOrNull() is BrowserEntry.HomeEntry) {
                    viewModel.loadMore()
                }
            }
        })
        // Back steps up one folder first, while cancel leaves the screen at any depth.
        binding.back.setOnClickListener { onBackPressed() }
        binding.cancel.setOnClickListener { findNavController().navigateUp() }
        binding.linear.setOnClickListener { setListMode(true) }
        binding.grid.setOnClickListener { setListMode(false) }
        binding.error.tryAgain.setOnClickListener { viewModel.tryAgain() }
        binding.sortBy.setOnClickListener {
            // The popup reports true for name order; false sorts by date.
            CloudSortPopup(requireContext()) { byName ->
                viewModel.sortOrder(if (byName) SortOrder.BY_NAME else SortOrder.BY_DATE)
            }.showAsDropDown(binding.sortBy)
        }
        binding.search.setOnClickListener {
            // Only reachable outside select mode, where the search icon is visible.
            findNavController().navigateSafeWith(SelvoLinToCloudSearchDirections(args.email, args.cloud, ""))
        }
        binding.select.setOnClickListener {
            // Nothing happens until the view model has a current folder.
            val folder = viewModel.currentFolder ?: return@setOnClickListener
            @Suppress("UNCHECKED_CAST")
            BackupToCloudDialog(requireActivity(), folder, args.path, CloudUploadResultHandler(this) as (Boolean) -> Unit).show()
        }
        // The observers use viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding that the callbacks read.
        viewModel.cloudFiles.observe(viewLifecycleOwner, SelvoLinObserver(this, 0))
        viewModel.error.observe(viewLifecycleOwner, SelvoLinObserver(this, 1))
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        viewModel.empty.observe(viewLifecycleOwner) { onEmptyChanged(this, it) }
        viewModel.currentPath.observe(viewLifecycleOwner) { binding.headerTitle.text = it }
    }

    /** A new adapter per mode: the view holders differ between list and grid. */
    private fun setListMode(linear: Boolean) {
        isLinear = linear
        adapter = SelvoLinAdapter(linear, cloudListener, selectMode)
        binding.recyclerView.layoutManager =
            if (linear) LinearLayoutManager(requireContext()) else GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.linear.isSelected = linear
        binding.grid.isSelected = !linear
        // The new adapter has had no list submitted yet, so the view model is asked to refresh.
        viewModel.refreshData()
    }

    override fun onBackPressed() {
        // At the top folder, back leaves the screen.
        if (viewModel.isHasParent()) viewModel.goToParent() else findNavController().navigateUp()
    }

    fun showMessage(context: Context, message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun onCloudFilesChanged(fragment: SelvoLinFragment, files: List<BrowserEntry>?) {
            // Goes to whichever adapter setListMode installed last.
            fragment.adapter.submitList(files)
        }

        @JvmStatic
        fun onLoadingChanged(fragment: SelvoLinFragment, loading: Boolean) {
            fragment.binding.groupProgress.isVisible = loading
        }

        @JvmStatic
        fun onEmptyChanged(fragment: SelvoLinFragment, empty: Boolean) {
            fragment.binding.empty.root.isVisible = empty
        }

        @JvmStatic
        fun onErrorChanged(fragment: SelvoLinFragment, error: Boolean) {
            fragment.binding.error.root.isVisible = error
        }

        @JvmStatic
        fun onPathChanged(fragment: SelvoLinFragment, path: String?) {
            fragment.binding.headerTitle.text = path
        }
    }
}
