/*
 * Runs the bottom-sheet panel for a selected comment in the PDF reader, connecting its buttons,
 * sheet callbacks and style controls to a shared selector view model and the activity's PDF view.
 * Construction wires every click listener, attaches the reply adapter, queues the sheet-callback
 * registration and subscribes four observers to the view model's LiveData. A style edit copies
 * currentComment with one overridden property, hands the copy to pdfView.I and rebinds the config
 * layout, which makes the copy the new currentComment. Previous/next navigation finds the shown
 * comment's index in cmViewModel.comments and reopens a neighbour through FileOpener.
 */
package com.example.pdf.viewer.screen.reader.commnet

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotation.AnnotationData
import annotation.DrawComment
import annotation.TextData
import app.callback.FragmentObserver
import app.comment.NoteSubmitAction
import app.db.CommentDao
import comment.NoteInputDialog
import app.pdf.view.FileOpener
import app.observer.BrowserScreenObserver
import app.observer.CloudScreenObserver
import app.observer.DetailScreenObserver
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.ViewState
import com.example.pdf.viewer.databinding.ReaderCommentSelectLayoutBinding
import com.example.pdf.viewer.screen.reader.commnet.result.CommentResultFragment
import com.example.pdf.viewer.screen.reader.commnet.select.ReaderCMReplyAdapter
import com.example.pdf.viewer.screen.reader.viewmodel.ReaderCMViewModel
import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.spdfreader.pdfviewer.R
import graph.model.copyWithOverrides
import graph.model.getColor

