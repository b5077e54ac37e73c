package app.action;

/**
 * Action info for the action that is triggered.
 *
 */
public interface ActionInfo {

    /**
     * @return Url to navigate to.
     */
    String getUrl();

    /**
     * @return Id of the triggered action.
     */
    String getActionId();

    /**
     * @return Target for the Url.
     */
    UrlTarget getUrlTarget();

    /**
     * @return true if the closing message was the trigger.
     */
    boolean getClosingMessage();

}
