package pdf.result;

import hh.f_2;
import hh.j_2;

import java.io.File;

/**
 * Two kinds of item: a file entry and a named header. Each is equal to another only when its file
 * or name is equal.
 */
public abstract class DocumentResult {

    public static final class FileResult extends DocumentResult {
        public final File file;

        public FileResult(File file) {
            // Goes through the marker constructor. Its argument is ignored, so null is enough.
            super(null);
            j_2.e(file, "file");
            this.file = file;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof FileResult) {
                return j_2.a(this.file, ((FileResult) other).file);
            }
            return false;
        }

        public int hashCode() {
            return this.file.hashCode();
        }

        public String toString() {
            StringBuilder builder = android.support.v4.media.c_2.a("FileResult(file=");
            builder.append(this.file);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Header extends DocumentResult {
        public final String name;

        public Header(String name) {
            super(null);
            j_2.e(name, "name");
            this.name = name;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Header) {
                return j_2.a(this.name, ((Header) other).name);
            }
            return false;
        }

        public int hashCode() {
            return this.name.hashCode();
        }

        public String toString() {
            StringBuilder builder = android.support.v4.media.c_2.a("Header(name=");
            return androidx.constraintlayout.core.motion.a_2.a(builder, this.name, ')');
        }
    }

    public DocumentResult() {
    }

    /**
     * Does the same as the no-argument constructor. The marker parameter is never read.
     */
    public DocumentResult(f_2 defaultConstructorMarker) {
    }
}
