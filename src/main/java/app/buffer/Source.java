/*
 * A byte source that reads up to byteCount bytes into a Buffer, with its own timeout and close.
 */
package app.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
   Timeout timeout();

   long read(Buffer sink, long byteCount);
}
