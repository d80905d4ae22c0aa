/*
 * Carries a title, a type key and a type name in package-private fields that outside code can set
 * but never read back, with no other behavior.
 */
package com.melriza.lib_online.classpage;

public class Json_desc {
                String title;
                String type_key;
                String type_name;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType_key(String type_key) {
                    this.type_key = type_key;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }
            }
