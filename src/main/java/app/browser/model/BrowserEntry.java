/*
 * Defines the closed set of entries a browser list can show: a parent-directory link carrying its
 * path, shared favorites and home markers, and a wrapper around a cloud file. The two kinds that
 * carry data compare by their single field, so two entries with equal paths or equal cloud objects
 * count as the same entry.
 */
package app.browser.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed type for browser UI model.
 */
public abstract class BrowserEntry {

    public BrowserEntry() {
    }

    public static final class ParentItem extends BrowserEntry {
        public final String parentPath;

        public ParentItem(String parentPath) {
            this.parentPath = parentPath;
        }

        @Override
        public String toString() {
            return "ParentItem(parentPath=" + parentPath + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ParentItem)) return false;
            ParentItem that = (ParentItem) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value.
            return Intrinsics.areEqual(parentPath, that.parentPath);
        }

        @Override
        public int hashCode() {
            return parentPath.hashCode();
        }
    }

    public static final class FavoritesEntry extends BrowserEntry {

        /**
         * FavoritesEntry and HomeEntry keep Object's identity equals, so a check against INSTANCE
         * matches only this shared object and not one made through the public constructor.
         */
        public static final FavoritesEntry INSTANCE = new FavoritesEntry();

        public FavoritesEntry() {
        }
    }

    public static final class HomeEntry extends BrowserEntry {

        public static final HomeEntry INSTANCE = new HomeEntry();

        public HomeEntry() {
        }
    }

    public static final class CloudFile extends BrowserEntry {
        public final app.cloud2.CloudFile cloud;

        public CloudFile(app.cloud2.CloudFile cloud) {
            this.cloud = cloud;
        }

        @Override
        public String toString() {
            return "CloudFile(cloud=" + cloud + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CloudFile)) return false;
            CloudFile that = (CloudFile) other;
            return Intrinsics.areEqual(cloud, that.cloud);
        }

        @Override
        public int hashCode() {
            return cloud.hashCode();
        }
    }

}
