/*
 * Computes the great-circle distance between two decimal-degree latitude/longitude string pairs
 * with the haversine formula on a 6378.137 km sphere, returned as text ending in "km".
 */
package com.melriza.lib_base.UtilsClass;

public class Distance {
	private static final double EARTH_RADIUS = 6378.137;

	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}

	/**
	 * 以km为单位 lat1,lng1第一个点的纬度，经度 lat2,lng2第二个点的纬度，经度 ；
	 * 以千米为单位的两个经纬度之间的距离
	 */
	public static String DistanceOfTwoPoints(String lat1, String lng1, String lat2, String lng2) {
		try {
			double a, b, r;
			double la1 = Double.parseDouble(lat1);
			la1 = rad(la1);
			double la2 = Double.parseDouble(lat2);
		    la2 = rad(la2);
			// Either latitude being exactly 0 returns "", as do unparsable numbers through the
			// catch.
			if(la1 != 0 && la2 != 0) {
				a = la1 - la2;
				b = rad(Double.parseDouble(lng1)) - rad(Double.parseDouble(lng2));
				// Example: points one degree of latitude apart on one meridian give a = 0.017453
				// and b = 0, so r = a and the distance is about 111.32 km.
				r = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
						+ Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(b / 2), 2)));
				r = r * EARTH_RADIUS;
				return NumberUtils.SetTwoZer(r) + "km";
			} else {
				return "";
			}
		} catch (NumberFormatException e) {
			return "";
		}
	}
}
