package com.melriza.lib_base.expandable.bean;

import java.util.ArrayList;

/**
 * One record of the expandable bill list. The title is the record's date without dashes
 * (yyyyMMdd) followed directly by its amount (or period text); the lines are "title  info" texts.
 */
public class BillItem {
    private String title;
    private ArrayList<String> lines;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getLines() {
        return lines;
    }

    public void setLines(ArrayList<String> lines) {
        this.lines = lines;
    }
}
