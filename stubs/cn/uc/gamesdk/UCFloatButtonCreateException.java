/* Stand-in for the UC game SDK (cn.uc.gamesdk): declared by createFloatButton for a failed float button. */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
    public UCFloatButtonCreateException(String message) {
        super(message);
    }
}
