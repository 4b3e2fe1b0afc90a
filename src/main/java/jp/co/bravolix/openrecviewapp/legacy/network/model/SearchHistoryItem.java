/*
 * One search history entry: a log id and the searched keyword.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class SearchHistoryItem extends Item {

    private long searchLogId;
    private String searchKeyword;

    public long getSearchLogId() {
        return searchLogId;
    }

    public void setSearchLogId(long searchLogId) {
        this.searchLogId = searchLogId;
    }

    /**
     * The accessors are named SearchText but read and write the searchKeyword field.
     */
    public String getSearchText() {
        return searchKeyword;
    }

    public void setSearchText(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
