package app.action;

/**
 * An interface that specifies callbacks for an action.
 *
 */
public interface ActionCallback {

    /**
     * Callbacks for the lifecycle of a triggered action.
     */
    void onConfirm();

    void onShow();

    void onHide();

    void onDismiss();

}
