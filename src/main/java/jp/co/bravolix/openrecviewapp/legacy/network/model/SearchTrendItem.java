/*
 * One trending search keyword paired with its numeric id, with plain getters and setters.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class SearchTrendItem extends Item {
    private String keyword;
    private long trendKeywordId;

    public String getKeyword() {
        return this.keyword;
    }

    public long getTrendKeywordId() {
        return this.trendKeywordId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTrendKeywordId(long trendKeywordId) {
        this.trendKeywordId = trendKeywordId;
    }
}
