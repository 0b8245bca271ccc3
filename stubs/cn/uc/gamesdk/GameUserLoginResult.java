/* Stand-in for the UC game SDK (cn.uc.gamesdk): the result an IGameUserLogin hands back (code and session id). */
package cn.uc.gamesdk;

public class GameUserLoginResult {
    private int loginResult;
    private String sid;

    public void setLoginResult(int loginResult) {
        this.loginResult = loginResult;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
