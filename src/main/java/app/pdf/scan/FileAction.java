/*
 * Models a pending file operation as a closed set of three variants: idle, restoring a given
 * recovery file, or renaming one path to another. The two variants that carry data compare, hash
 * and print by their fields, so instances built from equal values can stand in for each other as
 * map keys or in state comparisons. Their constructors reject null arguments before storing
 * anything.
 */
package app.pdf.scan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public abstract sealed class FileAction permits FileAction.RestoreFile, FileAction.Idle, FileAction.RenameFile {

    public static final class RestoreFile extends FileAction {
        public final File recoveryFile;

        @Override // java.lang.Object
        public boolean equals(final Object obj) {
            if (this != obj) {
                return (obj instanceof RestoreFile) && Intrinsics.areEqual(this.recoveryFile, ((RestoreFile) obj).recoveryFile);
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.recoveryFile.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "RestoreFile(recoveryFile=" + this.recoveryFile + ")";
        }

        public RestoreFile(File recoveryFile) {
            super(null);
            Intrinsics.checkNotNullParameter(recoveryFile, "recoveryFile");
            this.recoveryFile = recoveryFile;
        }
    }

    public FileAction() {
    }

    /**
     * The marker argument is ignored; this overload delegates to the no-argument constructor, and
     * each variant calls it with null.
     */
    public FileAction(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Idle extends FileAction {
        /**
         * Shared instance for the idle state; Idle has no fields and keeps Object's identity
         * equality.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class RenameFile extends FileAction {
        public final String oldPath;
        public final String newPath;

        @Override // java.lang.Object
        public boolean equals(final Object obj) {
            if (this != obj) {
                return (obj instanceof RenameFile) && Intrinsics.areEqual(this.oldPath, ((RenameFile) obj).oldPath) && Intrinsics.areEqual(this.newPath, ((RenameFile) obj).newPath);
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines both path hashes so that equal renames hash equally; for example, hashes 3
            // and 5 give 3 * 31 + 5 = 98.
            return (this.oldPath.hashCode() * 31) + this.newPath.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "RenameFile(oldPath=" + this.oldPath + ", newPath=" + this.newPath + ")";
        }

        public RenameFile(String oldPath, String newPath) {
            super(null);
            Intrinsics.checkNotNullParameter(oldPath, "oldPath");
            Intrinsics.checkNotNullParameter(newPath, "newPath");
            this.oldPath = oldPath;
            this.newPath = newPath;
        }
    }
}
