/*
 * Pairs one String, imageView, with a boolean checkbox set at construction; checkbox is public, so
 * it can change directly or via setCheckbox, and isCheckbox reads it.
 */
package dxg.dxg_company.dangwei_entity;

public class ZhaoPian_entity {
    String  imageView;
    public boolean checkbox;

    public ZhaoPian_entity(String imageView, boolean checkbox) {
        this.imageView = imageView;
        this.checkbox = checkbox;
    }

    public String getImageView() {
        return imageView;
    }

    public void setImageView(String imageView) {
        this.imageView = imageView;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
