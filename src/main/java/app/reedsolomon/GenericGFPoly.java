/*
 * Represents a polynomial over a Galois field, with coefficients stored from the highest degree
 * down to the constant term. The constructor strips leading zeros, so the first coefficient is
 * non-zero unless the polynomial is zero, which is held as the single coefficient 0; isZero and
 * getDegree rely on that form. Addition, monomial multiplication and printing all work on this
 * array together with the field's arithmetic.
 */
package app.reedsolomon;

public final class GenericGFPoly {
   public final GenericGF field;
   public final int[] coefficients;

   public GenericGFPoly(GenericGF field, int[] coefficients) {
      super();
      // An empty array is rejected, because a polynomial needs at least one coefficient.
      if(coefficients.length != 0) {
         this.field = field;
         int length = coefficients.length;
         if(length > 1 && coefficients[0] == 0) {
            // Drop leading zero coefficients
            int firstNonZero;
            // Scans past the zeros: {0, 0, 3, 1} stops at index 2 and keeps {3, 1}, degree 1; an
            // all-zero array such as {0, 0} becomes the zero polynomial {0}.
            for(firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
            }

            if(firstNonZero == length) {
               this.coefficients = new int[]{0};
               return;
            }

            int[] trimmed = new int[length - firstNonZero];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
         }

         // An array that is already normalised is stored without copying, so it is shared with the
         // caller.
         this.coefficients = coefficients;
         return;
      }

      throw new IllegalArgumentException();
   }

   public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
      GenericGF otherField = other.field;
      GenericGF thisField = this.field;
      if(!thisField.equals(otherField)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      }
      if(this.isZero()) {
         return other;
      }
      if(other.isZero()) {
         return this;
      }
      int[] larger = this.coefficients;
      int[] smaller = other.coefficients;
      // The swap makes larger hold the longer array; when the lengths are equal the operands trade
      // places, which gives the same sum.
      if(larger.length <= smaller.length) {
         int[] temp = larger;
         larger = smaller;
         smaller = temp;
      }

      // Addition and subtraction are both XOR in this field
      int[] result = new int[larger.length];
      // High-order terms that only the longer polynomial has are copied unchanged, and the rest
      // are XORed in aligned pairs: {1, 5, 3} plus {4, 3} gives {1, 1, 0}.
      int lengthDiff = larger.length - smaller.length;
      System.arraycopy(larger, 0, result, 0, lengthDiff);
      for(int i = lengthDiff; i < larger.length; ++i) {
         result[i] = smaller[i - lengthDiff] ^ larger[i];
      }
      // Going through the constructor drops leading terms that cancelled, so adding a polynomial
      // to itself gives the zero polynomial.
      return new GenericGFPoly(thisField, result);
   }

   public final int getDegree() {
      return this.coefficients.length - 1;
   }

   public final boolean isZero() {
      return this.coefficients[0] == 0;
   }

   /**
    * Multiplies by coeff times x^degree: each coefficient is multiplied in the field, and the
    * array grows by degree slots that Java leaves zero at the low end, so {2, 1} times x^2 with
    * coeff 1 gives {2, 1, 0, 0}. A negative degree is rejected and a zero coeff returns the
    * field's zero.
    */
   public final GenericGFPoly multiplyByMonomial(int degree, int coeff) {
      if(degree >= 0) {
         GenericGF field = this.field;
         if(coeff == 0) {
            return field.zero;
         }
         int[] coefficients = this.coefficients;
         int size = coefficients.length;
         int[] product = new int[degree + size];
         for(int i = 0; i < size; ++i) {
            product[i] = field.multiply(coefficients[i], coeff);
         }
         return new GenericGFPoly(field, product);
      }

      throw new IllegalArgumentException();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(this.getDegree() * 8);
      for(int degree = this.getDegree(); degree >= 0; --degree) {
         int[] coefficients = this.coefficients;
         // Maps a degree to an array index: for {3, 0, 1}, degree 2 reads index 0 and degree 0
         // reads index 2.
         int coeff = coefficients[coefficients.length - 1 - degree];
         if(coeff != 0) {
            if(coeff < 0) {
               builder.append(" - ");
               coeff = -coeff;
            }
            else if(builder.length() > 0) {
               builder.append(" + ");
            }
            // A coefficient of 1 is left out before an x term but written as "1" for the constant
            // term.
            if(degree == 0 || coeff != 1) {
               GenericGF field = this.field;
               if(coeff == 0) {
                  throw new IllegalArgumentException();
               }
               // logTable[coeff] gives the k with a^k equal to coeff, so exponents 0 and 1 print
               // as "1" and "a", and larger ones as "a^k".
               int alphaPower = field.logTable[coeff];
               if(alphaPower == 0) {
                  builder.append('1');
               }
               else if(alphaPower == 1) {
                  builder.append('a');
               }
               else {
                  builder.append("a^");
                  builder.append(alphaPower);
               }
            }
            if(degree != 0) {
               if(degree == 1) {
                  builder.append('x');
               }
               else {
                  builder.append("x^");
                  builder.append(degree);
               }
            }
         }
      }
      return builder.toString();
   }
}
