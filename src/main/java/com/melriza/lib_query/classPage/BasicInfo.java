package com.melriza.lib_query.classPage;

import com.melriza.lib_base.classpage.NameInfo;

/**
 * Answer of the deposit-certificate request: a list of name/title/info rows.
 */
public class BasicInfo extends NameInfo {
}
