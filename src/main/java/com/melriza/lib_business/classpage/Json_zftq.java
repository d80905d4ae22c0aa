/*
 * Takes its three strings only through the constructor; no setter or getter changes or reads them
 * afterwards.
 */
package com.melriza.lib_business.classpage;

public class Json_zftq {
    String grzh,
            rentamt,
            housetype;

    public Json_zftq(String grzh, String rentamt, String housetype) {
        this.grzh = grzh;
        this.rentamt = rentamt;
        this.housetype = housetype;
    }
}
