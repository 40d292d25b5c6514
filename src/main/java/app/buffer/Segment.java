/*
 * A node in a circular doubly linked list of byte chunks. Its readable bytes are data[pos, limit).
 * Only an owner segment may be written into. A shared segment views an array that other segments
 * also read, so its bytes must not be moved. sharedCopy hands out such views, and writeTo moves
 * bytes between segments.
 */
package app.buffer;

import collections.ArraysKt;

import intrinsics.Checks;

public final class Segment {
   public final byte[] data;
   public int pos;
   public int limit;
   /**
    * Set once another segment reads the same array; writeTo then refuses to compact this segment
    * as a sink.
    */
   public boolean shared;
   public final boolean owner;
   public Segment next;
   public Segment prev;

   public Segment() {
      this.data = new byte[8192];
      this.owner = true;
      this.shared = false;
   }

   public Segment(byte[] data, int pos, int limit, boolean shared) {
      Checks.checkNotNullParameter(data, "data");
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = false;
   }

   public final Segment pop() {
      // Returns the next segment, or null when this was the only member of its list. Both links
      // must be set before calling.
      Segment result = this.next != this ? this.next : null;
      Segment prev = this.prev;
      Checks.checkNotNull(prev);
      prev.next = this.next;
      Segment next = this.next;
      Checks.checkNotNull(next);
      next.prev = this.prev;
      this.next = null;
      this.prev = null;
      return result;
   }

   /**
    * Inserts the given segment right after this one; this one must already be linked into a list.
    */
   public final void push(Segment segment) {
      Checks.checkNotNullParameter(segment, "segment");
      segment.prev = this;
      segment.next = this.next;
      Segment next = this.next;
      Checks.checkNotNull(next);
      next.prev = segment;
      this.next = segment;
   }

   public final Segment sharedCopy() {
      // The source is marked shared as well, so neither view can later shift the bytes that the
      // other still reads.
      this.shared = true;
      return new Segment(this.data, this.pos, this.limit, true);
   }

   /**
    * Moves byteCount bytes from this segment's read position to the sink's end. The caller must
    * make sure this segment holds at least byteCount readable bytes.
    */
   public final void writeTo(Segment sink, int byteCount) {
      Checks.checkNotNullParameter(sink, "sink");
      if(!sink.owner) {
         throw new IllegalStateException("only owner can write".toString());
      } else {
         int limit = sink.limit;
         if(limit + byteCount > 8192) {
            if(sink.shared) {
               throw new IllegalArgumentException();
            }

            int pos = sink.pos;
            // Compaction only helps if unread plus new bytes fit in 8192. Example: pos 5000, limit
            // 8000, 1000 bytes: 4000 fits, so 3000 bytes shift to the front, limit becomes 3000,
            // and the copy ends at 4000.
            if(limit + byteCount - pos > 8192) {
               throw new IllegalArgumentException();
            }

            // Move the sink's unread bytes to the front to make room
            ArraysKt.copyInto(sink.data, 0, sink.data, pos, limit);
            sink.limit -= sink.pos;
            sink.pos = 0;
         }

         ArraysKt.copyInto(this.data, sink.limit, sink.data, this.pos, this.pos + byteCount);
         sink.limit += byteCount;
         this.pos += byteCount;
      }
   }
}
