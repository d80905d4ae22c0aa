/*
 * Holds a full name, a body card number and a meta-info string, set once through the constructor,
 * with no accessors.
 */
package com.melriza.jyfund.classpage;

public class FaceUrl {
    String fullName;
    String bodyCardNumber;
    String metaInfo;

    public FaceUrl(String fullName,String bodyCardNumber,String metaInfo){
        this.bodyCardNumber=bodyCardNumber;
        this.fullName=fullName;
        this.metaInfo=metaInfo;
    }

}
