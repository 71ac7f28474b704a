/*
 * Describes one section: a header with image, key and title, a publish flag, and the list of
 * SingleItemModel entries it contains. The empty constructor with setters allows field-by-field
 * filling, and the full constructor sets every field in one call. No method here filters on
 * publish or checks items against headerKey.
 */
package com.dorvavia.homerecipes.Pojos;

import java.util.ArrayList;

public class SectionDataModel {

    /**
     * The list reference is stored and returned as is, so changes made through the getter or by
     * the caller's original list show up in this model too; it may be null after the empty
     * constructor.
     */
    private ArrayList<SingleItemModel> allItemsInSection;
    private String headerImage;
    private String headerKey;
    private String headerTitle;
    private boolean publish;

    public SectionDataModel() {
    }

    public SectionDataModel(ArrayList<SingleItemModel> allItemsInSection, String headerImage, String headerKey, String headerTitle, boolean publish) {
        this.allItemsInSection = allItemsInSection;
        this.headerImage = headerImage;
        this.headerKey = headerKey;
        this.headerTitle = headerTitle;
        this.publish = publish;
    }

    public ArrayList<SingleItemModel> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<SingleItemModel> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getHeaderKey() {
        return headerKey;
    }

    public void setHeaderKey(String headerKey) {
        this.headerKey = headerKey;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }
}
