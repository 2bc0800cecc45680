// Stand-in for the house ad library's list-ad row spec (adintegrated RecycleAdSpec): the row holder
// layout, the native ad layout bound inside it, how many items come between two ad rows, and its span.
package adconfig;

import android.content.Context;

public class RecycleAdSpec {
    public final Context context;
    public final int holderLayout;
    public final int itemLayout;
    public final int count;
    public int spanSize;

    public RecycleAdSpec(Context context, int holderLayout, int itemLayout, int count) {
        this.context = context;
        this.holderLayout = holderLayout;
        this.itemLayout = itemLayout;
        this.count = count;
    }
}
