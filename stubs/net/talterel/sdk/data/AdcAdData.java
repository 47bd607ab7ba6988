// Stand-in for net.talterel.sdk.data.AdcAdData (TalteRel ad SDK): one ad, as passed to the detail
// screen in an intent extra.
package net.talterel.sdk.data;

import java.io.Serializable;

public class AdcAdData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String marketName;
    private String category;
    private byte[] imageIcon;
    private String linkUrl;
    private int price;
    private int oldPrice = -1; // -1: not set
    private float point;
    private String cvCondition;
    private String description;
    private String detail;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getMarketName() { return marketName; }
    public void setMarketName(String marketName) { this.marketName = marketName; }

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }

    /** The icon image, encoded (PNG or JPEG). */
    public byte[] getImageIcon() { return imageIcon; }
    public void setImageIcon(byte[] imageIcon) { this.imageIcon = imageIcon; }

    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }

    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }

    public int getOldPrice() { return oldPrice; }
    public void setOldPrice(int oldPrice) { this.oldPrice = oldPrice; }

    public float getPoint() { return point; }
    public void setPoint(float point) { this.point = point; }

    public String getCvCondition() { return cvCondition; }
    public void setCvCondition(String cvCondition) { this.cvCondition = cvCondition; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
}
