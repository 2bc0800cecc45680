package com.example.pdf.viewer.screen.home.tag.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import model.CloudClient;

/**
 * Items match by id only within the same subtype, so a header and a file never match even with
 * equal ids.
 */
public final class PdfTagDiffUtil extends DiffUtil.ItemCallback<CloudClient> {

  @Override
  public boolean areItemsTheSame(CloudClient oldItem, CloudClient newItem) {
    if (oldItem instanceof CloudClient.TagHeader && newItem instanceof CloudClient.TagHeader) {
      return Intrinsics.areEqual(((CloudClient.TagHeader)oldItem).id, ((CloudClient.TagHeader)newItem).id);
    } else {
      return oldItem instanceof CloudClient.FileItem && newItem instanceof CloudClient.FileItem ? Intrinsics.areEqual(((CloudClient.FileItem)oldItem).id, ((CloudClient.FileItem)newItem).id) : false;
    }
  }

  @Override
  public boolean areContentsTheSame(CloudClient oldItem, CloudClient newItem) {
    // Uses null-safe equals, so a change in any compared field rebinds the row.
    return Intrinsics.areEqual(newItem, oldItem);
  }
}
