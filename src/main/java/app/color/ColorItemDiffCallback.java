package app.color;

import androidx.recyclerview.widget.DiffUtil;

import color.ColorOption;

/** A swatch is the same row when its colour is; its content changes with the selection. */
public final class ColorItemDiffCallback extends DiffUtil.ItemCallback<ColorOption> {
    @Override
    public boolean areItemsTheSame(ColorOption oldItem, ColorOption newItem) {
        return oldItem.color == newItem.color;
    }

    @Override
    public boolean areContentsTheSame(ColorOption oldItem, ColorOption newItem) {
        return oldItem.equals(newItem);
    }
}
