/* Stand-in for Huawei's HMS SDK (no registry here serves it): the player that a login answers with. */
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
	private final String playerId;
	private final int isAuth;

	/** isAuth 1: the login is authenticated and its sign can be checked. */
	public GameUserData(String playerId, int isAuth) {
		this.playerId = playerId;
		this.isAuth = isAuth;
	}

	public String getPlayerId() {
		return playerId;
	}

	public int getIsAuth() {
		return isAuth;
	}
}
