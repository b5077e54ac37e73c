/*
 * Holds the connection state that a subclass's run action applies to.
 */
package api.client;

public abstract class ConnectionStep {
    public final ConnectionState state;

    public ConnectionStep(ConnectionState state) {
        this.state = state;
    }

    public abstract void run();
}
