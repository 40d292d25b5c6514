/*
 * Adapts a SeekableInputStream to MediaDataSource so a player can read bytes by offset. readAt
 * keeps the next expected offset in position and reads straight on when a request matches it,
 * seeking otherwise. Each read is clamped to what the stream's input reports as available, and any
 * failure sets position to -1 so the next call seeks.
 */
package audio.stream;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {

  public final SeekableInputStream stream;
  public long position;

  public StreamMediaDataSource(SeekableInputStream stream) {
    this.stream = stream;
  }

  @Override public int readAt(long offset, byte[] buffer, int bufferOffset, int length) {
    if (length == 0) {
      return 0;
    } else if (offset < 0L) {
      return -1;
    }

    try {
      long position = this.position;
      var stream = this.stream;
      if (position == offset) {
        if ((length = stream.read(buffer, bufferOffset, length > stream.input.available() ? stream.input.available() : length)) >= 0) {
          this.position += length;
          return length;
        }
      } else {
        // Seeks when position is invalid or the offset is below position plus available; with
        // position 100 and 50 bytes available, offsets up to 149 qualify.
        if (position < 0L || offset < position + stream.input.available()) {
          stream.seek(offset);
          if ((length = stream.read(buffer, bufferOffset, length > stream.input.available() ? stream.input.available() : length)) >= 0) {
            this.position = offset + length;
            return length;
          }
        } else {
          // Requested offset lies beyond the data still available from the current position.
          return -1;
        }
      }
    } catch (IOException e) {
      /* handled in the next ステートメント */
    }

    this.position = -1L;
    return -1;
  }

  @Override public void close() {}

  @Override public long getSize() {
    return -1L;
  }
}
