/*
 * A pool of free segments. The pool is split into buckets chosen by thread id, so that threads
 * rarely contend. Each bucket is an AtomicReference to a stack of segments linked through next. A
 * thread claims a bucket by swapping in EMPTY_SEGMENT and frees it by storing the new head. A
 * thread that finds the bucket already claimed does not wait: take allocates a new segment and
 * recycle drops the segment.
 */
package app.buffer;

import java.util.concurrent.atomic.AtomicReference;

import intrinsics.Checks;

public abstract class SegmentPool {
   public static final AtomicReference[] hashBuckets;
   // Placed in a bucket while a thread is working on it
   public static final Segment EMPTY_SEGMENT;
   public static final int HASH_BUCKET_COUNT;

   public static final Segment take() {
      // The mask works because the bucket count is a power of two; with 4 buckets, thread id 13
      // gives 13 & 3 = 1.
      int index = (int)(Thread.currentThread().getId() & (long)(HASH_BUCKET_COUNT - 1));

      AtomicReference bucket = hashBuckets[index];
      Segment next = (Segment)bucket.getAndSet(EMPTY_SEGMENT);
      if(next == EMPTY_SEGMENT) {
         next = new Segment();
      } else if(next == null) {
         bucket.set(null);
         next = new Segment();
      } else {
         // The head's limit held the pooled total, so it is reset before the segment is handed out
         // as empty.
         bucket.set(next.next);
         next.next = null;
         next.limit = 0;
      }

      return next;
   }

   public static final void recycle(Segment segment) {
      Checks.checkNotNullParameter(segment, "segment");
      if(segment.next != null || segment.prev != null) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else if(!segment.shared) {
         int index = (int)(Thread.currentThread().getId() & (long)(HASH_BUCKET_COUNT - 1));

         AtomicReference bucket = hashBuckets[index];
         Segment oldHead = (Segment)bucket.getAndSet(EMPTY_SEGMENT);
         if(oldHead != EMPTY_SEGMENT) {
            // The head's limit holds the number of bytes pooled in this bucket
            int pooled = oldHead != null?oldHead.limit:0;
            // 65536 bytes is eight full segments; at that size the bucket is restored and this
            // segment is discarded.
            if(pooled >= 65536) {
               bucket.set(oldHead);
            } else {
               segment.next = oldHead;
               segment.pos = 0;
               // The new head carries the running total; for example, 16384 pooled bytes become
               // 24576.
               segment.limit = pooled + 8192;
               bucket.set(segment);
            }

         }
      }
   }

   static {
      EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false);
      // This picks the highest power of two not above twice the processor count minus one; 4
      // processors give 7, so 4 buckets.
      int bucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      HASH_BUCKET_COUNT = bucketCount;
      AtomicReference[] buckets = new AtomicReference[bucketCount];

      for(int i = 0; i < bucketCount; ++i) {
         buckets[i] = new AtomicReference();
      }

      hashBuckets = buckets;
   }
}
