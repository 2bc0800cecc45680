/*
 * Shows one selectable tag row with a name, a tick mark and a delete button. bindData stores the
 * TagModel in the notify field, sets the name and tick, and attaches both click listeners;
 * updateSelected can later refresh only the tick. The listeners read notify when clicked, not when
 * attached. So a row click sends the current TagModel to onClickItem, and a delete click sends
 * that model's tag id to onDelete.
 */
package com.example.pdf.viewer.screen.home.tag.addtag.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WindowInsetsBindings;
import app.pdf.db.Tag;

import com.example.pdf.viewer.databinding.TagItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tags.TagModel;

public final class TagViewHolder extends RecyclerView.ViewHolder {

  // Entry points used by the row and delete-button click listeners.
  public static void onItemClickListener(TagViewHolder holder, View view) {
    handleItemClick(holder, view);
  }

  public static void onDeleteClickListener(TagViewHolder holder, View view) {
    handleDeleteClick(holder, view);
  }


  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }

  private final TagItemBinding item;
  private final Function1<TagModel, Unit> onClickItem;
  private final Function1<Long, Unit> onDelete;

  /**
   * Last model given to bindData or updateSelected. It stays null until the first bind, so clicks
   * before then do nothing.
   */
  private TagModel notify;

  private static final void handleItemClick(TagViewHolder this_, View view) {
    Intrinsics.checkNotNullParameter(this_, "this$0");
    var tag = this_.notify;
    if (tag != null) {
      this_.onClickItem.invoke(tag);
    }
  }

  /**
   * Does nothing when no model is bound or the model carries no Tag. Otherwise the id goes to
   * onDelete as the boxed Long stored on the Tag.
   */
  private static final void handleDeleteClick(TagViewHolder this_, View view) {
    Intrinsics.checkNotNullParameter(this_, "this$0");
    var tag = this_.notify;
    if (tag != null) {
      Tag tagEntity = tag.tag;
      if (tagEntity != null) {
        Long tagId = tagEntity.tagId;
        this_.onDelete.invoke(tagId);
      }
    }
  }


  public TagViewHolder(TagItemBinding item, Function1<? super TagModel, Unit> onClickItem,
      Function1<? super Long, Unit> onDelete) {
    super(item.getRoot());
    this.item = item;
    this.onClickItem = (Function1<TagModel, Unit>) onClickItem;
    this.onDelete = (Function1<Long, Unit>) onDelete;
  }

  /**
   * The listeners capture no model, so registering them again on every bind is harmless; each
   * click uses whatever notify holds at that moment.
   */
  private final void setClickListener() {
    item.getRoot().setOnClickListener(view -> onItemClickListener(this, view));
    item.deleteBtn.setOnClickListener(view -> onDeleteClickListener(this, view));
  }

  public final void bindData(TagModel data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.notify = data;
    item.name.setText(data.tag.tagName);
    updateSelected(data);
    setClickListener();
  }

  /**
   * Also replaces notify, so a selection refresh changes which model later clicks report, not only
   * whether the tick shows.
   */
  public final void updateSelected(TagModel data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.notify = data;
    AppCompatImageView tick = item.tick;
    Intrinsics.checkNotNullExpressionValue(tick, "item.tick");
    WindowInsetsBindings.setVisibleIf(tick, data.selected);
  }
}
