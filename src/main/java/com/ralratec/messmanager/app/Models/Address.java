/*
 * Holds one address as a division and a sub-division, each with an id and a title, plus a text
 * description of the sub-division. Every value is a plain string, set either all at once through
 * the five-argument constructor or one at a time through the setters. Because the class is
 * Serializable and its fields are strings, an instance can be written and restored whole by Java
 * object serialization.
 */
package com.ralratec.messmanager.app.Models;

import java.io.Serializable;

public class Address implements Serializable {
    private String division_id;
    private String division_title;
    private String sub_division_id;
    private String sub_division_title;
    private String sub_division_desc;

    @Override
    public String toString() {
        // Builds a readable dump of all five fields, each wrapped in single quotes; a null field
        // prints as the word null inside the quotes, for example division_id='null'.
        return "Address{" +
                "division_id='" + division_id + '\'' +
                ", division_title='" + division_title + '\'' +
                ", sub_division_id='" + sub_division_id + '\'' +
                ", sub_division_title='" + sub_division_title + '\'' +
                ", sub_division_desc='" + sub_division_desc + '\'' +
                '}';
    }

    /**
     * Leaves every field null, so code that needs a bare instance can create one first and fill it
     * later through the setters.
     */
    public Address() {
    }

    public Address(final String division_id, final String division_title,
                   final String sub_division_id, final String sub_division_title,
                   final String sub_division_desc) {
        this.division_id = division_id;
        this.division_title = division_title;
        this.sub_division_id = sub_division_id;
        this.sub_division_title = sub_division_title;
        this.sub_division_desc = sub_division_desc;
    }

    public String getDivision_id() {
        return division_id;
    }

    public String getDivision_title() {
        return division_title;
    }

    public String getSub_division_desc() {
        return sub_division_desc;
    }

    public String getSub_division_id() {
        return sub_division_id;
    }

    public String getSub_division_title() {
        return sub_division_title;
    }

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public void setDivision_title(String division_title) {
        this.division_title = division_title;
    }

    public void setSub_division_desc(String sub_division_desc) {
        this.sub_division_desc = sub_division_desc;
    }

    public void setSub_division_id(String sub_division_id) {
        this.sub_division_id = sub_division_id;
    }

    public void setSub_division_title(String sub_division_title) {
        this.sub_division_title = sub_division_title;
    }
}
