/*
 * An AsyncTimeout tied to one socket. When the timer fires, timedOut closes the socket so that
 * blocked reads and writes on it fail. newTimeoutException turns that failure into a
 * SocketTimeoutException with the message "timeout" and chains the cause.
 */
package app.buffer;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout {
   public final Socket socket;

   @Override
   public final IOException newTimeoutException(IOException cause) {
      SocketTimeoutException ioe = new SocketTimeoutException("timeout");
      if(cause != null) {
         ioe.initCause(cause);
      }

      return (IOException)ioe;
   }

   @Override
   public final void timedOut() {
      Socket socket = this.socket;
      try {
         // A failure to close is logged as a warning and never thrown from the timer callback.
         socket.close();
      } catch (Exception closeError) {
         Logging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, closeError);
      } catch (AssertionError assertionError) {
         // An AssertionError is rethrown unless d_2.i returns true for it; otherwise it is logged
         // like any other close failure.
         if(!com.bumptech.glide.d_2.i((Throwable)assertionError)) {
            throw assertionError;
         }
         Logging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, assertionError);
      }
   }

   public SocketAsyncTimeout(Socket socket) {
      this.socket = socket;
   }
}
