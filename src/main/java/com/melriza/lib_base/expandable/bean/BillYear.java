package com.melriza.lib_base.expandable.bean;

import java.util.ArrayList;

/**
 * One group of the expandable bill list: a year and its records.
 */
public class BillYear {
    private String year;
    private ArrayList<BillItem> items;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public ArrayList<BillItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<BillItem> items) {
        this.items = items;
    }
}
