/*
 * A destination that takes byteCount bytes from a Buffer through write, with flush, close and its
 * own timeout.
 */
package app.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
   Timeout timeout();

   void write(Buffer source, long byteCount);

   @Override
   void flush();

   @Override
   void close();
}
