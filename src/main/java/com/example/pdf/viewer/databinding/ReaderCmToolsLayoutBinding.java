/*
 * Wraps the reader_cm_tools_layout views in one object with a final typed field per tool view, so
 * callers reach them without their own lookups. Callers can inflate the layout into a parent with
 * inflate, which then calls bind on that parent. They can also call bind directly on a view that
 * already holds the layout's children. bind looks up every required id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find, so a returned binding always has all
 * eleven views set.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdf.viewer.ui.comment.ColorCircleVew;
import com.spdfreader.pdfviewer.R;

import java.util.Objects;

public final class ReaderCmToolsLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; when built through inflate this is the caller's parent container
   * rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout configBtn;

  @NonNull
  public final ColorCircleVew configColor;

  @NonNull
  public final AppCompatImageView drawBtn;

  @NonNull
  public final AppCompatImageView markBtn;

  @NonNull
  public final AppCompatImageView noteBtn;

  @NonNull
  public final AppCompatImageView removeBtn;

  @NonNull
  public final AppCompatImageView strikeBtn;

  @NonNull
  public final AppCompatImageView textOverlayBtn;

  @NonNull
  public final View toolLine;

  @NonNull
  public final HorizontalScrollView toolScroll;

  @NonNull
  public final AppCompatImageView underlineBtn;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ReaderCmToolsLayoutBinding(@NonNull View rootView, @NonNull FrameLayout configBtn,
      @NonNull ColorCircleVew configColor, @NonNull AppCompatImageView drawBtn,
      @NonNull AppCompatImageView markBtn, @NonNull AppCompatImageView noteBtn,
      @NonNull AppCompatImageView removeBtn, @NonNull AppCompatImageView strikeBtn,
      @NonNull AppCompatImageView textOverlayBtn, @NonNull View toolLine,
      @NonNull HorizontalScrollView toolScroll, @NonNull AppCompatImageView underlineBtn) {
    this.rootView = rootView;
    this.configBtn = configBtn;
    this.configColor = configColor;
    this.drawBtn = drawBtn;
    this.markBtn = markBtn;
    this.noteBtn = noteBtn;
    this.removeBtn = removeBtn;
    this.strikeBtn = strikeBtn;
    this.textOverlayBtn = textOverlayBtn;
    this.toolLine = toolLine;
    this.toolScroll = toolScroll;
    this.underlineBtn = underlineBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderCmToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with message "parent" on null, since the two-argument inflate below attaches the
    // inflated views to parent and bind must then search parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.reader_cm_tools_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ReaderCmToolsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing view breaks out to the error path below, and id still holds the
    // id that was being looked up at that moment.
    missingId: {
      // findChildViewById searches the children of rootView, so rootView's own id never matches;
      // the checks run in this order, which decides the id reported when several are absent.
      id = R.id.config_btn;
      FrameLayout configBtn = ViewBindings.findChildViewById(rootView, id);
      if (configBtn == null) {
        break missingId;
      }

      id = R.id.config_color;
      ColorCircleVew configColor = ViewBindings.findChildViewById(rootView, id);
      if (configColor == null) {
        break missingId;
      }

      id = R.id.draw_btn;
      AppCompatImageView drawBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawBtn == null) {
        break missingId;
      }

      id = R.id.mark_btn;
      AppCompatImageView markBtn = ViewBindings.findChildViewById(rootView, id);
      if (markBtn == null) {
        break missingId;
      }

      id = R.id.note_btn;
      AppCompatImageView noteBtn = ViewBindings.findChildViewById(rootView, id);
      if (noteBtn == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      AppCompatImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.strike_btn;
      AppCompatImageView strikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (strikeBtn == null) {
        break missingId;
      }

      id = R.id.text_overlay_btn;
      AppCompatImageView textOverlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (textOverlayBtn == null) {
        break missingId;
      }

      id = R.id.tool_line;
      View toolLine = ViewBindings.findChildViewById(rootView, id);
      if (toolLine == null) {
        break missingId;
      }

      id = R.id.tool_scroll;
      HorizontalScrollView toolScroll = ViewBindings.findChildViewById(rootView, id);
      if (toolScroll == null) {
        break missingId;
      }

      id = R.id.underline_btn;
      AppCompatImageView underlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (underlineBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ReaderCmToolsLayoutBinding(rootView, configBtn, configColor, drawBtn, markBtn,
          noteBtn, removeBtn, strikeBtn, textOverlayBtn, toolLine, toolScroll, underlineBtn);
    }
    // Example: with config_btn and config_color present but draw_btn absent, id is R.id.draw_btn
    // here and the message ends with its full resource name in package:id/draw_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
