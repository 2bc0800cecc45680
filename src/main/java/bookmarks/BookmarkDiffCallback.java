package bookmarks;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.bookmark2.BookmarkPdfModel;
import app.pdf.data.RecentPdf;
import model.PdfItemIds;

/**
 * Diff rules for bookmark rows, matched by recent-pdf id. A change is sent as one Integer payload
 * that BookmarkAdapter applies: 0 check, 1 select mode, 2 both, 3 thumbnail, 4 pages, 6 title.
 */
public final class BookmarkDiffCallback extends DiffUtil.ItemCallback<BookmarkPdfModel> {
    @Override
    public boolean areItemsTheSame(BookmarkPdfModel oldItem, BookmarkPdfModel newItem) {
        return PdfItemIds.idOf(oldItem) == PdfItemIds.idOf(newItem);
    }

    @Override
    public boolean areContentsTheSame(BookmarkPdfModel oldItem, BookmarkPdfModel newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(BookmarkPdfModel oldItem, BookmarkPdfModel newItem) {
        RecentPdf oldPdf = oldItem.bookmarkPdf.recentPdf;
        RecentPdf newPdf = newItem.bookmarkPdf.recentPdf;
        if (!Objects.equals(oldPdf.path, newPdf.path) || !Objects.equals(oldPdf.title, newPdf.title)) {
            return 6;
        }
        if (oldPdf.thumbnailPage != newPdf.thumbnailPage) {
            return 3;
        }
        if (!oldItem.bookmarkPdf.bookmarks.equals(newItem.bookmarkPdf.bookmarks)) {
            return 4;
        }
        boolean checkChanged = oldItem.selected != newItem.selected;
        boolean modeChanged = oldItem.selectedMode != newItem.selectedMode;
        if (checkChanged && modeChanged) {
            return 2;
        }
        if (modeChanged) {
            return 1;
        }
        if (checkChanged) {
            return 0;
        }
        return null;
    }
}
