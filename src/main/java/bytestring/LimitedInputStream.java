package bytestring;

import common.WrappedInputStream;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream that limits the number of bytes read from an underlying InputStream.
 */
public final class LimitedInputStream extends FilterInputStream {
   /**
    * kind selects the behaviour: in mode 1, Integer.MIN_VALUE in remaining means unlimited and
    * mark/reset set and clear the limit; every other kind treats remaining as a fixed cap.
    */
   public final int kind;
   // Integer.MIN_VALUE means that no limit is set
   public int remaining;
   private LimitedInputStream(int mode, int limit, InputStream inputStream) {
      super(inputStream);
      this.kind = mode;
      remaining = limit;
   }

   /**
    * Starts without a limit; in mode 1 only mark installs one.
    */
   public LimitedInputStream(WrappedInputStream inputStream) {
      this(1, Integer.MIN_VALUE, inputStream);
   }

   /**
    * Constructor.
    * 
    * @param limit The maximum number of bytes to be read from the {@code inputStream}
    * @param inputStream Input stream to limit
    */
   public LimitedInputStream(int limit, ByteArrayInputStream inputStream, int mode) {
      this(mode, limit, inputStream);
   }

   /** Limits available bytes to the remaining bytes. */
   @Override
   public final int available() throws IOException {
      return switch (kind) {
      // Never reports more bytes than the limit still allows.
      case 0 -> Math.min(super.available(), remaining);
      case 1 -> remaining == Integer.MIN_VALUE
            ? super.available()
            : Math.min(remaining, super.available());
      default -> Math.min(super.available(), remaining);
      };
   }

   /**
    * @return minimum of {@code maxCount} and {@link #remaining}
    * @return {@code -1} if {@link #remaining} reached zero before this method was called
    */
   public final long clampToRemaining(long maxCount) {
      // Zero is tested first, so a used-up limit yields -1; the unlimited sentinel passes maxCount
      // through. For example, remaining 5 and maxCount 8192 give 5.
      if (remaining == 0) {
         return -1;
      } else {
         return remaining == Integer.MIN_VALUE ? maxCount : Math.min(maxCount, remaining);
      }
   }

   @Override
   public final synchronized void mark(int limit) {
      switch (kind) {
      case 0 -> super.mark(limit);
      case 1 -> setMarkLimit(limit);
      default -> super.mark(limit);
      }
   }

   @Override
   public final int read() throws IOException {
      switch (kind) {
      case 0 -> {
         if (remaining <= 0) {
            return -1;
         }

         int read = super.read();
         if (read < 0) {
            // EOF or error. limiting to remaining is already made sure
            return read;
         }

         // Only bytes actually returned are counted, so EOF leaves remaining unchanged.
         --remaining;

         return read;
      }
      case 1 -> {
         if (clampToRemaining(1) == -1)
            return -1;

         int result = super.read();

         consume(1);

         return result;
      }
      default -> {
         if (remaining <= 0) {
            return -1;
         }

         int read = super.read();
         if (read < 0) {
            // EOF or error. limiting to remaining is already made sure
            return read;
         }

         --remaining;

         return read;
      }
      }
   }

   @Override
   public final int read(byte[] b, int off, int len) throws IOException {
      switch (kind) {
      case 0 -> {
         if (remaining > 0) {
            // The request is capped at remaining, so the underlying stream never advances past the
            // limit.
            int read = super.read(b, off, Math.min(len, remaining));

            if (read >= 0) {
               remaining -= read;
            }
            return read;
         } else {
            return -1;
         }
      }
      case 1 -> {
         // The result is at most len or -1, so the cast back to int loses nothing.
         final int count = (int) clampToRemaining(len);
         if (count == -1)
            return -1;

         final int result = super.read(b, off, count);

         // consume ignores a -1 result, so EOF does not shrink the limit.
         consume(result);

         return result;
      }
      default -> {
         if (remaining > 0) {
            int read = super.read(b, off, Math.min(len, remaining));

            if (read >= 0) {
               remaining -= read;
            }
            return read;
         } else {
            return -1;
         }
      }
      }
   }

   /** Resets the stream; in mode 1 this also clears the limit. */
   @Override
   public final synchronized void reset() throws IOException {
      switch (kind) {
      case 0 -> super.reset();
      case 1 -> resetLimit();
      default -> super.reset();
      }
   }

   /**
    * Skips up to the remaining limit.
    * 
    * @param n max number of bytes to skip
    * @return the number of bytes skipped
    */
   @Override
   public final long skip(long n) throws IOException {
      switch (kind) {
         case 0 -> {
            long skipped = super.skip(Math.min(n, remaining));

            if (skipped >= 0) {
               remaining -= skipped;
            }
            return skipped;
         }
         case 1 -> {
            final long count = clampToRemaining(n);
            // A used-up limit skips nothing rather than returning -1, because skip must never
            // report a negative count.
            long skipped = count == -1 ? 0 : super.skip(count);
            consume(skipped);
            return skipped;
         }
         default -> {
            long skipped = super.skip(Math.min(n, remaining));

            if (skipped >= 0) {
               remaining -= skipped;
            }
            return skipped;
         }
      }

   }

   /**
    * Subtracts {@code read} from this limiter if {@link #remaining} is not an
    * infinite value and {@code read} is not EOF.
    */
   public final void consume(long read) {
      // The sentinel must stay untouched; subtracting from it would wrap it into a large positive
      // limit.
      if (remaining != Integer.MIN_VALUE && read != -1)
         remaining -= read;
   }

   private synchronized void setMarkLimit(int readLimit) {
      super.mark(readLimit);
      // Marking also caps reads at readLimit bytes, so reads stay within the range that reset can
      // rewind.
      remaining = readLimit;
   }

   private synchronized void resetLimit() throws IOException {
      super.reset();
      // After rewinding, the limit is cleared to unlimited, not restored.
      remaining = Integer.MIN_VALUE;
   }
}
