/*
 * Binds the drawing configuration panel: an alpha picker, a color list, a stroke-width slider with
 * start and end size views and a preview, and a text-size slider with its label and containers.
 * Unlike the other bindings here, its inflate adds the layout straight into a required parent and
 * binds that parent, so getRoot returns the caller's container rather than a view of its own. bind
 * then finds the thirteen children by ID under that root and fails with a NullPointerException
 * naming the first ID it cannot find. The root is kept as a plain View, so bind makes no cast that
 * could fail.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdf.viewer.ui.comment.AlphaChooseView;
import com.example.pdf.viewer.ui.comment.DrawSizePreviewView;
import com.example.pdf.viewer.ui.comment.DrawSizeView;
import com.google.android.material.slider.Slider;
import com.spdfreader.pdfviewer.R;

public final class ReaderCmConfigLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, which may also
   * contain views that are not part of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AlphaChooseView alphaChoose;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final DrawSizePreviewView drawPreview;

  @NonNull
  public final ConstraintLayout extraConfigLayout;

  @NonNull
  public final AppCompatTextView labelEnd;

  @NonNull
  public final AppCompatTextView labelStart;

  @NonNull
  public final DrawSizeView strokeEnd;

  @NonNull
  public final Slider strokeSlider;

  @NonNull
  public final DrawSizeView strokeStart;

  @NonNull
  public final ConstraintLayout strokeWidthLayout;

  @NonNull
  public final AppCompatTextView textSize;

  @NonNull
  public final ConstraintLayout textSizeConfig;

  @NonNull
  public final Slider textSizeSlider;

  private ReaderCmConfigLayoutBinding(@NonNull View rootView, @NonNull AlphaChooseView alphaChoose,
      @NonNull RecyclerView colorList, @NonNull DrawSizePreviewView drawPreview,
      @NonNull ConstraintLayout extraConfigLayout, @NonNull AppCompatTextView labelEnd,
      @NonNull AppCompatTextView labelStart, @NonNull DrawSizeView strokeEnd,
      @NonNull Slider strokeSlider, @NonNull DrawSizeView strokeStart,
      @NonNull ConstraintLayout strokeWidthLayout, @NonNull AppCompatTextView textSize,
      @NonNull ConstraintLayout textSizeConfig, @NonNull Slider textSizeSlider) {
    this.rootView = rootView;
    this.alphaChoose = alphaChoose;
    this.colorList = colorList;
    this.drawPreview = drawPreview;
    this.extraConfigLayout = extraConfigLayout;
    this.labelEnd = labelEnd;
    this.labelStart = labelStart;
    this.strokeEnd = strokeEnd;
    this.strokeSlider = strokeSlider;
    this.strokeStart = strokeStart;
    this.strokeWidthLayout = strokeWidthLayout;
    this.textSize = textSize;
    this.textSizeConfig = textSizeConfig;
    this.textSizeSlider = textSizeSlider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists, with no overload lacking a parent and no attach flag,
   * because the layout is always inflated into parent.
   */
  @NonNull
  public static ReaderCmConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent at runtime despite the annotation, so a null parent fails here with the
    // message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to parent, which is why parent, not
    // the returned view, is bound next.
    inflater.inflate(R.layout.reader_cm_config_layout, parent);
    // Binding parent means every lookup below searches the parent's whole subtree, including views
    // that were already there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ReaderCmConfigLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing, so a break from any of the thirteen steps
    // leaves the ID of the missing view for the message after the block.
    missingId: {
      id = R.id.alpha_choose;
      AlphaChooseView alphaChoose = ViewBindings.findChildViewById(rootView, id);
      if (alphaChoose == null) {
        break missingId;
      }

      id = R.id.color_list;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.draw_preview;
      DrawSizePreviewView drawPreview = ViewBindings.findChildViewById(rootView, id);
      if (drawPreview == null) {
        break missingId;
      }

      id = R.id.extra_config_layout;
      ConstraintLayout extraConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraConfigLayout == null) {
        break missingId;
      }

      id = R.id.label_end;
      AppCompatTextView labelEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelEnd == null) {
        break missingId;
      }

      id = R.id.label_start;
      AppCompatTextView labelStart = ViewBindings.findChildViewById(rootView, id);
      if (labelStart == null) {
        break missingId;
      }

      id = R.id.stroke_end;
      DrawSizeView strokeEnd = ViewBindings.findChildViewById(rootView, id);
      if (strokeEnd == null) {
        break missingId;
      }

      id = R.id.stroke_slider;
      Slider strokeSlider = ViewBindings.findChildViewById(rootView, id);
      if (strokeSlider == null) {
        break missingId;
      }

      id = R.id.stroke_start;
      DrawSizeView strokeStart = ViewBindings.findChildViewById(rootView, id);
      if (strokeStart == null) {
        break missingId;
      }

      id = R.id.stroke_width_layout;
      ConstraintLayout strokeWidthLayout = ViewBindings.findChildViewById(rootView, id);
      if (strokeWidthLayout == null) {
        break missingId;
      }

      id = R.id.text_size;
      AppCompatTextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_size_config;
      ConstraintLayout textSizeConfig = ViewBindings.findChildViewById(rootView, id);
      if (textSizeConfig == null) {
        break missingId;
      }

      id = R.id.text_size_slider;
      Slider textSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSlider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is passed uncast, matching the
      // View type of the field.
      return new ReaderCmConfigLayoutBinding(rootView, alphaChoose, colorList, drawPreview,
          extraConfigLayout, labelEnd, labelStart, strokeEnd, strokeSlider, strokeStart,
          strokeWidthLayout, textSize, textSizeConfig, textSizeSlider);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
