/*
 * Mutable selection state: an index that starts at -1, and two flags.
 */
package app.chat.state;

public final class SelectionState {
    public int index = -1;
    public boolean selected;
    public boolean pinned;
}