class ReaderCommentSelector(
    val activity: PdfViewActivity,
    val cmViewModel: ReaderCMViewModel,
    val commentDao: CommentDao
) : BottomSheetBehavior.BottomSheetCallback(), View.OnClickListener, CommentConfigLayout.ConfigListener {
    var currentComment: AnnotationData? = null
    /**
     * Scoped to the activity, so every caller of activity.viewModels for this type in the same
     * activity gets this instance, built once by the factory from commentDao.
     */
    val viewModel: ReaderCMSelectorVM by activity.viewModels { ReaderCMSelectorVMFactory(commentDao) }
    val binding: ReaderCommentSelectLayoutBinding by lazy {
        activity.binding.commentSelector
    }
    val replyAdapter: ReaderCMReplyAdapter by lazy {
        // Reply rows report actions through invoke on a ReaderCommentMoreRef wrapping this
        // selector.
        ReaderCMReplyAdapter(ReaderCommentMoreRef(this)::invoke)
    }
    val bottomSheetBehavior: BottomSheetBehavior<RelativeLayout> by lazy {
        BottomSheetBehavior.from(binding.bottomSheet)
    }
    init {
        binding.replyList.adapter = replyAdapter
        binding.addNoteBtn.setOnClickListener(this)
        binding.deleteBtn.setOnClickListener(this)
        binding.configBtn.setOnClickListener(this)
        binding.nextBtn.setOnClickListener(this)
        binding.previousBtn.setOnClickListener(this)
        binding.backBtn.setOnClickListener(this)
        binding.moreBtn.setOnClickListener(this)
        binding.configLayout.setListener(this)
        // Registration runs only once the PDF view's queue reaches it, after construction returns;
        // the lazy behavior is first created there.
        activity.binding.pdfView.post {
            bottomSheetBehavior.addBottomSheetCallback(this)
        }
        // Any insertion, wherever it lands, scrolls the list back to position 0 so the top row
        // stays visible.
        replyAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val layoutManager = binding.replyList.layoutManager as LinearLayoutManager
                layoutManager.scrollToPosition(0)
            }
        })
        observeCommentClicked()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The sheet's current y within its parent is what updateButtonMargins receives as
        // screenHeight.
        val screenHeight = binding.bottomSheet.y.toInt()
        updateButtonMargins(screenHeight)
        postLayoutUpdate()
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                val screenHeight = binding.bottomSheet.y.toInt()
                updateButtonMargins(screenHeight)
                postLayoutUpdate()
            }
            // Hiding the sheet sends the reader back to page viewing.
            BottomSheetBehavior.STATE_HIDDEN -> {
                FileOpener.openPage(activity)
            }
        }
    }

    fun bindCommentConfig(commentData: AnnotationData){
        binding.configLayout.apply {
            // The bound comment becomes the base for every later style edit.
            this@ReaderCommentSelector.currentComment = commentData
            setCommentType(commentData.commentType)
            // The swatch gets the colour at full opacity; the alpha goes to its own control on the
            // next lines.
            setSelectColor(Color.argb(255, Color.red(commentData.getColor()), Color.green(commentData.getColor()), Color.blue(commentData.getColor())))
            setConfigColor(commentData.getColor())
            setSelectAlpha(Color.alpha(commentData.getColor()))
            // Comments that are not TextData show 14f, and those that are not DrawComment show a
            // stroke of 2f.
            textSize=(commentData as? TextData)?.textSize ?: 14f
            strokeWidth=(commentData as? DrawComment)?.strokeWidth?.toFloat() ?: 2f
        }

        binding.configColor.setColor(commentData.getColor())
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            binding.addNoteBtn.id -> {
                NoteInputDialog(
                    activity,
                    null,
                    NoteSubmitAction(this)
                ).show()
            }

            // "Next" steps to the lower index: a comment at index 3 opens index 2, and one at
            // index 0 opens nothing. An id missing from the list gives -1, which also opens
            // nothing.
            binding.nextBtn.id -> {
                val currentCommentId = viewModel.comment.value?.id ?: return
                val currentIndex = cmViewModel.comments.value?.indexOfFirst {
                    it.id == currentCommentId
                } ?: return
                if (currentIndex > 0) {
                    val nextComment = cmViewModel.comments.value!![currentIndex - 1]
                    FileOpener.openComment(activity, nextComment.id)
                }
            }

            binding.previousBtn.id -> {
                val currentCommentId = viewModel.comment.value?.id ?: return
                val currentIndex = cmViewModel.comments.value?.indexOfFirst {
                    it.id == currentCommentId
                } ?: return
                // "Previous" steps to the higher index: with 5 comments, index 1 opens index 2,
                // and index 4 opens nothing.
                if (currentIndex < cmViewModel.comments.value!!.size - 1) {
                    val previousComment = cmViewModel.comments.value!![currentIndex + 1]
                    FileOpener.openComment(activity, previousComment.id)
                }
            }

            binding.configBtn.id -> {
                // Config and back only move the motion layout between its end (config shown) and
                // start states.
                binding.motionLayout.transitionToEnd()
            }

            binding.backBtn.id -> {
                binding.motionLayout.transitionToStart()
            }

            binding.deleteBtn.id -> {
                // After the delete the viewer goes back to the reading state.
                viewModel.deleteComment()
                activity.viewModel.setPdfViewState(ViewState.READING)
            }

            binding.moreBtn.id -> {
                val comment = viewModel.comment.value ?: return
                val transaction = activity.supportFragmentManager.beginTransaction()
                // Pushing onto the back stack means a back press removes the result fragment.
                transaction.addToBackStack(TAG)
                transaction.setCustomAnimations(R.anim.slide_in_alpha, R.anim.slide_out_alpha)
                transaction.add(
                    R.id.fragment_container,
                    CommentResultFragment().apply {
                        arguments = bundleOf(
                            "pdf_id" to comment.pdfId,
                            "comment_id" to comment.id
                        )
                    },
                    TAG
                )
                // If the activity state is already saved, the commit still goes through, but it
                // may be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Each style callback does nothing until a comment has been bound.
     */
    override fun onColorPicked(color: Int) {
        currentComment?.let {
            // Only the colour changes; rebinding makes this copy the base for the next edit.
            val updatedComment=it.copyWithOverrides(color = color)
            activity.binding.pdfView.I(updatedComment)
            bindCommentConfig(updatedComment)
        }
    }

    override fun onAlphaChanged(alpha: Int) {
        currentComment?.let {
            val updatedComment=it.copyWithOverrides(alpha = alpha)
            activity.binding.pdfView.I(updatedComment)
            bindCommentConfig(updatedComment)
        }
    }

    override fun onTextSizeChanged(size: Float) {
        currentComment?.let {
            val updatedComment=it.copyWithOverrides(textSize = size)
            activity.binding.pdfView.I(updatedComment)
            bindCommentConfig(updatedComment)
        }
    }

    override fun onStrokeWidthChanged(width: Float) {
        currentComment?.let {
            val updatedComment=it.copyWithOverrides(strokeWidth = width)
            activity.binding.pdfView.I(updatedComment)
            bindCommentConfig(updatedComment)
        }
    }

    private fun observeCommentClicked() {
        // Each observer gets this selector and follows the activity's lifecycle.
        viewModel.replyList.observe(activity, CloudScreenObserver(this))
        viewModel.comment.observe(activity, FragmentObserver(this))
        viewModel.noteEmpty.observe(activity, DetailScreenObserver(this))
        viewModel.commentClicked.observe(activity, BrowserScreenObserver(this))
    }

    // Centres the previous/next buttons vertically in the space left above the sheet
    fun updateButtonMargins(screenHeight: Int) {
        val actionSheetHeight = binding.bottomSheetContainer.height
        // Example: container 1600, sheet y 1000, action bar 100, button 80 gives (1600 − 1000 −
        // 100) / 2 − 40 = 210.
        val remainHeight = (actionSheetHeight - screenHeight - binding.actionBar.height) / 2f - binding.nextBtn.height / 2f
        // When the space is too small the result is negative and is clamped to 0.
        val topMargin = if (remainHeight < 0) 0f else remainHeight
        (binding.nextBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = topMargin.toInt()
            // The value is kept so the previous button gets exactly the same margin as the next
            // button.
            val topMarginValue = this.topMargin
            // Setting layoutParams again makes the changed margin take effect.
            binding.nextBtn.layoutParams = this
            (binding.previousBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.topMargin = topMarginValue
                binding.previousBtn.layoutParams = this
            }
        }
    }

    fun postLayoutUpdate(){
        // The layout request waits for the next pass of the message queue, after the current slide
        // or state callback returns.
        binding.bottomSheet.post {
            binding.bottomSheet.requestLayout()
        }
    }

    companion object {
        /**
         * Used as both the back-stack entry name and the fragment tag.
         */
        private const val TAG = "CommentResultFragment"
    }
}
