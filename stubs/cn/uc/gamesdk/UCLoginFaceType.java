/* Stand-in for the UC game SDK (cn.uc.gamesdk): the login screen style given to setLoginUISwitch. */
package cn.uc.gamesdk;

public enum UCLoginFaceType {
    USE_WIDGET
}
