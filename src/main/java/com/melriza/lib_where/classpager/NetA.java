package com.melriza.lib_where.classpager;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the service-point request (5101): one entry per point with its name rows, map
 * position and content rows.
 */
public class NetA {
    private String recode;
    private List<ResultBean> result;

    public String getRecode() {
        return recode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable: a point is passed to NetSelectDetailActivity in a Bundle.
     */
    public static class ResultBean implements Serializable {
        private List<ListBean> list;
        private MapBean map;
        private List<ContentBean> content;

        public List<ListBean> getList() {
            return list;
        }

        public MapBean getMap() {
            return map;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /** Name rows; entry 0 holds the point's name. */
        public static class ListBean implements Serializable {
            private String info;

            public String getInfo() {
                return info;
            }
        }

        /** Position: x is the longitude, y the latitude (both text). */
        public static class MapBean implements Serializable {
            private String x;
            private String y;

            public String getX() {
                return x;
            }

            public String getY() {
                return y;
            }
        }

        /** Content rows: type, phone, hours, address and the like. */
        public static class ContentBean implements Serializable {
            private String title;
            private String info;

            public String getTitle() {
                return title;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}
