/*
 * Encodes string contents into a BarcodeMatrix for a given format, width, height and hints map.
 */
package barcode;

import matrix.BarcodeMatrix;

import java.util.Map;

public interface Writer {
  BarcodeMatrix encode(String contents,
                                 int format,
                                 int width, int height,
                                 Map hints);

}
