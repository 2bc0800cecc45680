package app.option;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An {@link IOException} whose message includes a status code.
 */
public final class HttpStatusException extends IOException {

  /**
   * For example, ("Not found", 404, null) gives the message "Not found, status code: 404".
   */
  public HttpStatusException(
      String readableMessage, int statusCode, @Nullable Throwable e) {
    super(readableMessage + ", status code: " + statusCode, e);
  }
}
