package com.melriza.lib_query.classPage;

import com.melriza.lib_business.classpage.NameInfoAll;

/** Answer of the basic-info (5001) and loan-info (5071) requests: two lists of name/title/info rows. */
public class NameInfo extends NameInfoAll {
}
