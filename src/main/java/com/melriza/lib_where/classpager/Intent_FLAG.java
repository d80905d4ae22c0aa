package com.melriza.lib_where.classpager;

/**
 * 用于存放 Intent 的静态字符串
 */

public class Intent_FLAG {
	public static String Net_Detail="NET_DETAIL";//网点详情
	/**
	 * The single %s fills the address query parameter.
	 */
	public static String base_map_url="https://api.map.baidu.com/geocoder?address=%s&output=html&src=EXAMPLE_APP";//默认URL  网点定位等
	
	public static String DAOHANG = "导航";
}
