/*
 * Matches search-result rows across list updates: files match by absolute path, headers match by
 * name, and a file never matches a header. Contents always compare equal, so a matched row is kept
 * as it is and is not rebound.
 */
package com.example.pdf.viewer.screen.local.search.adapter.result;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import pdf.result.DocumentResult;

public final class ResultDiff extends DiffUtil.ItemCallback<DocumentResult> {

    @Override
    public boolean areItemsTheSame(DocumentResult oldItemLocal, DocumentResult newItemLocal) {
        if (oldItemLocal instanceof DocumentResult.FileResult && newItemLocal instanceof DocumentResult.FileResult) {
            String oldP = ((DocumentResult.FileResult)oldItemLocal).file.getAbsolutePath();
            String newP = ((DocumentResult.FileResult)newItemLocal).file.getAbsolutePath();
            return Objects.equals(oldP, newP);
        } else if (oldItemLocal instanceof DocumentResult.Header && newItemLocal instanceof DocumentResult.Header) {
            String oldN = ((DocumentResult.Header)oldItemLocal).name;
            String newN = ((DocumentResult.Header)newItemLocal).name;
            return Objects.equals(oldN, newN);
        }
        // Mixed kinds and any other subtype count as different rows, for example a header named
        // a.pdf and a file at a.pdf.
        return false;
    }

    @Override
    public boolean areContentsTheSame(DocumentResult oldItemLocal, DocumentResult newItemLocal) {
        return true;
    }
}
