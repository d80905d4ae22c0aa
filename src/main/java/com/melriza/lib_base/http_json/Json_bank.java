/*
 * Bundles bankaccnm, bankaccnum and bankcode; App_Method.VerBank serializes an instance with Gson
 * into its request body.
 */
package com.melriza.lib_base.http_json;

public class Json_bank {
    String bankaccnm;
    String bankaccnum;
    String bankcode;

    public Json_bank(String bankaccnm, String bankaccnum, String bankcode) {
        this.bankaccnm = bankaccnm;
        this.bankaccnum = bankaccnum;
        this.bankcode = bankcode;
    }
}
