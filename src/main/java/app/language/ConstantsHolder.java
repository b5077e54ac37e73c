/*
 * Holds no state; the public constructor takes a marker argument only to delegate to the private
 * no-argument one.
 */
package app.language;

import app.internal.ConstructorMarker;

public final class ConstantsHolder {
  public ConstantsHolder(ConstructorMarker marker) {
    this();
  }

  private ConstantsHolder() {
  }
}
