package app.pdf.scan;

import yg.Continuation;

public interface FileRepository {

    public static final class DefaultImpls {
        // Applies the default limit and flag selected by the mask bits, then searches.
        public static Object search$default(FileRepository fileRepository, String str, int i, boolean z, Continuation continuation, int i2, Object obj) {
            if ((i2 & 2) != 0) {
                i = -1;
            }
            if ((i2 & 4) != 0) {
                z = false;
            }
            // Works only for LocalFileRepositoryImpl. Any other implementation fails this cast
            // with ClassCastException.
            return ((LocalFileRepositoryImpl) fileRepository).searchFiles(str, i, z, continuation);
        }
    }
}
