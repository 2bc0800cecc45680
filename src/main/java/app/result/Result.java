/*
 * Value types for cloud browsing results. Three marker types (header, loading, show more) each
 * carry an optional CloudAccount, and GlobalResult carries an optional local File, CloudFile and
 * account together. Each subclass defines equals, hashCode and toString over its own fields, where
 * a null field equals only null and hashes as 0. Every subclass constructor passes null to the
 * marker constructor, whose parameter is never read.
 */
package app.result;

import app.cloud2.CloudFile;

import cloud.melberio.CloudAccount;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result {

    public Result(DefaultConstructorMarker marker) {}

    public Result() {}

    public static final class HeaderResult extends Result {
        public final CloudAccount auth;

        public HeaderResult() {
            super((DefaultConstructorMarker) null);
            this.auth = null;
        }

        public HeaderResult(CloudAccount auth) {
            super((DefaultConstructorMarker) null);
            this.auth = auth;
        }

        /**
         * Two headers are equal when their accounts are equal or both null; hashCode below agrees
         * by returning 0 for a null account.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HeaderResult)) {
                return false;
            }
            HeaderResult headerResult = (HeaderResult) obj;
            if (!Intrinsics.areEqual(this.auth, headerResult.auth)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            CloudAccount cloudAccount = this.auth;
            return cloudAccount == null ? 0 : cloudAccount.hashCode();
        }

        public String toString() {
            return new StringBuilder("Header(auth=").append(this.auth).append(')').toString();
        }
    }

    /**
     * Uses the same equality and hashing contract as HeaderResult, but the instanceof check keeps
     * a LoadingResult from ever equalling a HeaderResult with the same account.
     */
    public static final class LoadingResult extends Result {
        public final CloudAccount auth;

        public LoadingResult() {
            super((DefaultConstructorMarker) null);
            this.auth = null;
        }

        public LoadingResult(CloudAccount auth) {
            super((DefaultConstructorMarker) null);
            this.auth = auth;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadingResult)) {
                return false;
            }
            LoadingResult loadingResult = (LoadingResult) obj;
            if (!Intrinsics.areEqual(this.auth, loadingResult.auth)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            CloudAccount cloudAccount = this.auth;
            return cloudAccount == null ? 0 : cloudAccount.hashCode();
        }

        public String toString() {
            return new StringBuilder("Loading(auth=").append(this.auth).append(')').toString();
        }
    }

    /**
     * Equality and hashing match HeaderResult: they depend only on auth and are limited to
     * ShowMoreResult instances.
     */
    public static final class ShowMoreResult extends Result {
        public final CloudAccount auth;

        public ShowMoreResult() {
            super((DefaultConstructorMarker) null);
            this.auth = null;
        }

        public ShowMoreResult(CloudAccount auth) {
            super((DefaultConstructorMarker) null);
            this.auth = auth;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowMoreResult)) {
                return false;
            }
            return Intrinsics.areEqual(this.auth, ((ShowMoreResult) obj).auth);
        }

        public int hashCode() {
            CloudAccount cloudAccount = this.auth;
            if (cloudAccount == null) {
                return 0;
            }
            return cloudAccount.hashCode();
        }

        public String toString() {
            return new StringBuilder("ShowMore(auth=").append(this.auth).append(')').toString();
        }
    }

    public static final class GlobalResult extends Result {
        public final File file;
        public final CloudFile cloudFile;
        public final CloudAccount auth;

        /**
         * Bit mask i overrides arguments with null: bit 1 clears file, bit 2 clears cloudFile and
         * bit 4 clears auth. For example, i = 5 keeps only cloudFile, and i = 0 keeps all three
         * arguments as passed.
         */
        public GlobalResult(File file, CloudFile cloudFile, CloudAccount auth, int i) {
            super((DefaultConstructorMarker) null);
            File resolvedFile = 1 == (i & 1) ? null : file;
            cloudFile = 2 == (i & 2) ? null : cloudFile;
            auth = 4 == (i & 4) ? null : auth;
            this.file = resolvedFile;
            this.cloudFile = cloudFile;
            this.auth = auth;
        }

        /**
         * Mask 7 sets all three bits, so every field ends up null.
         */
        public GlobalResult() {
            this(null, null, null, 7);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GlobalResult)) {
                return false;
            }
            GlobalResult globalResult = (GlobalResult) obj;
            if (!Intrinsics.areEqual(this.file, globalResult.file)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cloudFile, globalResult.cloudFile)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.auth, globalResult.auth)) {
                return false;
            }
            return true;
        }

        /**
         * Combines fields as (h(file) * 31 + h(cloudFile)) * 31 + h(auth), with null hashing to 0;
         * the all-null instance from the no-argument constructor therefore hashes to 0, and int
         * overflow simply wraps.
         */
        public int hashCode() {
            File file = this.file;
            int i = 0;
            int hashCode = (file == null ? 0 : file.hashCode()) * 31;
            CloudFile cloudFile = this.cloudFile;
            int hashCode2 = (hashCode + (cloudFile == null ? 0 : cloudFile.hashCode())) * 31;
            CloudAccount cloudAccount = this.auth;
            if (cloudAccount != null) {
                i = cloudAccount.hashCode();
            }
            return hashCode2 + i;
        }

        /**
         * Prints with the label ResultGlobal, not the class name GlobalResult.
         */
        public String toString() {
            return new StringBuilder("ResultGlobal(file=").append(this.file).append(", cloudFile=").append(this.cloudFile).append(", auth=").append(this.auth).append(')').toString();
        }
    }
}
