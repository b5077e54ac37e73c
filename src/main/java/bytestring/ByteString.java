package bytestring;

import java.util.Iterator;

public class ByteString extends ByteSequence {
   public ByteString(byte[] bytes) {
      this.bytes = bytes;
   }

   /**
    * The underlying byte array.
    */
   public final byte[] bytes;

   /**
    * Zero means not computed yet; hashCode maps a real zero to 1, so a computed hash is never
    * recomputed.
    */
   public int hash = 0;

   /**
    * Compares the first {@code length} bytes of this string with the bytes of
    * {@code other} starting at {@code otherOffset}.
    *
    * @throws IllegalArgumentException If the length or offset run past the end of {@code other}.
    */
   public final boolean rangeEquals(final ByteString other, final int otherOffset,
         final int length) {
      if (length > other.size()) {
         throw new IllegalArgumentException("Length too large: " + length + size());
      }
      if (otherOffset + length > other.size()) {
         throw new IllegalArgumentException("Ran off end of other: " + otherOffset + ", "
               + length + ", " + other.size());
      }

      final byte[] mine = this.bytes;
      final byte[] theirs = other.bytes;

      // Only other's bounds are checked above; this string must hold at least length bytes.
      final int max = offset() + length;
      int mineOffset = this.offset();
      int theirOffset = other.offset() + otherOffset;

      for (; mineOffset < max; mineOffset++, theirOffset++) {
         if (mine[mineOffset] != theirs[theirOffset]) {
            return false;
         }
      }

      return true;
   }

   /**
    * Offset of the first byte within {@link #bytes}.
    */
   public int offset() {
      return 0;
   }

   @Override
   public final boolean equals(final Object otherObject) {
      if (otherObject == this) {
         return true;
      } else if (!(otherObject instanceof ByteSequence)) {
         return false;
      }

      // Other ByteString.
      final ByteSequence other = (ByteSequence) otherObject;

      int thisSize = this.size();

      if (thisSize != other.size()) {
         return false;
      }

      // Two empty sequences are equal without comparing bytes.
      if (thisSize == 0) {
         return true;
      }

      boolean equality = true;

      // Only ByteString and AdsState are handled. AdsState compares itself, and any other
      // ByteSequence throws rather than returning false.
      if (other instanceof ByteString) {
         equality = rangeEquals((ByteString) other, 0, this.size());
      } else if (other instanceof AdsState) {
         return other.equals(this);
      } else {
         final String className = String.valueOf(other.getClass());
         throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
               + className);
      }
      return equality;
   }

   /**
    * Computes a hash code for this string. The hash code is only computed the first
    * time this method is called and cached afterwards.
    *
    * @return the hash code
    */
   @Override
   public final int hashCode() {
      int h = hash;
      if (h == 0) {
         final int size = this.size();
         // The size is the seed. For example, bytes {1, 2} give 2*31+1 = 63, then 63*31+2 = 1955.
         h = this.partialHash(size, 0, size);
         if (h == 0) {
            h = 1;
         }
         hash = h;
      }
      return h;
   }

   /**
    * Computes a running hash over a region of this string.
    *
    * @param startingHash the seed for the hash code
    * @param start the index at which to start the partial hash
    * @param size the length of the region to hash
    * @return a running hash of the supplied information (the seed if size is zero)
    */
   public final int partialHash(final int startingHash, final int start, final int size) {
      var startingHash1 = startingHash;
      final int from = this.offset() + start;
      final int to = size + from;
      for (int i = from; i < to; ++i) {
         // Bytes are signed, so values from 0x80 upward contribute negative terms.
         startingHash1 = startingHash1 * 31 + bytes[i];
      }
      return startingHash1;
   }

   /**
    * The number of bytes (octets) in the represented byte sequence.
    */
   @Override
   public int size() {
      return bytes.length;
   }

   @Override
   public Iterator iterator() {
      // The second argument is ignored. The iterator reads from index 0, which matches offset()
      // always being 0.
      return new ByteIterator(this, 0);
   }


}
