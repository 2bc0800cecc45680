/*
 * Searches the PDF text on a background HandlerThread and reports to a listener through a
 * main-looper handler. onLooperPrepared builds workerHandler and queues the visible pages as one
 * batch, then every other page outward from them. Each batch is searched with searchTextInPage and
 * added to results. postEvent sends a copy of results, with pagesDone, to resultHandler, which
 * calls the listener. requestPage needs workerHandler, so it works only once the looper is
 * prepared.
 */
package search;

import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfiumCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pdftext.PageText;
import pdftext.TextMatch;
import util.PdfiumHandle;

/**
 * Search background thread
 */
public class SearchThread extends HandlerThread {

    /**
     * EVENT_START and EVENT_SEARCH_FINISHED carry a copy of results, with pagesDone in arg1; the
     * other events carry nothing.
     */
    private static final int EVENT_START = 1;
    private static final int EVENT_STARTED = 2;
    static final int EVENT_STOP_SEARCH = 3;
    private static final int EVENT_SEARCH_FINISHED = 4;
    private static final int MSG_REQUEST_PAGE = 5;

    public final String query;

    public final boolean matchCase;

    public final PdfiumHandle document;

    /**
     * Only the worker thread updates pagesDone. The finished event fires when it reaches
     * pageCount.
     */
    public int pagesDone = 0;
    public final int pageCount;
    /**
     * Captured at construction and queued as the first batch.
     */
    public final List<Integer> visiblePages;

    public SearchListener listener;

    public Handler workerHandler;
    /**
     * Only the worker thread appends here. Readers get copies through postEvent.
     */
    public final ArrayList<SearchResult> results = new ArrayList<>();

