/*
 * Callback interface whose single method receives a ResultData.
 */
package app.listener;

public interface ResultListener {
    void onResult(ResultData resultData);
}
