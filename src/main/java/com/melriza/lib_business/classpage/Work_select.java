package com.melriza.lib_business.classpage;

/** Answer of A1144/5007: result1 = personal and unit info (listed), result2 = editable work info. */
public class Work_select extends NameInfoAll {
}
