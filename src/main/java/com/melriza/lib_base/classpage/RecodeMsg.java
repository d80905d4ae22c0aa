package com.melriza.lib_base.classpage;

/** An answer that carries only its code and message: the gateway's plain answer. */
public class RecodeMsg extends Error_tip {
}
