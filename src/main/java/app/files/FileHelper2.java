/*
 * Gathers unrelated static helpers for building paths, setting up a notification channel and
 * walking a file tree. None of them keeps state, so they can be called in any order.
 */
package app.files;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Set;

public abstract class FileHelper2 {
    public static Path relativePath(String[] elements) {
        // Puts ".." in front of the elements, so {"a","b"} gives ../a/b, relative to the working
        // directory.
        return Paths.get("..", elements);
    }

    public static NotificationChannel createNotificationChannel(){
        // The channel has default importance and takes effect only once it is registered with a
        // NotificationManager.
        return new  NotificationChannel("dollar_fix_push_notification","example im channel.", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static FileSystemException fileSystemError(String message) {
        return new FileSystemException(message);
    }


    public static Path resolvePath(String[] elements) {
        // With an empty first element the path is just the joined elements, so {"a","b"} gives
        // a/b.
        return Paths.get("", elements);
    }

    public static Duration millisDuration() {
        return ChronoUnit.MILLIS.getDuration();
    }

    public static void doNothing(){
    }

    public static void walkFileTree(Path root,  Set options, FileVisitor visitor) {
        try {
            // A maximum depth of 1 visits the root and its direct entries only. Subdirectories at
            // that level reach the visitor through visitFile and are not entered.
            Files.walkFileTree(root, options, 1, visitor);
        } catch (IOException e) {
            // Propagate the original checked exception without declaring it.
            throw rethrowUnchecked(e);
        }
    }

    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
