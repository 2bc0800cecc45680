/*
 * Data binding mapper for a module with no bound layouts of its own. Both lookup tables are empty,
 * so getDataBinder returns null and getLayoutId returns 0 for every tag. Lookups are handed on to
 * the base adapters mapper returned by collectDependencies. Binding ID 0 maps to the name "_all".
 */
package com.example.pdf.cloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * An empty map from layout ID to internal index; get returns 0 for a missing key, and the > 0
     * checks treat that as unknown.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    public static class BrIdLookup {

        public static final SparseArray<String> brIds;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            brIds = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    public static class LayoutIdLookup {

        /**
         * An empty map, so every tag resolves to 0 in getLayoutId.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Returns null for any ID other than 0.
        return BrIdLookup.brIds.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // A positive entry would require a tagged root view; with the empty table this branch is
        // never taken.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)>0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked; null or empty arrays skip the check.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)>0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // Null tags and unknown tags both give 0, which matches the SparseIntArray default for a
        // missing key.
        if (tag == null || (num = LayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return num;
    }
}
