/* Stand-in for the UC game SDK (cn.uc.gamesdk): the screen orientation given to setOrientation. */
package cn.uc.gamesdk;

public enum UCOrientation {
    LANDSCAPE
}
