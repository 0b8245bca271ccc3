/* Stand-in for the UC game SDK (cn.uc.gamesdk): the game's own account check, used by login with a game account. */
package cn.uc.gamesdk;

public interface IGameUserLogin {
    GameUserLoginResult process(String userName, String passWord);
}
