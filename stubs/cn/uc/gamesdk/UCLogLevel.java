/* Stand-in for the UC game SDK (cn.uc.gamesdk): the SDK log level given to initSDK. */
package cn.uc.gamesdk;

public enum UCLogLevel {
    DEBUG
}
