/*
 * Static helpers with no shared state: a shortcut that builds and shows a RateAppDialog,
 * float-to-int rounding by a fixed offset, buffered stream copying, logging gated on a tag's
 * level, and two-value float min and max. Each method works only on its arguments.
 */
package app.dialog2;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {
   /**
    * Passes flags 1 so the three-argument overload replaces the null video id with an empty
    * string.
    */
   public static void showRateDialog(final Context context) {
      showRateDialog(context, null, 1);
   }

   // Bit 1 of flags selects the default empty video id
   public static void showRateDialog(
      final Context context,
      final String videoId,
      final int flags
   ) {
      // With bit 1 clear, a null videoId reaches the next check and throws before any dialog is
      // built.
      String id = (flags & 1) != 0 ? "" : videoId;
      Intrinsics.checkNotNullParameter(id, "videoId");
      new RateAppDialog(context, id).show();
   }

   public static int ceilToInt(final float value) {
      // Worked values: 2.3 becomes 16387.3, cast to 16387, minus 16384 gives 3; -2.3 gives -2; an
      // exact 2.0 stays 2 because the offset is just under 16385. Values at or below -16384 no
      // longer stay positive.
      double number = value;
      Double.isNaN(number);
      // Offset keeps the value positive so the int cast rounds up
      return (int) (number + 16384.999999999996) - 16384;
   }

   /**
    * Reads chunks of bufferSize until read returns -1 and returns the total byte count, so an
    * empty input returns 0. Neither stream is closed here, and read or write errors propagate as
    * IOException.
    */
   public static final long copyStream(final InputStream input, final OutputStream out, final int bufferSize) throws IOException {
      Intrinsics.checkNotNullParameter(input, "<this>");
      Intrinsics.checkNotNullParameter(out, "out");
      final byte[] buffer = new byte[bufferSize];
      int bytes = input.read(buffer);

      long totalBytesCopied;
      for(totalBytesCopied = 0L; bytes >= 0; bytes = input.read(buffer)) {
         out.write(buffer, 0, bytes);
         totalBytesCopied += (long)bytes;
      }

      return totalBytesCopied;
   }

   public static int floorToInt(float value) {
      // Worked values: -2.3 becomes 16381.7, cast to 16381, giving -3; 2.3 gives 2.
      double number = value;
      Double.isNaN(number);
      // Offset keeps the value positive so the int cast rounds down
      return (int) (number + 16384.0) - 16384;
   }

   /**
    * Level 3 is Log.DEBUG; logInfo below checks level 4, Log.INFO.
    */
   public static void logDebug(String message) {
      if (Log.isLoggable("FIAM.Headless", 3)) {
         Log.d("FIAM.Headless", message);
      }
   }

   public static void logInfo(String message) {
      if (Log.isLoggable("FIAM.Headless", 4)) {
         Log.i("FIAM.Headless", message);
      }
   }

   /**
    * If either argument is NaN the comparison is false and first is returned unchanged; maxFloat
    * behaves the same way.
    */
   public static float minFloat(float first, float second) {
      if (first > second) {
         first = second;
      }

      return first;
   }

   public static float maxFloat(float first, float second) {
      if (first < second) {
         first = second;
      }

      return first;
   }
}
