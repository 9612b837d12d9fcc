package com.minoza.donate.CustomAdapter;

/**
 * One page of a slider: the image address and the caption under it.
 */
public class ScreenSlideObject {

    private String image;
    private String desc;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
