/*
 * Shows the comments and replies of one PDF as a list and lets the user open, edit, reply to or
 * delete them. CommentResultViewModel loads the list for the "pdf_id" argument, and its LiveData
 * drives the adapter and the loading indicator. Tapping a comment hands its data to the
 * activity-scoped ReaderCMSelectorVM and pops this fragment. The "more" menu sends its action to
 * an onPopupMenuAction overload chosen by item kind. A "comment_id" argument makes the first list
 * delivery scroll to that comment once.
 */
package com.example.pdf.viewer.screen.reader.commnet.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment2.Comment
import app.comment2.CommentReply
import app.navigation2.ListPopupMenu
import comment.CommentAction
import com.example.pdf.viewer.activities.ViewState
import app.binding.setVisibleIf
import com.example.pdf.viewer.databinding.FragmentCommentResultBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.reader.commnet.ReaderCMSelectorVM
import com.example.pdf.viewer.screen.reader.commnet.ReaderCMSelectorVMFactory
import com.example.pdf.viewer.screen.reader.commnet.result.adapter.CMResultAdapter
import com.example.pdf.viewer.screen.reader.utils.PdfViewModelFactory
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel
import comment.CommentListItem
import comment.NoteInputDialog

class CommentResultFragment : BaseFragment() {

    /**
     * Activity-scoped and shared with the reader; here it is used only to put the reader back into
     * READING after a delete.
     */
    private val activityViewModel by activityViewModels<PdfViewModel>(factoryProducer = { PdfViewModelFactory(getApplication()) })
    /**
     * Activity-scoped so the selection made here outlives this fragment's pop and reaches the
     * reader.
     */
    private val selectorViewModel: ReaderCMSelectorVM by activityViewModels { ReaderCMSelectorVMFactory(getApplication().commentDatabase.pdfCommentDao) }
    /**
     * Fragment-scoped; without a "pdf_id" argument the factory gets 0L.
     */
    private val viewModel: CommentResultViewModel by viewModels(factoryProducer = { CommentResultViewModelFactory(getApplication(), arguments?.getLong("pdf_id") ?: 0L) })

    private val adapter by lazy { CMResultAdapter(::onCommentClicked, ::onMoreClicked) }

    fun onCommentClicked(item: CommentListItem) {
        // Only top-level comments can be selected; tapping a reply does nothing.
        if (item is CommentListItem.CommentItem) {
            selectorViewModel.setCommentClicked(item.comment.data)
            onBackPressed()
        }
    }

    fun onMoreClicked(view: View, comment: CommentListItem) {
        // The third argument is true only for top-level comments, and the callback's value is cast
        // to CommentAction before dispatch.
        ListPopupMenu(view.context, true, comment is CommentListItem.CommentItem) {
            if (comment is CommentListItem.CommentItem)
                onPopupMenuAction(it as CommentAction, comment.comment)
            else if (comment is CommentListItem.ReplyItem)
                onPopupMenuAction(it as CommentAction, comment.reply)
        }.showAsDropDown(view)
    }

    private fun onPopupMenuAction(it: CommentAction, comment: Comment) {
        when (it) {
            CommentAction.EDIT -> {
                NoteInputDialog(requireContext(), comment.note) { viewModel.updateNote(comment.id, it) }.show()
            }
            CommentAction.REPLY -> {
                // The dialog opens with no text; the new reply is tied to this comment's id and
                // PDF.
                NoteInputDialog(requireContext(), null) { viewModel.insertReply(comment.pdfId, comment.id, it) }.show()
            }
            CommentAction.DELETE -> {
                viewModel.deleteComment(comment.id)
                // After a delete the reader state is reset, and only when it is not already
                // READING.
                if (activityViewModel.state.value != ViewState.READING) {
                    activityViewModel.setPdfViewState(ViewState.READING)
                }
            }
            else -> {}
        }
    }

    /**
     * For replies, EDIT edits the reply text and DELETE deletes it; every other action is ignored.
     */
    private fun onPopupMenuAction(it: CommentAction, comment: CommentReply) {
        when (it) {
            CommentAction.EDIT -> {
                NoteInputDialog(requireContext(), comment.reply) { viewModel.updateReply(comment.id, it) }.show()
            }
            CommentAction.DELETE -> {
                viewModel.deleteReply(comment.id)
            }
            else -> {}
        }
    }

    /**
     * Id of the comment to scroll to; 0 means no scroll is pending.
     */
    var selectedId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "comment_id" argument this stays 0, so no scroll happens.
        selectedId = arguments?.getLong("comment_id") ?: 0
    }

    // Scrolls to the preselected comment once the list items are inserted, then clears the selection.
    private fun scrollToSelected() {
        if (selectedId > 0) {
            // Searches the list the LiveData already holds, before the new list is submitted to
            // the adapter.
            val position = viewModel.commentModels.value?.indexOfFirst { it is CommentListItem.CommentItem && it.comment.id == selectedId }
            if (position != null)
                // The observer is registered before submitList, so the insertion from that submit
                // triggers the scroll, and it unregisters itself so it fires only once.
                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        adapter.unregisterAdapterDataObserver(this)
                        (binding.commentList.layoutManager as LinearLayoutManager).scrollToPosition(position)
                    }
                })
            // Cleared right away so later list updates never register another scroll.
            selectedId = 0
        }
    }

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    private var _binding: FragmentCommentResultBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        enableBackPressed = true
        _binding = FragmentCommentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.commentList.setHasFixedSize(true)
        binding.commentList.adapter = adapter

        // scrollToSelected must run before submitList so its observer sees the insertion.
        viewModel.commentModels.observe(viewLifecycleOwner) { models ->
            scrollToSelected()
            adapter.submitList(models)
        }
        // True shows the progress bar and hides the list; false does the reverse.
        viewModel.loading.observe(viewLifecycleOwner) { onStateChanged(this, it) }
        binding.backBtn.setOnClickListener { onBackPressed() }
    }

    companion object {
        @JvmStatic
        fun handleClick(fragment: CommentResultFragment, view: View) = fragment.onBackPressed()

        @JvmStatic
        fun onItemsChanged(fragment: CommentResultFragment, models: List<CommentListItem>?) {
            fragment.scrollToSelected()
            fragment.adapter.submitList(models)
        }

        @JvmStatic
        fun onStateChanged(fragment: CommentResultFragment, visible: Boolean) {
            setVisibleIf(fragment.binding.progressBar, visible)
            setVisibleIf(fragment.binding.commentList, !visible)
        }
    }
}
