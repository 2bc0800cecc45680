package color;

import java.util.Objects;

/** One swatch of the comment colour palette and whether it is the chosen one. */
public final class ColorOption {
    public final int color;
    public final boolean selected;

    public ColorOption(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ColorOption)) return false;
        ColorOption that = (ColorOption) o;
        return color == that.color && selected == that.selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, selected);
    }
}
