/*
 * Parsed sprite layout that builds the url of each sprite file. cols and rows have no setters and
 * so come only from parsing.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * Where the seek-bar thumbnails of a movie are: sprite files under url, numbered from startPage,
 * each a cols x rows grid of width x height tiles taken every interval seconds.
 */
public class SpriteImageItem extends Item {
    private String url;
    /**
     * A value of 0 when absent; callers dividing by it need to check for that.
     */
    private int interval;
    private int startPage;
    private int width;
    private int height;
    private int cols;
    private int rows;
    private String ext;

    public SpriteImageItem() {
    }

    /**
     * The url of the sprite file with the given index, counted from the first file.
     */
    public String getImageUrl(int file) {
        // The parts are joined with no separator. With url "base/", startPage 1, file 2 and ext
        // "jpg" the result is "base/3.jpg", so url must already end with whatever separator is
        // needed. A null ext gives "null" in the string.
        return url + (startPage + file) + "." + ext;
    }

    public int getInterval() {
        return interval;
    }

    public int getCols() {
        return cols;
    }

    public int getRows() {
        return rows;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
