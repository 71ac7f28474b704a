/*
 * Describes one item by its own key, title, description and image, plus itemSectionKey, a second
 * key field kept beside itemKey. All fields are independent strings, and none is validated or
 * required here. The empty constructor with setters allows field-by-field filling, and the full
 * constructor takes the values in alphabetical field order, not in title-first order.
 */
package com.dorvavia.homerecipes.Pojos;

public class SingleItemModel {

    private String itemDescription;
    private String itemImage;
    private String itemKey;
    /**
     * Stored independently of itemKey; no code here ties it to any section's headerKey.
     */
    private String itemSectionKey;
    private String itemTitle;

    public SingleItemModel() {
    }

    public SingleItemModel(String itemDescription, String itemImage, String itemKey, String itemSectionKey, String itemTitle) {
        this.itemDescription = itemDescription;
        this.itemImage = itemImage;
        this.itemKey = itemKey;
        this.itemSectionKey = itemSectionKey;
        this.itemTitle = itemTitle;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemSectionKey() {
        return itemSectionKey;
    }

    public void setItemSectionKey(String itemSectionKey) {
        this.itemSectionKey = itemSectionKey;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
