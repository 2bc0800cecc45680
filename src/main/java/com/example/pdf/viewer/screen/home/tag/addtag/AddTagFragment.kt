package com.example.pdf.viewer.screen.home.tag.addtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.getTrimmedText
import app.binding.setVisibleIf
import app.binding.showToast
import app.pdf.db.Tag
import com.example.pdf.viewer.databinding.FragmentAddTagBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.home.tag.addtag.adapter.AddTagAdapter
import com.example.pdf.viewer.screen.home.tag.addtag.adapter.FileTagAdapter
import com.spdfreader.pdfviewer.R
import tags.TagModel

/**
 * Edits the tags of the file at the "path" argument: every tag, ticked when on this file (a tap
 * toggles it, the delete button removes the tag), a field that creates a tag and puts it on the
 * file, and the file's own tags (a tap takes the tag off).
 */
class AddTagFragment : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentAddTagBinding? = null
    private val binding get() = _binding!!

    private val path: String by lazy { requireArguments().getString("path")!! }

    private val viewModel: AddTagViewModel by viewModels {
        AddTagViewModelFactory(getApplication(), path)
    }

    private lateinit var allTagAdapter: AddTagAdapter
    private lateinit var fileTagAdapter: FileTagAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bound references are raw Function1 classes; they take exactly these argument types.
        @Suppress("UNCHECKED_CAST")
        allTagAdapter = AddTagAdapter(
            ItemTagClickedReference(viewModel) as (TagModel) -> Unit,
            DeleteTagReference(viewModel) as (Long) -> Unit
        )
        @Suppress("UNCHECKED_CAST")
        fileTagAdapter = FileTagAdapter(RemoveFileTagReference(viewModel) as (Tag) -> Unit)
        binding.rvAllTag.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAllTag.adapter = allTagAdapter
        binding.rvFileTag.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFileTag.adapter = fileTagAdapter
        binding.closeBtn.setOnClickListener(this)
        binding.clearTxtBtn.setOnClickListener(this)
        binding.edt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onAddTag()
                true
            } else {
                false
            }
        }
        viewModel.allTags.observe(viewLifecycleOwner) { onItemsChanged(this, it) }
        viewModel.fileTags.observe(viewLifecycleOwner) { fileTagAdapter.submitList(it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
    }

    /** Creates the typed tag and puts it on the file; an empty or existing name is refused. */
    private fun onAddTag() {
        val name = getTrimmedText(binding.edt)
        when {
            name.isEmpty() -> showToast(requireContext(), getString(R.string.tag_name_empty))
            !viewModel.addTag(name) -> showToast(requireContext(), getString(R.string.tag_already_exists))
            else -> binding.edt.setText("")
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.closeBtn.id -> findNavController().popBackStack()
            binding.clearTxtBtn.id -> binding.edt.setText("")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun onItemsChanged(fragment: AddTagFragment, tags: List<TagModel>?) {
            fragment.allTagAdapter.submitList(tags)
        }

        @JvmStatic
        fun onLoadingChanged(fragment: AddTagFragment, isLoading: Boolean) {
            setVisibleIf(fragment.binding.progressBar, isLoading)
        }
    }
}
