package barcode;

/**
 * Keys for the hints that can be passed to a {@link Writer}.
 */
public enum EncodeHintType {
  /**
   * Each constant is only a key; the value type it expects is set by the Writer that reads it.
   */
  ERROR_CORRECTION,

  CHARACTER_SET,

  DATA_MATRIX_SHAPE,

  MIN_SIZE,

  MAX_SIZE,

  MARGIN,

  PDF417_COMPACT,

  PDF417_COMPACTION,

  PDF417_DIMENSIONS,

  AZTEC_LAYERS,

  QR_VERSION,

  GS1_FORMAT
}
