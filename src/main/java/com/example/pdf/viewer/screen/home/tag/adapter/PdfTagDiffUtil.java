/*
 * Tells RecyclerView's list differ how PdfTagModel entries compare: identity by id within the same
 * subtype, contents by equality.
 */
package com.example.pdf.viewer.screen.home.tag.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.example.pdf.viewer.screen.home.tag.model.PdfTagModel;

public final class PdfTagDiffUtil extends DiffUtil.ItemCallback<PdfTagModel> {

  @Override
  public boolean areItemsTheSame(PdfTagModel oldItem, PdfTagModel newItem) {
    if (oldItem instanceof PdfTagModel.Header && newItem instanceof PdfTagModel.Header) {
      return Intrinsics.areEqual(((PdfTagModel.Header)oldItem).id, ((PdfTagModel.Header)newItem).id);
    } else {
      // A Header and a Data item never match, even with equal ids, so a change of kind counts as a
      // removal plus an insertion.
      return oldItem instanceof PdfTagModel.Data && newItem instanceof PdfTagModel.Data ? Intrinsics.areEqual(((PdfTagModel.Data)oldItem).id, ((PdfTagModel.Data)newItem).id) : false;
    }
  }

  @Override
  public boolean areContentsTheSame(PdfTagModel oldItem, PdfTagModel newItem) {
    return Intrinsics.areEqual(newItem, oldItem);
  }
}
