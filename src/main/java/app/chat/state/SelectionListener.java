/*
 * Listener that is told when a selection is cleared or committed.
 */
package app.chat.state;

public interface SelectionListener {
    void onSelectionCleared();

    void onSelectionCommitted();
}
