/*
 * Holds one ingredient entry: item name, quantity and unit, a free-text comment and a serving
 * count. Quantity and unit are plain strings with no numeric parsing here. serves is a boxed
 * Integer, so it may be null. The empty constructor with setters allows field-by-field filling,
 * and the full constructor sets all five at once.
 */
package com.dorvavia.homerecipes.Pojos;

public class Ingredient {

    private String comment;
    private String  itemName;
    private String qtyUnit;
    private String  quantity;
    private Integer serves;

    public Ingredient() {
    }

    public Ingredient(String comment, String itemName, String qtyUnit, String quantity, Integer serves) {
        this.comment = comment;
        this.itemName = itemName;
        this.qtyUnit = qtyUnit;
        this.quantity = quantity;
        this.serves = serves;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public Integer getServes() {
        return serves;
    }

    public void setServes(Integer serves) {
        this.serves = serves;
    }
}
