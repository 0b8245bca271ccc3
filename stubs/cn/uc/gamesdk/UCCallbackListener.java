/* Stand-in for the UC game SDK (cn.uc.gamesdk): the listener the SDK answers with a status code and a result. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
    void callback(int statusCode, T data);
}
