/*
 * Declares a single callback that takes no arguments and returns nothing, run through execute.
 */
package app.notification;

public interface Action {
    void execute();
}