    /**
     * Bound to the main looper, so every listener call runs on the main thread.
     */
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case EVENT_SEARCH_FINISHED:
                        // We have finished all work. Return the results to the listener.
                        if (listener != null) {
                            listener.onSearchResults(query, (List<SearchResult>) msg.obj);
                        }
                        break;
                    case EVENT_START:
                        // Results of the pages searched so far. Notify the listener.
                        if (listener != null) {
                            listener.onPageSearched(query, (List<SearchResult>) msg.obj, msg.arg1, pageCount);
                        }
                        break;
                    case EVENT_STARTED:
                        if (listener != null) {
                            listener.onSearchStarted(query);
                        }
                        break;
                    case EVENT_STOP_SEARCH:
                        if (listener != null) {
                            listener.onSearchStopped();
                        }
                        // With the listener dropped after the stop callback, any event still
                        // queued behind it does nothing.
                        listener = null;
                        break;
                }
            }
        }
    };

    /**
     * Reads visible pages and page count from the view on the calling thread, and opens its own
     * PdfiumHandle from pdfFile.d and pdfFile.c.
     */
    public SearchThread(PDFView view, String query, boolean matchCase, SearchListener searchListener) {
        super("SearchingThread");
        this.visiblePages = view.getPageVisible();
        this.query = query;
        this.matchCase = matchCase;
        this.listener = searchListener;

        this.pageCount = view.getPageCount();
        com.github.barteksc.pdfviewer.b_2 pdfFile = view.getPdfFile();
        document = new PdfiumHandle(pdfFile.d, pdfFile.c);
    }

    /**
     * Wraps the page in a one-element list so the worker handles single pages and the visible
     * batch the same way.
     */
    public final void requestPage(int page){
        List<Integer> requestPages = Collections.singletonList(page);
        Arrays.toString(requestPages.toArray());
        Message requestMessage = workerHandler.obtainMessage(MSG_REQUEST_PAGE, requestPages);
        workerHandler.sendMessage(requestMessage);
    }

    @Override
    public void onLooperPrepared() {
        // Runs on this thread's looper; each message holds a list of page indexes to search.
        workerHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                List<Integer> pages = ((List<Integer>) msg.obj);
                ArrayList<SearchResult> pageResults = new ArrayList<>();
                for (int page : pages) {
                    SearchResult result = searchTextInPage(document, matchCase, query, page);
                    if (result != null) {
                        pageResults.add(result);
                    }
                }
                if (pageResults.size() > 0) {
                    results.addAll(pageResults);
                }
                // Counted after searching, so the event choice below includes this batch.
                pagesDone += pages.size();
                // Every batch goes out as a progress event. Once every page has been handled the
                // full list also goes out as the finished event.
                postEvent(EVENT_START);
                if (pagesDone >= pageCount) {
                    postEvent(EVENT_SEARCH_FINISHED);
                }
            }
        };

        if (visiblePages.size() > 0) {
            // Phase 1: request all visible pages at once.
            List<Integer> requestPages = visiblePages;
            Arrays.toString(requestPages.toArray());
            Message requestMessage = workerHandler.obtainMessage(MSG_REQUEST_PAGE, requestPages);
            workerHandler.sendMessage(requestMessage);

            // Phase 2: Spiral search for remaining pages.
            int offset = 1;
            int startPage = visiblePages.get(0);
            int endPage = visiblePages.get(visiblePages.size() - 1);
            // Pages are added alternately below and above the visible range. With visible [4, 5]
            // and 8 pages, the order is 3, 6, 2, 7, 1, 0.
            while(true) {
                int prev = startPage - offset;
                int next = endPage + offset;

                // The loop ends once both directions pass the document's ends.
                if (prev < 0 && next >= pageCount) {
                    break;
                }

                if (prev >= 0) {
                    requestPage(prev);
                }

                if (next < pageCount) {
                    requestPage(next);
                }

                offset += 1;
            }
        } else {
            // With nothing visible, pages are queued one at a time from 0.
            for(int p = 0; p < pageCount; p++) {
                requestPage(p);
            }
        }

        // The looper dispatches nothing until this method returns, so the started event reaches
        // resultHandler before any progress event.
        postEvent(EVENT_STARTED);
    }

    /**
     * Returns null when the text or the character rectangles are unavailable, or when nothing
     * matches. Otherwise it returns one SearchMatch per regex match.
     */
    private SearchResult searchTextInPage(PdfiumHandle pdfDoc, boolean matchCase, String query, int page){
        float[] charRects = ((PdfiumCore) pdfDoc.pdfiumCore).d((com.shockwave.pdfium.a_2) pdfDoc.pdfDocument, page);
        String pageString = ((PdfiumCore) pdfDoc.pdfiumCore).c((com.shockwave.pdfium.a_2) pdfDoc.pdfDocument, page);
        PageText text;
        if (charRects != null && pageString != null) {
            text = new PageText(pageString, charRects, page);
        } else {
            text = null;
        }
        if (text == null) {
            return null;
        }

        String key = query;
        String haystack;
        // Without matchCase, both the text and the query are lowercased so they compare alike.
        if (matchCase) {
            haystack = text.text;
        } else {
            haystack = text.text.toLowerCase();
            key = key.toLowerCase();
        }

        // Each word must start a line, follow whitespace or start the text
        ArrayList<TextMatch> found = new ArrayList<>();
        // Each word is quoted and preceded by a separator group. For example, "foo bar" becomes
        // the group, then foo, then the group, then bar, so the words must be separated by exactly
        // one CRLF or whitespace.
        String[] words = key.split(" ");
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            builder.append("((\r\n)|\\s|^)");
            builder.append(Pattern.quote(word.trim()));
        }
        Matcher matcher = Pattern.compile(builder.toString()).matcher(haystack);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            boolean sameRect;
            // A match found after a separator starts on that separator. If the boxes of the first
            // two characters have four equal floats, start moves two places; for example, 10
            // becomes 12. Otherwise the separator stays in the match.
            if (start < text.charCount - 1) {
                int next = start + 1;
                if (start != next) {
                    int first = start * 4;
                    int second = next * 4;
                    float[] rects = text.charRects;
                    sameRect = rects[first] == rects[second]
                            && rects[first + 1] == rects[second + 1]
                            && rects[first + 2] == rects[second + 2]
                            && rects[first + 3] == rects[second + 3];
                } else {
                    sameRect = true;
                }
            } else {
                sameRect = false;
            }
            // Skip two leading characters that share the same box
            if (sameRect) {
                start += 2;
            }
            found.add(new TextMatch(text, start, end - 1));
        }

        // A page with no hits yields null and adds nothing to results.
        if (found.size() == 0) {
            return null;
        }

        ArrayList<SearchMatch> searchMatches = new ArrayList<>();
        for (TextMatch match : found) {
            // Merge the character boxes into one rectangle per line
            ArrayList<RectF> bounds = new ArrayList<>();
            // Characters are joined into one rectangle per line. Boxes narrower or shorter than
            // 0.01 are ignored.
            if (match.length() > 0) {
                int last = match.length() + match.start - 1;
                RectF charRect = new RectF();
                RectF lineRect = null;
                for (int index = match.start; index <= last; index++) {
                    match.pageText.getCharRect(index, charRect);
                    if (!(charRect.width() < 0.01F) && !(charRect.height() < 0.01F)) {
                        boolean breaksLine;
                        if (lineRect != null) {
                            // A new line starts when a character's center falls outside the
                            // current line by more than 10% of its height. For a line from 100 to
                            // 120, a center at 125 lies outside 98–122 and starts a new line.
                            breaksLine = charRect.centerY() < lineRect.top - lineRect.height() * 0.1F
                                    || charRect.centerY() > lineRect.height() * 0.1F + lineRect.bottom;
                        } else {
                            lineRect = new RectF(charRect);
                            breaksLine = false;
                        }
                        if (breaksLine) {
                            bounds.add(new RectF(lineRect));
                            lineRect = new RectF(charRect);
                        } else {
                            if (charRect.top < lineRect.top) {
                                lineRect.top = charRect.top;
                            }
                            if (charRect.bottom > lineRect.bottom) {
                                lineRect.bottom = charRect.bottom;
                            }
                            // The line grows rightward to each new character, and its top and
                            // bottom grow to cover them.
                            lineRect.right = charRect.right;
                        }
                    }
                }
                // The last open line is added after the loop.
                bounds.add(new RectF(lineRect));
            }

            // Build a short context of the surrounding words
            String original = text.text;
            int matchStart = match.start;
            String matchText = match.pageText.text.substring(matchStart, match.length() + matchStart);
            int length = matchText.length();
            // The context takes up to 32 characters on each side, with CRLF turned into spaces.
            String before = original.substring(Math.max(matchStart - 32, 0), matchStart);
            int afterStart = matchStart + length;
            String after = original.substring(afterStart, Math.min(afterStart + 32, original.length()));
            before = before.replaceAll("\r\n", " ");
            after = after.replaceAll("\r\n", " ");
            // If the match text appears again in the leading text, everything up to the end of
            // that earlier occurrence is dropped.
            int lastIndexOf = before.toLowerCase().lastIndexOf(matchText.toLowerCase());
            if (lastIndexOf != -1) {
                int cut = lastIndexOf + length;
                if (cut != before.length()) {
                    before = before.substring(cut);
                } else {
                    before = "";
                }
            }
            if (!before.isEmpty()) {
                // Words that may have been cut apart are trimmed: leading text is dropped through
                // its first space and trailing text from its last space.
                int space = before.indexOf(' ');
                if (space != -1) {
                    before = before.substring(space + 1);
                }
            }
            if (!after.isEmpty()) {
                int space = after.lastIndexOf(' ');
                if (space != -1) {
                    after = after.substring(0, space);
                }
            }
            String context = (before + matchText + after).replaceAll("\r\n", " ");
            searchMatches.add(new SearchMatch(bounds, context));
        }
        return new SearchResult(page, query, searchMatches);
    }

    /**
     * Removing pending messages of the same type first keeps only the newest snapshot queued. The
     * snapshot is a new list, so later appends on the worker do not change what the main thread
     * reads.
     */
    public final void postEvent(int eventType) {
        resultHandler.removeMessages(eventType);
        if (eventType == EVENT_START || eventType == EVENT_SEARCH_FINISHED) {
            Message m = resultHandler.obtainMessage(eventType, pagesDone, 0, new ArrayList<SearchResult>(results));
            resultHandler.sendMessage(m);
        } else {
            resultHandler.sendEmptyMessage(eventType);
        }
    }

}
