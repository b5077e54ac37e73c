package bytestring;

import java.util.Arrays;
import java.util.Stack;

import proto.ConnectionHandler;
import proto.ProtoByteString;

public final class RopeBuilder {
   public RopeBuilder(Object obj) {
      // This constructor always ends in mode 1, so findDepth uses the ConnectionHandler
      // thresholds; other values of i select the AdsState table.
      this(1);
      mode = 1;
   }

   public RopeBuilder(int i) {
      this.mode = i;
      if (i != 1) {
         this.stack = new

         Stack<ProtoByteString>();
      } else {
         this.stack = new

         Stack<ProtoByteString>();
      }
   }


   public int mode = 0;
   public final Stack stack;

   public final void push(ProtoByteString piece) {
      // Balanced pieces are inserted whole. Unbalanced ones must be ConnectionHandler and are
      // split, left before right to keep byte order.
      if (piece.isBalanced()) {
         final int insertionDepth = this.findDepth(piece.size());
         final int[] minLengths = ConnectionHandler.minLengthByDepth;
         final int minLengthForDepth = minLengths[insertionDepth + 1];

         // If the top tree is short for this piece's depth, the short trees are joined first and
         // then with the piece. The popped tree always becomes the left operand, so byte order is
         // kept.
         if (!stack.isEmpty() && ((ProtoByteString) stack.peek()).size() < minLengthForDepth) {
            final int newTreeMinLength = minLengths[insertionDepth];

            ProtoByteString newTree = (ProtoByteString) stack.pop();
            // As long as the stack is non-empty AND the top of the stack is too small,
            // we pop the stack and glom it on to the left.
            while (!stack.isEmpty() && ((ProtoByteString) stack.peek()).size() < newTreeMinLength) {
               final ProtoByteString left = (ProtoByteString) stack.pop();
               newTree = new ConnectionHandler(left, newTree);
            }

            ConnectionHandler rope = new ConnectionHandler(newTree, piece);

            // Keep merging while the top of the stack is too short for the depth of the new tree.
            while (!stack.isEmpty()) {
               // The depth is recomputed from the rope's growing length on every round.
               final int insertionDepth2 = this.findDepth(rope.totalLength);
               final int minLengthForDepth2 = ConnectionHandler.minLengthByDepth[insertionDepth2 + 1];

               if (((ProtoByteString) stack.peek()).size() >= minLengthForDepth2) {
                  break;
               }
               final ProtoByteString left2 = (ProtoByteString) stack.pop();
               rope = new ConnectionHandler(left2, rope);
            }

            stack.push(rope);
            return;
         }
         stack.push(piece);
      } else {
         if (!(piece instanceof ConnectionHandler)) {
            final String className = String.valueOf(piece.getClass());
            throw new IllegalArgumentException(
                  "Has a new type of ByteString been created? Found " + className);
         }
         final ConnectionHandler branch = (ConnectionHandler) piece;

         this.push(branch.left);
         this.push(branch.right);
      }
   }

   /**
    * Returns the index of the largest depth threshold that is not greater than {@code bytes}.
    */
   public final int findDepth(final int bytes) {
      switch (mode) {
      case 0: {
         final int result = Arrays.binarySearch(AdsState.minLengthByDepth, bytes);
         // A miss returns -(insertionPoint) - 1, which becomes insertionPoint - 1. With thresholds
         // {1, 2, 3, 5, 8}, 6 gives -5, which becomes 3 (threshold 5); a value below the first
         // threshold gives -1.
         return result >= 0 ? result : -(result + 1) - 1;
      }
      default: {
         final int result = Arrays.binarySearch(ConnectionHandler.minLengthByDepth, bytes);
         return result >= 0 ? result : -(result + 1) - 1;
      }
      }
   }

}
