/*
 * Keeps a sorted list of PDF files and the sort order the user chose. Files come from the shared
 * HomeViewModel and the order from _sort. A MediatorLiveData watches both through merge observers
 * that share one debouncer and the viewModel scope, runs a combiner that picks a name, date or
 * size sort, and publishes the result as pdfFiles. Count and emptiness are mapped from pdfFiles,
 * and loading is read straight from HomeViewModel. changeSort updates _sort and also stores the
 * order's name in shared preferences; the constructor restores a saved order by calling it.
 */
package com.example.pdf.viewer.screen.home.device;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.example.pdf.viewer.screen.home.HomeViewModel;
import com.example.pdf.viewer.screen.home.device.adapter.SortOrder;

import app.dialog.InputDialogHelper;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.lifecycle.transform.Debouncer;
import app.lifecycle.transform.MergeSourceObserver;

import model.FileHandle;

import app.print.AppPreferences;

public final class AllFileViewModel extends ViewModel {

    /**
     * Shared source of the full file list and the loading flag; this class only reads from it.
     */
    private final HomeViewModel homeViewModel;

    /**
     * Holds no value until changeSort runs; callers see it read-only through getSort.
     */
    private final MutableLiveData<SortOrder> _sort;
    /**
     * Derived only and never set directly; totalFiles and empty are both mapped from it.
     */
    private final LiveData<List<FileHandle>> pdfFiles;
    private final LiveData<Integer> totalFiles;
    private final LiveData<Boolean> empty;

    public AllFileViewModel(HomeViewModel homeViewModel) {
        Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");

        this.homeViewModel = homeViewModel;
        this._sort = new MutableLiveData<>();
        // Scope tied to this ViewModel's lifetime, handed to both merge observers together with
        // the shared debouncer.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        final LiveData allPdfFiles = homeViewModel.getAllPdfFiles();

        // Combines the file list with the current sort order into a sorted list.
        @DebugMetadata(
                c = "com.example.pdf.viewer.screen.home.device.AllFileViewModel$pdfFiles$1",
                f = "AllFileViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class PdfFileListCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            // invoke copies the arguments in before invokeSuspend reads them; they are typed
            // Object because the Function3 signature requires it.
            public Object files;
            public Object sort;

            @Override
            public Object invoke(Object fileList, Object sortOrder, Object completion) {
                List<FileHandle> filesArg = (List<FileHandle>) fileList;
                SortOrder sortArg = (SortOrder) sortOrder;
                Continuation continuation = (Continuation) completion;
                // A fresh instance for each call stops repeated merges from overwriting each
                // other's files and sort fields.
                PdfFileListCombiner combiner = new PdfFileListCombiner(continuation);
                combiner.files = filesArg;
                combiner.sort = sortArg;
                return combiner.invokeSuspend(Unit.INSTANCE);
            }

            public PdfFileListCombiner(Continuation<? super PdfFileListCombiner> continuation) {
                super(3, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // invoke passes Unit, so on that path this never throws.
                ResultKt.throwOnFailure(result);
                List<FileHandle> files = (List<FileHandle>) this.files;
                SortOrder sort = (SortOrder) this.sort;
                List<FileHandle> list;

                // If either input is still null, for example before any sort has been chosen, the
                // result is an empty list rather than the unsorted files.
                if (files != null && sort != null) {
                    // Ordinals 0, 1 and 2 are BY_NAME, BY_DATE and BY_SIZE in declaration order,
                    // so reordering SortOrder changes which sort runs.
                    switch (sort.ordinal()) {
                        case 0:
                            list = AllFileViewModel.this.sortByName(files);
                            break;
                        case 1:
                            list = AllFileViewModel.this.sortByDate(files);
                            break;
                        case 2:
                            list = AllFileViewModel.this.sortBySize(files);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    list = EmptyList.INSTANCE;
                }

                return list;
            }
        }

        // Built with no continuation; invoke creates a new instance for every call, so this one
        // only serves as the function object.
        final PdfFileListCombiner PdfFileListCombiner = new PdfFileListCombiner(null);
        Intrinsics.checkNotNullParameter(viewModelScope, "scope");
        Intrinsics.checkNotNullParameter(allPdfFiles, "sourceX");
        final Debouncer debouncer = new Debouncer(50L, null);
        final MediatorLiveData<List<FileHandle>> data = new MediatorLiveData<>();
        final LiveData sourceX = allPdfFiles;
        final Function3 combiner = PdfFileListCombiner;
        final LiveData viewModel = this._sort;
        final CoroutineScope scope = viewModelScope;
        final Debouncer debouncer1 = debouncer;
        // Re-sort whenever either the file list or the sort order changes.
        data.addSource(sourceX, new MergeSourceObserver(debouncer1, scope, data, combiner, viewModel, 0));
        data.addSource(viewModel, new MergeSourceObserver(debouncer1, scope, data, combiner, sourceX, 1));
        this.pdfFiles = data;
        // Both maps follow pdfFiles, so the count and the empty flag always agree with the list
        // that is published.
        LiveData mapped = Transformations.map(this.pdfFiles, new CountMapper());
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(this) { transform(it) }");
        this.totalFiles = mapped;
        mapped = Transformations.map(this.pdfFiles, new EmptyMapper());
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(this) { transform(it) }");
        this.empty = mapped;
        // Only the three exact enum names restore a sort; none saved yet reads as BY_NAME.
        String type = InputDialogHelper.getSavedSortType();
        if (Intrinsics.areEqual(type, "BY_NAME")) {
            this.changeSort(SortOrder.BY_NAME);
        } else if (Intrinsics.areEqual(type, "BY_DATE")) {
            this.changeSort(SortOrder.BY_DATE);
        } else if (Intrinsics.areEqual(type, "BY_SIZE")) {
            this.changeSort(SortOrder.BY_SIZE);
        }
    }

    /**
     * Sets the sort and saves its enum name under a fixed key; the constructor also calls it, so
     * restoring a saved order writes the preference again.
     */
    public final void changeSort(SortOrder sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        // LiveData.setValue must run on the main thread, so callers and the constructor must run
        // there too.
        _sort.setValue(sort);
        String value = sort.name();
        String key = "all_file_sort_type";
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // AppPreferences must be set up beforehand; if its preferences are still null this throws,
        // after _sort has already changed.
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        if (preferences != null) {
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            preferences.edit().putString("all_file_sort_type", value).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    /**
     * sortedWith returns a new list and leaves the input untouched; like the other two sorts it is
     * ascending and stable.
     */
    private final List<FileHandle> sortByDate(List<FileHandle> list) {
        return CollectionsKt.sortedWith(list, new DateComparator());
    }

    private final List<FileHandle> sortByName(List<FileHandle> list) {
        return CollectionsKt.sortedWith(list, new NameComparator());
    }

    private final List<FileHandle> sortBySize(List<FileHandle> list) {
        return CollectionsKt.sortedWith(list, new SizeComparator());
    }

    public final LiveData<Boolean> getEmpty() {
        return this.empty;
    }

    /**
     * Delegated to HomeViewModel instead of being derived here.
     */
    public final LiveData<Boolean> getLoading() {
        return this.homeViewModel.getAllFilesLoading();
    }

    public final LiveData<List<FileHandle>> getPdfFiles() {
        return this.pdfFiles;
    }

    public final LiveData<SortOrder> getSort() {
        return this._sort;
    }

    public final LiveData<Integer> getTotalFiles() {
        return this.totalFiles;
    }
}
