/*
 * Builds the comment settings panel: a horizontal palette list, an alpha chooser, and stroke-width
 * and text-size sliders, with the visible section chosen by the annotation type. User actions
 * leave through one nullable ConfigListener: palette taps go adapter, then ColorSelectedReference,
 * then onColorSelected; alpha changes arrive through onAlphaChanged; slider drags come from the
 * change listeners. Values come in through setSelectColor, setSelectAlpha, setStrokeWidth,
 * setTextSize and setConfigColor, which update views without calling the listener directly.
 */
package com.example.pdf.viewer.ui.comment.config;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WindowInsetsBindings;

import com.example.pdf.viewer.databinding.ReaderCmConfigLayoutBinding;
import com.example.pdf.viewer.ui.comment.AlphaChooseView;
import com.google.android.material.slider.Slider;
import com.spdfreader.pdfviewer.R;


import color.ColorOption;
import app.color.ColorPalette;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.AnnotationType;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class CommentConfigLayout extends ConstraintLayout implements AlphaChooseView.OnAlphaChangedListener {

    private final ReaderCmConfigLayoutBinding binding;
    /**
     * Null until setListener is called; every callback checks for null, so events before then are
     * dropped.
     */
    private ConfigListener listener;

    /**
     * Built on the first getAdapterColor call, which the constructor makes when attaching the
     * list, so setSelectColor later feeds that same adapter.
     */
    private final Lazy adapterColorDelegate;

    public CommentConfigLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ReaderCmConfigLayoutBinding binding = ReaderCmConfigLayoutBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this)");
        this.binding = binding;

        class AdapterColorFactory extends Lambda<ReaderCMColorAdapter> implements Function0<ReaderCMColorAdapter> {
            @Override
            public ReaderCMColorAdapter invoke() {
                return new ReaderCMColorAdapter(new ColorSelectedReference(CommentConfigLayout.this));
            }

            public AdapterColorFactory() {
                super(0);
            }
        }

        adapterColorDelegate = kotlin.LazyKt.lazy(new AdapterColorFactory());

        this.binding.alphaChoose.setListener(this);

        Slider strokeSlider = this.binding.strokeSlider;
        Slider textSizeSlider = this.binding.textSizeSlider;
        CommentConfigLayout layout = this;
        // Only user drags are forwarded: setStrokeWidth's setValue fires this with fromUser false,
        // so restoring a value does not echo back. The listener is read at event time, so a later
        // setListener takes effect.
        Slider.OnChangeListener strokeListener = (slider, value, fromUser) -> {
            if (fromUser) {
                ConfigListener listener = layout.getListener();
                if (listener != null) {
                    listener.onStrokeWidthChanged(value);
                }
            }
        };

        strokeSlider.addOnChangeListener(strokeListener);
        Slider.OnChangeListener textSizeListener = (slider, value, fromUser) -> {
            if (fromUser) {
                ConfigListener listener = layout.getListener();
                if (listener != null) {
                    listener.onTextSizeChanged(value);
                }
            }
        };
        textSizeSlider.addOnChangeListener(textSizeListener);
        binding.colorList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.colorList.setAdapter(getAdapterColor());

        // The stroke range scales with screen density, e.g. density 2.75 gives floor(2.75) to
        // floor(33), that is 2 to 33, and density 2 gives 2 to 24.
        float density = getResources().getDisplayMetrics().density;
        int minValue = (int) Math.floor(density);
        int maxValue = (int) Math.floor(density * 12);

        binding.strokeSlider.setValueFrom((float) minValue);
        binding.strokeSlider.setValueTo((float) maxValue);
    }

    public CommentConfigLayout(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CommentConfigLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Kotlin default-argument bridge: mask bit 2 replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0, so the one-argument constructor (mask 6) defaults both and the
     * two-argument one (mask 4) only the style.
     */
    public CommentConfigLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private ReaderCMColorAdapter getAdapterColor() {
        return (ReaderCMColorAdapter)this.adapterColorDelegate.getValue();
    }
    /**
     * Rebuilds the palette as ColorOptions, marking every entry whose int equals color exactly,
     * alpha bits included; a color not in the palette leaves none selected. The adapter diffs the
     * new list against the old one, and the alpha chooser is also given the color.
     */
    public final void setSelectColor(int color) {
        Iterable colors = ColorPalette.colors;

        // Presizes to the palette size, or 10 if the palette is not a Collection.
        ArrayList<ColorOption> items = new ArrayList(CollectionsKt.collectionSizeOrDefault(colors, 10));

        for (Number colorValue : (Iterable<Number>)colors) {
            int it = colorValue.intValue();
            boolean isSelected = it == color;
            items.add(new ColorOption(it,isSelected ));
        }
        var selectableDataList = items;

        getAdapterColor().submitList(selectableDataList);
        this.binding.alphaChoose.setColor(color);
    }

    /**
     * Reached from a palette tap through ColorSelectedReference; it only forwards the color, so
     * the list's selected flags change only when setSelectColor is called again.
     */
    final void onColorSelected(int color) {
        ConfigListener listener = this.listener;
        if (listener != null) {
            listener.onColorPicked(color);
        }
    }

    public final ConfigListener getListener() {
        return this.listener;
    }

    public final float getStrokeWidth() {
        return this.binding.strokeSlider.getValue();
    }

    public final float getTextSize() {
        return this.binding.textSizeSlider.getValue();
    }

    @Override
    public void onAlphaChanged(int alpha) {
        ConfigListener listener = this.listener;
        if (listener != null) {
            listener.onAlphaChanged(alpha);
        }
    }


    /**
     * A null type leaves both sections as they were; otherwise the stroke section follows type ==
     * DRAWING and the text-size section follows type == TEXT_OVERLAY, so any other type passes
     * false for both.
     */
    public final void setCommentType(AnnotationType type) {

        ReaderCmConfigLayoutBinding binding = this.binding;
        if (type != null) {
            ConstraintLayout section = binding.strokeWidthLayout;
            Intrinsics.checkNotNullExpressionValue(section, "strokeWidthLayout");
            WindowInsetsBindings.setVisibleIf(section, type == AnnotationType.DRAWING);

            section = binding.textSizeConfig;
            Intrinsics.checkNotNullExpressionValue(section, "textSizeConfig");
            WindowInsetsBindings.setVisibleIf(section, type == AnnotationType.TEXT_OVERLAY);
        }


    }

    /**
     * Tints only the stroke preview widgets and labels; palette selection and the alpha chooser
     * are left untouched.
     */
    public final void setConfigColor(int color) {
        this.binding.strokeEnd.setColor(color);
        this.binding.strokeStart.setColor(color);
        this.binding.drawPreview.setColor(color);
        this.binding.labelStart.setTextColor(color);
        this.binding.labelEnd.setTextColor(color);
    }

    public final void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public final void setSelectAlpha(int alpha) {
        this.binding.alphaChoose.setAlpha(alpha);
    }

    /**
     * setValue runs only on a change, skipping a redundant update; the preview gets the width
     * truncated to an int, e.g. 3.9 becomes 3.
     */
    public final void setStrokeWidth(float strokeWidth) {
        boolean equals = strokeWidth == this.binding.strokeSlider.getValue();
        if (!equals) {
            this.binding.strokeSlider.setValue(strokeWidth);
        }

        this.binding.drawPreview.setStrokeWidth((int) strokeWidth);
    }

    /**
     * The label shows the size truncated to an int, e.g. 15.7 is shown as 15.
     */
    public final void setTextSize(float textSize) {
        boolean equals = textSize == this.binding.textSizeSlider.getValue();
        if (!equals) {
            this.binding.textSizeSlider.setValue(textSize);
        }

        Context ctx = this.getContext();
        this.binding.textSize.setText(ctx.getString(R.string.font_size_dpt, Integer.valueOf((int) textSize)));
    }

    /**
     * Receives the panel's user changes; each method is called only while a listener is set.
     */
    public interface ConfigListener {
        void onColorPicked(int color);

        void onAlphaChanged(int alpha);

        void onStrokeWidthChanged(float strokeWidth);

        void onTextSizeChanged(float textSize);
    }
}
