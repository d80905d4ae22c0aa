/*
 * Groups pagenum, pagerows and projectname as strings; the fields have package access and are set
 * only by the constructor.
 */
package com.melriza.lib_base.http_json;

public class Json_Cooper {

    String pagenum;
    String pagerows;
    String projectname;

    public Json_Cooper(String pagenum, String pagerows, String projectname) {
        this.pagenum = pagenum;
        this.pagerows = pagerows;
        this.projectname = projectname;
    }


}
