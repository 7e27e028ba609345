package com.raldator.dailyremindertocheckin_android.bean;

/**
 * One habit in the guide's icon grid: its name and its mipmap id.
 */
public class IconBean {
    public String name;
    /**
     * An R.mipmap resource id, such as the ones in UIUtil's table, not a decoded image.
     */
    public int image;

    public IconBean(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return this.name;
    }

    public int getImage() {
        return this.image;
    }
}
