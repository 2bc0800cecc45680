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
        // A code is sent only when one kind of change is found; otherwise the payload is null and
        // the row is fully rebound.
        Integer code = null;
        int count = 0;
        if (!Objects.equals(oldPdf.path, newPdf.path) || !Objects.equals(oldPdf.title, newPdf.title)) {
            code = 6;
            count++;
        }
        if (oldPdf.thumbnailPage != newPdf.thumbnailPage) {
            code = 3;
            count++;
        }
        if (!oldItem.bookmarkPdf.bookmarks.equals(newItem.bookmarkPdf.bookmarks)) {
            code = 4;
            count++;
        }
        boolean checkChanged = oldItem.selected != newItem.selected;
        boolean modeChanged = oldItem.selectedMode != newItem.selectedMode;
        if (checkChanged && modeChanged) {
            code = 2;
            count++;
        } else if (modeChanged) {
            code = 1;
            count++;
        } else if (checkChanged) {
            code = 0;
            count++;
        }
        return count == 1 ? code : null;
    }
}
