/*
 * Holds static lookup tables, built once at class initialization, that map view ids on the PDF
 * view screen to the drawable or color resources applied to them: toolbar icons, text colors, hint
 * colors and background colors. Every value is a resource id, not a resolved drawable or color. A
 * view id that is absent from a table yields null from Map.get.
 */
package app.pdf.view;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class PdfViewResourceMaps {
    public static final Map<Integer, Integer> toolbarIcons;
    public static final Map<Integer, Integer> textColors;
    public static final Map<Integer, Integer> hintColors;
    public static final Map<Integer, Integer> backgroundColors;

    static {
        // Ten toolbar and search views each get their own drawable; no view id repeats, so no
        // later pair overwrites an earlier one.
        Pair[] $this$mapOf$iv = {new Pair<>(Integer.valueOf(R.id.back_btn), Integer.valueOf(R.drawable.pdf_view_back_icon)), new Pair<>(Integer.valueOf(R.id.search_btn), Integer.valueOf(R.drawable.pdf_view_search_icon)), new Pair<>(Integer.valueOf(R.id.more_btn), Integer.valueOf(R.drawable.pdf_view_more_icon)), new Pair<>(Integer.valueOf(R.id.content_btn), Integer.valueOf(R.drawable.pdf_view_more_content_icon)), new Pair<>(Integer.valueOf(R.id.search_result_btn), Integer.valueOf(R.drawable.pdf_view_search_result_icon)), new Pair<>(Integer.valueOf(R.id.search_next_btn), Integer.valueOf(R.drawable.pdf_view_search_next_icon)), new Pair<>(Integer.valueOf(R.id.search_pev_btn), Integer.valueOf(R.drawable.pdf_view_search_prev_icon)), new Pair<>(Integer.valueOf(R.id.close_search_btn), Integer.valueOf(R.drawable.pdf_view_close_search_icon)), new Pair<>(Integer.valueOf(R.id.clear_search_btn), Integer.valueOf(R.drawable.pdf_view_clear_icon)), new Pair<>(Integer.valueOf(R.id.search_empty_icon), Integer.valueOf(R.drawable.pdf_view_search_empty))};
        toolbarIcons = MapsKt.mapOf($this$mapOf$iv);
        // Six text views: the three page-counter views share one color and the two search status
        // texts share another.
        Pair[] $this$mapOf$iv2 = {new Pair<>(Integer.valueOf(R.id.current_page), Integer.valueOf(R.color.pdf_view_page_text_color)), new Pair<>(Integer.valueOf(R.id.page_line), Integer.valueOf(R.color.pdf_view_page_text_color)), new Pair<>(Integer.valueOf(R.id.total_page), Integer.valueOf(R.color.pdf_view_page_text_color)), new Pair<>(Integer.valueOf(R.id.search_input), Integer.valueOf(R.color.pdf_view_search_text_color)), new Pair<>(Integer.valueOf(R.id.search_empty_text), Integer.valueOf(R.color.pdf_view_status_text_color)), new Pair<>(Integer.valueOf(R.id.search_loading_text), Integer.valueOf(R.color.pdf_view_status_text_color))};
        textColors = MapsKt.mapOf($this$mapOf$iv2);
        // The search input already has a text color entry above; this table adds only its hint
        // color, held in an immutable single-entry map.
        Map hMap = Collections.singletonMap(Integer.valueOf(R.id.search_input), Integer.valueOf(R.color.pdf_view_search_text_hint_color));
        Intrinsics.checkNotNullExpressionValue(hMap, "singletonMap(pair.first, pair.second)");
        hintColors = hMap;
        // Root, action bar and search layout share the base background, both divider lines share
        // the line color, and the reader view gets its own background.
        Pair[] $this$mapOf$iv3 = {new Pair<>(Integer.valueOf(R.id.root_view), Integer.valueOf(R.color.pdf_view_bg)), new Pair<>(Integer.valueOf(R.id.action_bar), Integer.valueOf(R.color.pdf_view_bg)), new Pair<>(Integer.valueOf(R.id.action_bar_line), Integer.valueOf(R.color.pdf_view_line_color)), new Pair<>(Integer.valueOf(R.id.pdf_view), Integer.valueOf(R.color.pdf_view_reader_bg)), new Pair<>(Integer.valueOf(R.id.search_layout), Integer.valueOf(R.color.pdf_view_bg)), new Pair<>(Integer.valueOf(R.id.bottom_line), Integer.valueOf(R.color.pdf_view_line_color))};
        backgroundColors = MapsKt.mapOf($this$mapOf$iv3);
    }
}
