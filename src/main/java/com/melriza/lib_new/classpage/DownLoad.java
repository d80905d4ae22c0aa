package com.melriza.lib_new.classpage;

import com.melriza.lib_base.classpage.DataEntity;

/** The download list's answer: the same news-list shape as DataEntity. */
public class DownLoad extends DataEntity {
}
