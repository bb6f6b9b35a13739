/*
 * Immutable item: the picture, title and subtitle are set once in the constructor and there are no
 * setters.
 */
package dxg.dxg_company.bean;

/**
 * 热门目的地：图片、标题、副标题
 */
public class PicTvInfo {
    private String pic_url;
    private String title;
    private String subtitle;

    public PicTvInfo(String pic_url, String title, String subtitle) {
        this.pic_url = pic_url;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
