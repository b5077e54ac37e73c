/*
 * Passes a Map.Entry iterator through unchanged, except that next casts each element to Map.Entry
 * and calls getValue before returning it. hasNext and remove forward straight to the delegate, and
 * both mode branches behave the same.
 */
package bytestring;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator wrapper over map entries that reads each entry's value before handing the entry out.
 */
public final class IteratorWrapper implements Iterator {

   public final Iterator delegate;
   public final int mode;

   public IteratorWrapper(Iterator iterator, int mode) {
      this.mode = mode;
      this.delegate = iterator;

   }

   public boolean hasNext() {
      return switch (this.mode) {
         case 0 -> delegate.hasNext();
         default -> delegate.hasNext();
      };
   }

   public Object next() {
      return switch (this.mode) {
         case 0 -> {
            Map.Entry entry = (Map.Entry) delegate.next();
            // The return value is discarded; only the entry's own getValue side effect matters.
            entry.getValue();
            yield
             entry;
         }
         default -> {
            Map.Entry entry = (Map.Entry) delegate.next();
            entry.getValue();
            yield
             entry;
         }
      };
   }

   public void remove() {
      switch (this.mode) {
      case 0: delegate.remove(); break;
      default: delegate.remove(); break;
      }

   }
}
