/*
 * Lists the saved cloud accounts and sends the chosen one, together with the local file path, to
 * that account's file browser. The view model supplies grouped accounts and an empty flag through
 * LiveData. Both the list adapter and the add-account dialog end in openAccount, which builds the
 * browser's arguments.
 */
package com.example.pdf.viewer.screen.cloud.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import accountlist.AccountListItem
import cloud.melberio.CloudAccount
import com.example.pdf.viewer.databinding.FragmentAccountSelectBinding
import com.example.pdf.viewer.screen.BaseFragment
import com.example.pdf.viewer.screen.cloud.files.SelvoLinFragmentArgs
import com.example.pdf.viewer.screen.cloud.upload.adapter.AccountSelectAdapter
import com.example.pdf.viewer.screen.cloud.upload.dialog.AccountSelectDialog
import com.spdfreader.pdfviewer.R

/**
 * Picks the cloud account a local file (the `path` argument) is backed up to; the chosen account's
 * file browser then picks the folder.
 */
class AccountSelectFragment : BaseFragment() {
    private var _binding: FragmentAccountSelectBinding? = null
    /**
     * Throws after onDestroyView; the callbacks rely on viewLifecycleOwner stopping the observers
     * first.
     */
    private val binding get() = _binding!!
    private val args by lazy { AccountSelectFragmentArgs.fromBundle(requireArguments()) }
    private val viewModel: AccountSelectViewModel by viewModels {
        // Runs only when this fragment has no view model yet, and passes BaseFragment's cloud
        // manager to it.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountSelectViewModel(getCloudManager()) as T
        }
    }
    /**
     * Created once with the fragment and attached to each new list view in onViewCreated.
     */
    private val adapter = AccountSelectAdapter { openAccount(it) }

    /** To the account's file browser in select mode: the local path rides along. */
    private fun openAccount(account: CloudAccount) {
        // The browser parses cloud.name back with CloudProvider.valueOf, so it must match a
        // constant name exactly; a non-empty args.path puts that screen into select mode.
        findNavController().navigate(
            R.id.action_accountSelectFragment_to_selvoLinFragment,
            SelvoLinFragmentArgs(account.email, account.cloud.name, "", args.path).toBundle()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.back.setOnClickListener { findNavController().navigateUp() }
        // One listener serves both add buttons, and a newly added account opens straight away.
        val addAccount = View.OnClickListener {
            AccountSelectDialog(requireActivity() as AppCompatActivity) { openAccount(it) }.show()
        }
        binding.addAccount.setOnClickListener(addAccount)
        binding.addNewAccountBtn.setOnClickListener(addAccount)
        viewModel.accountGrouped.observe(viewLifecycleOwner) { onAccountsChanged(this, it) }
        viewModel.empty.observe(viewLifecycleOwner) { onEmptyChanged(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun onAccountsChanged(fragment: AccountSelectFragment, accounts: List<AccountListItem>) {
            fragment.adapter.submitList(accounts)
        }

        @JvmStatic
        fun onEmptyChanged(fragment: AccountSelectFragment, empty: Boolean) {
            // Exactly one add control is visible: with no accounts the text and the large button
            // show, otherwise only the small add button.
            fragment.binding.noAccountText.isVisible = empty
            fragment.binding.addNewAccountBtn.isVisible = empty
            fragment.binding.addAccount.isVisible = !empty
        }
    }
}
