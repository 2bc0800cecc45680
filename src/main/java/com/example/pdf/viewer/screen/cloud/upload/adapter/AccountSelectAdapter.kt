/*
 * Shows a flat list of AccountListItem rows, using an account layout for AccountListItem.Account
 * entries and a header layout for every other item. The view type from getItemViewType picks the
 * holder that onCreateViewHolder inflates. onBindViewHolder then hands the item at that position
 * to whichever holder came back.
 */
package com.example.pdf.viewer.screen.cloud.upload.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import accountlist.AccountListItem
import cloud.melberio.CloudAccount
import com.example.pdf.viewer.databinding.CloudAccountHeaderItemBinding
import com.example.pdf.viewer.databinding.CloudAccountSelectItemBinding
import com.example.pdf.viewer.screen.cloud.upload.adapter.viewholder.AccountHeaderViewHolder
import com.example.pdf.viewer.screen.cloud.upload.adapter.viewholder.AccountViewHolder

/** Provider headers with their accounts under them; a tap on an account goes to onAccountClicked. */
class AccountSelectAdapter(private val onAccountClicked: (CloudAccount) -> Unit) :
    ListAdapter<AccountListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<AccountListItem>() {
        /**
         * Items carry no separate key, so identity and content are both plain equality. An account
         * whose data changes is therefore seen as a removed row plus an inserted one, not as an
         * update.
         */
        override fun areItemsTheSame(oldItem: AccountListItem, newItem: AccountListItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: AccountListItem, newItem: AccountListItem) = oldItem == newItem
    }) {

    // Type 1 means an account row and 0 means a header; onCreateViewHolder relies on exactly these
    // two values.
    override fun getItemViewType(position: Int) = if (getItem(position) is AccountListItem.Account) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            AccountViewHolder(CloudAccountSelectItemBinding.inflate(inflater, parent, false), onAccountClicked)
        } else {
            AccountHeaderViewHolder(CloudAccountHeaderItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccountViewHolder -> holder.bindData(getItem(position))
            is AccountHeaderViewHolder -> holder.bindData(getItem(position))
        }
    }
}
