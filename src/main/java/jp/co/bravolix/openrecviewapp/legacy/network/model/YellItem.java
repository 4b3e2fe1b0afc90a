/*
 * Plain data holder for one yell record: a numeric ID, league key, points, image URL, the
 * receiving user's icon and ID, a yell count and ticker seconds. It has only getters and setters
 * and no derived logic. toUserId is kept as a String, unlike the long userId in User, so comparing
 * the two needs a conversion.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * Yell用Jsonマッピングデータ
 */
public class YellItem extends Item {

	private long id;
	private String leagueKey;
	private int points;
	private String imageUrl;
	private String toUserIcon;
	private String toUserId;
	private int yells;
	private int tickerSeconds;

	public long getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLeagueKey() {
		return leagueKey;
	}

	public int getPoints() {
		return points;
	}

	public int getTickerSeconds() {
		return tickerSeconds;
	}

	public String getToUserIcon() {
		return toUserIcon;
	}

	public String getToUserId() {
		return toUserId;
	}

	public int getYells() {
		return yells;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLeagueKey(String leagueKey) {
		this.leagueKey = leagueKey;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setTickerSeconds(int tickerSeconds) {
		this.tickerSeconds = tickerSeconds;
	}

	public void setToUserIcon(String toUserIcon) {
		this.toUserIcon = toUserIcon;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

	public void setYells(int yells) {
		this.yells = yells;
	}
}
