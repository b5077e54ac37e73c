/*
 * Walks the bytes of a ByteString's backing array in order, boxing each one as a Byte. The size is
 * captured once at construction, and each nextByte call advances position by one. Removal is
 * unsupported. Both constructors set mode to 1, so hasNext and next take their default branches.
 */
package bytestring;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator<Byte> {
   public ByteIterator(ByteString ByteString) {
      this.bytes = ByteString;
      this.size = ByteString.size();
      mode = 1;
   }

   /**
    * The second argument is never read; ByteString.iterator() builds its iterators through this
    * constructor.
    */
   public ByteIterator(ByteString byteString, int ignored) {
      this(byteString);
   }

   public final ByteString bytes;
   public final int size;
   public int position = 0;
   public int mode = 0;

   public boolean hasNext() {
      return switch (mode) {
         case 0 -> {
            final int idx = position;
            yield idx < size ? true : false;
         }
         // With size 3, three next calls leave position at 3, and this returns false.
         default -> position < size;
      };
   }

   public Byte next() {

      return switch (mode) {
         case 0 -> nextByte();
         default -> nextByte();
      };
   }

   public void remove() {
      switch (mode) {
         case 0: {
            throw new UnsupportedOperationException();
         }
         default: {
            throw new UnsupportedOperationException();
         }
      }
   }

   public final byte nextByte() {
      return switch (mode) {
         case 0 -> {
            final int idx = position;
            if (idx < size) {
               android.support.v4.media.b_2.A(bytes);
               throw null;
            } else {
               throw new NoSuchElementException();
            }
         }
         default -> {
            try {
               // Reading past the array end turns the array exception into the
               // NoSuchElementException that Iterator callers expect, keeping its message.
               yield bytes.bytes[position++];
            } catch (ArrayIndexOutOfBoundsException e) {
               NoSuchElementException ne = new NoSuchElementException(e.getMessage());
               throw ne;
            }

         }
      };
   }
}
