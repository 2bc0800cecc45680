/*
 * Drives the home screen: a tab pager whose first page is recent files and whose other page is
 * bookmarks, under a header that swaps between a normal toolbar and a multi-select toolbar. Header
 * clicks go through one onClick dispatcher into a view model shared at activity scope. That
 * model's LiveData values flow back through the companion helpers, which toggle views, icons and
 * the selected-count text. Select mode is a HomeTab where IDLE means not selecting; any other
 * value hides the tabs, stops header scrolling and pager swiping. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.example.pdf.viewer.screen.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.example.pdf.viewer.databinding.FragmentHomeBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.dialog.MoreBottomSheet
import com.example.pdf.viewer.screen.settings.SettingDialog
import com.google.android.material.appbar.AppBarLayout
import com.spdfreader.pdfviewer.R
import app.dialog2.showConfirmDialog
import app.binding.setEnabledIf
import app.binding.setGoneIf
import app.binding.setVisibleIf
import app.binding.navigateSafe
import app.dialog2.MoreBottomSheetListener
import java.util.Locale

class HomeFragment : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so selection and view-mode state outlive this fragment's view.
     */
    private val viewModel: HomeViewModel by activityViewModels {
        HomeViewModelFactory(getApplication())
    }

    private lateinit var pagerAdapter: HomePagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onBackPressed clears this flag before handing back to the activity, and onDestroy clears
        // it again.
        enableBackPressed = true

        initView()
        bindView()
        observeData()
    }

    private fun initView() {
        // childFragmentManager nests the page fragments inside this fragment rather than the
        // activity.
        pagerAdapter = HomePagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun bindView() {
        binding.selectAllBtn.setOnClickListener(this)
        binding.deleteBtn.setOnClickListener(this)
        binding.clearBtn.setOnClickListener(this)
        binding.backBtn.setOnClickListener(this)
        binding.searchBtn.setOnClickListener(this)
        binding.settingBtn.setOnClickListener(this)
        binding.moreBtn.setOnClickListener(this)
    }

    private fun observeData() {
        // Observers are tied to viewLifecycleOwner, so they stop before the binding they touch is
        // nulled.
        viewModel.getSelectMode().observe(viewLifecycleOwner) { mode -> onTabChanged(this, mode) }
        viewModel.getHasSelected().observe(viewLifecycleOwner) { onHasSelectedChanged(this, it) }
        viewModel.getSelectAllState().observe(viewLifecycleOwner) { selectMode ->
            setSelectAllState(selectMode)
        }
        viewModel.getSelectedCount().observe(viewLifecycleOwner) { onValueChanged(this, it) }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // Leaving this screen while resumed drops any selection; calls made before the fragment
        // resumes are ignored.
        if (isResumed && !menuVisible) {
            viewModel.setSelectMode(HomeTab.IDLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onClick(view: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when (view?.id) {
            binding.backBtn.id -> onClickBack()
            binding.selectAllBtn.id -> onClickSelectAll()
            binding.deleteBtn.id -> onClickDelete()
            binding.clearBtn.id -> onClickClear()
            binding.searchBtn.id -> onClickSearch()
            binding.settingBtn.id -> onClickSetting()
            binding.moreBtn.id -> {
                MoreBottomSheet(
                    requireContext(),
                    MoreBottomSheetListener(this::onClickChangeViewMode, this::onClickChangeToSelectMode),
                    binding.viewPager.currentItem
                ).show()
            }
        }
    }

    override fun onBackPressed() {
        // Back unwinds in steps: in select mode on the bookmark page, the first press leaves
        // select mode, the second returns to page 0, and the third goes to the activity.
        when {
            viewModel.getSelectMode().value != HomeTab.IDLE -> viewModel.setSelectMode(HomeTab.IDLE)
            binding.viewPager.currentItem != 0 -> binding.viewPager.currentItem = 0
            else -> {
                enableBackPressed = false
                requireActivity().onBackPressed()
            }
        }
    }

    private fun onClickBack() {
        viewModel.setSelectMode(HomeTab.IDLE)
    }

    private fun onClickSelectAll() {
        // Only a full selection toggles to none. SELECT_SOME or a null state selects everything.
        if (viewModel.getSelectAllState().value == SelectMode.SELECT_ALL) {
            viewModel.unselectAll()
        } else {
            viewModel.selectAll()
        }
    }

    private fun onClickClear(){
        // Title and description are both chosen by the current page, with page 0 counting as
        // recent.
        val title = if (isRecentFragment()) R.string.clear_recent_files else R.string.clear_bookmark
        val description = if(isRecentFragment()){
            R.string.clear_recent_files_description
        }
        else{
            R.string.clear_bookmark_description
        }

        requireContext().showConfirmDialog(
            getString(title),
            getString(description)
        ) {
            viewModel.removeRecent()
        }
    }

    private fun onClickSearch() {
        findNavController().navigateSafe(R.id.action_mainFragment_to_searchFragment)
    }

    private fun onClickSetting() {
        // The lambda given to the settings dialog opens the deleted-files screen.
        SettingDialog(requireActivity()) {
            findNavController()
                .navigateSafe(R.id.action_mainFragment_to_pdfDeletedFragment)
        }.show()
    }

    private fun isRecentFragment(): Boolean {
        return binding.viewPager.currentItem == 0
    }

    private fun showSelectModeViews(visible: Boolean) {
        setVisibleIf(binding.selectAllBtn, visible)
        // The delete button appears only on the recent page, even in select mode.
        setVisibleIf(binding.deleteBtn, visible && isRecentFragment())
        setVisibleIf(binding.clearBtn, visible)
        setVisibleIf(binding.backBtn, visible)
        setVisibleIf(binding.selectedTxt, visible)
        setVisibleIf(binding.divider, visible)

        // hide
        setGoneIf(binding.tabLayout, visible)
        setGoneIf(binding.moreBtn, visible)
        setGoneIf(binding.headerTitle, visible)
        setGoneIf(binding.settingBtn, visible)
        setGoneIf(binding.searchBtn, visible)
        setGoneIf(binding.triggerButton, visible)
    }

    private fun setSelectAllState(selectMode: SelectMode?) {
        // A null state falls through to the unselected icon.
        val resourceId = when (selectMode) {
            SelectMode.SELECT_ALL -> R.drawable.selected_icon
            SelectMode.SELECT_SOME -> R.drawable.select_some_icon
            else -> R.drawable.unselected_icon
        }

        binding.selectAllBtn.setImageResource(resourceId)
    }

    private fun onClickDelete(){
        // On the bookmark page this does nothing; the button is also hidden there.
        if(isRecentFragment()){
            requireContext().showConfirmDialog(
                getString(R.string.delete_file),
                String.format(
                    Locale.ENGLISH,
                    getString(R.string.delete_file_description_format),
                    viewModel.getCountSelected()
                )
            ) {
                viewModel.deleteRecent()
            }
        }
    }

    /**
     * Public because it is handed to MoreBottomSheetListener as a method reference.
     */
    fun onClickChangeViewMode(isGridViewMode: Boolean){
        viewModel.setViewMode(isGridViewMode)
    }

    fun onClickChangeToSelectMode(){
        // Entering select mode records which page it started on: page 0 gives RECENT, any other
        // gives BOOKMARK.
        viewModel.setSelectMode(if(isRecentFragment()) HomeTab.RECENT else HomeTab.BOOKMARK)
    }

    private fun enableScrollHeader(enabled: Boolean){
        binding.headerLayout.let {
            // The cast assumes headerLayout sits directly in an AppBarLayout; otherwise it throws
            // ClassCastException.
            val params = it.layoutParams as AppBarLayout.LayoutParams
            if(enabled)
                // The header scrolls off with content, comes back on any upward scroll, and snaps
                // fully open or closed.
                params.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            else
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL

            // Reassigning the params makes the changed flags take effect.
            it.layoutParams = params
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        enableBackPressed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree while the fragment instance may live on in the back stack.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun onValueChanged(fragment: HomeFragment, countSelected: Int?) {
            // Uses the device locale, unlike the delete dialog; a null count is passed to the
            // format as is.
            fragment.binding.selectedTxt.text = String.format(
                Locale.getDefault(),
                fragment.getString(R.string.home_number_item_selected_format),
                countSelected
            )
        }

        @JvmStatic
        fun onTabChanged(fragment: HomeFragment, mode: HomeTab?) {
            // A null mode differs from IDLE, so it is treated as select mode.
            val isSelectMode = mode != HomeTab.IDLE

            fragment.showSelectModeViews(isSelectMode)
            fragment.enableScrollHeader(!isSelectMode)
            fragment.binding.viewPager.setEnabledSwipe(!isSelectMode)
        }

        @JvmStatic
        fun onHasSelectedChanged(fragment: HomeFragment, hasSelected: Boolean?) {
            // A null value disables both buttons, the same as false.
            setEnabledIf(fragment.binding.clearBtn, hasSelected == true)
            setEnabledIf(fragment.binding.deleteBtn, hasSelected == true)
        }

        @JvmStatic
        fun onSelectModeChanged(fragment: HomeFragment, selectMode: SelectMode?) =
            fragment.setSelectAllState(selectMode)
    }
}
