/*
 * Models an entry in a document result listing as either a file or a named header. Each subtype
 * wraps a single non-null field and gets value equality, hashing and a readable toString from that
 * field.
 */
package pdf.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Only the two nested subclasses shown extend this type, and callers distinguish them with
 * instanceof checks.
 */
public abstract class DocumentResult {

    public static final class FileResult extends DocumentResult {
        public final File file;

        /**
         * The super(null) call goes through the marker constructor, which does the same as the
         * no-argument one.
         */
        public FileResult(File file) {
            super(null);
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof FileResult) {
                // Two file results are equal when their File objects are equal.
                return Intrinsics.areEqual(this.file, ((FileResult) other).file);
            }
            return false;
        }

        public int hashCode() {
            return this.file.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("FileResult(file=");
            builder.append(this.file);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Holds a section name. Equality and hash come from the name string alone.
     */
    public static final class Header extends DocumentResult {
        public final String name;

        public Header(String name) {
            super(null);
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Header) {
                return Intrinsics.areEqual(this.name, ((Header) other).name);
            }
            return false;
        }

        public int hashCode() {
            return this.name.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Header(name=");
            return builder.append(this.name).append(')').toString();
        }
    }

    public DocumentResult() {
    }

    /**
     * The marker argument is ignored, and this constructor behaves exactly like the no-argument
     * one.
     */
    public DocumentResult(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
