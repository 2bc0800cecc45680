/*
 * Binds one tag to a list row. bindData writes the tag's name into the row text and installs a
 * click listener. Through bindDataClickListener and handleItemClick, that listener passes the same
 * tag to the onItemClicked callback given at construction.
 */
package com.example.pdf.viewer.screen.home.tag.addtag.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.db.Tag;

import com.example.pdf.viewer.databinding.FileTagItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileTagViewHolder extends RecyclerView.ViewHolder {

  // Entry point used by the row click listener.
  public static void bindDataClickListener(FileTagViewHolder holder, Tag tag, View view) {
    handleItemClick(holder, tag, view);
  }


  private static final void handleItemClick(FileTagViewHolder this_, Tag tag, View view) {
    Intrinsics.checkNotNullParameter(this_, "this$0");
    Intrinsics.checkNotNullParameter(tag, "$tag");
    this_.onItemClicked.invoke(tag);
  }


  /**
   * Singleton with no members, so the class exposes a Companion instance and nothing more.
   */
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }

  private final FileTagItemBinding item;
  private final Function1<Tag, Unit> onItemClicked;

  public FileTagViewHolder(FileTagItemBinding item, Function1<? super Tag, Unit> onItemClicked) {
    super(item.getRoot());
    this.item = item;
    this.onItemClicked = (Function1<Tag, Unit>) onItemClicked;
  }

  /**
   * Runs on every bind. The new listener captures this call's tag and replaces the one set for any
   * tag bound earlier to this recycled row, so a click reports the latest tag. A null tag throws
   * at the check below.
   */
  public final void bindData(Tag tag) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    this.item.tagName.setText(tag.tagName);
    this.item.getRoot().setOnClickListener(view -> bindDataClickListener(this, tag, view));
  }
}
