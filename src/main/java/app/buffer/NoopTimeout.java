/*
 * A Timeout whose setters ignore their arguments and return the same object, so no timeout or
 * deadline is ever recorded.
 */
package app.buffer;

import java.util.concurrent.TimeUnit;

import intrinsics.Checks;

public final class NoopTimeout extends Timeout {
   @Override
   public final Timeout timeout(long timeout, TimeUnit unit) {
      // The unit must still be non-null, even though it is otherwise ignored.
      Checks.checkNotNullParameter(unit, "unit");
      return (Timeout)this;
   }

   @Override
   public final Timeout deadlineNanoTime(long deadlineNanoTime) {
      return (Timeout)this;
   }

   @Override
   public final void clearDeadline() {
   }
}
