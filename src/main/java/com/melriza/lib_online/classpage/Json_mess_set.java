/*
 * Holds an ids string and a message string, both package-private and set only through their
 * setters.
 */
package com.melriza.lib_online.classpage;

public class Json_mess_set {
    /**
     * ids : 133333,2222222
     * sendmessage : hello
     */

    String ids;
    String sendmessage;

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setSendmessage(String sendmessage) {
        this.sendmessage = sendmessage;
    }

}
