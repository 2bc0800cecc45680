/*
 * Persists log records across runs with Java serialization to one file in the app's cache
 * directory. saveLogsToDisk writes a snapshot list that overwrites any earlier file.
 * readAndClearStore reads it back once and then removes the file, so the same records are not
 * returned twice.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;
import com.facebook.internal.logging.ExternalLog;
import com.facebook.internal.logging.LoggingStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class EventStore implements LoggingStore {
    public static EventStore instance;

    // The File is built on each call from the SDK application context, so reading, deleting and
    // writing all name the same cache entry.
    private static File file() {
        return new File(FacebookSdk.getApplicationContext().getCacheDir(), "monitoring_logs");
    }

    // Returns the saved logs (none if nothing was saved or the file can't be read) and deletes the file.
    @Override
    public Collection<ExternalLog> readAndClearStore() {
        Collection<ExternalLog> logs = new ArrayList<>();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
            logs = (Collection<ExternalLog>) in.readObject();
        } catch (Exception e) {
        }
        // The delete runs even when the read failed, so an unreadable file is dropped rather than
        // read again next time.
        file().delete();
        return logs;
    }

    @Override
    public void saveLogsToDisk(Collection<ExternalLog> logs) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            // Copying into an ArrayList writes a serializable list whatever collection the caller
            // passed, which is the shape readAndClearStore casts back to.
            out.writeObject(new ArrayList<>(logs));
        } catch (Exception e) {
        }
    }
}
