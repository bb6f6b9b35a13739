/*
 * Pairs a banner image address with the address opened on tap; both are set in the constructor and
 * only have getters.
 */
package dxg.dxg_company.entities;

/**
 * 轮播图：图片地址和点击后打开的地址
 */
public class Banner {
    private String pic_url;
    private String jump_url;

    public Banner(String pic_url, String jump_url) {
        this.pic_url = pic_url;
        this.jump_url = jump_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getJump_url() {
        return jump_url;
    }
}
