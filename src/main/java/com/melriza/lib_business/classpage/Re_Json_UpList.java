/*
 * Holds one response as plain mutable objects: the top level keeps a return code, a message and a
 * DataBean; DataBean keeps two strings and a list of TreeBean; each TreeBean keeps its codes, an
 * int and a list of ClBean; each ClBean keeps text fields, two ints and an image list. No method
 * checks, converts or copies anything. Whatever code fills these objects decides what is null, so
 * a reader must check each level before going down to the next.
 */
package com.melriza.lib_business.classpage;

import java.util.List;

public class Re_Json_UpList {

    /**
     * Null until set. Nothing here builds an empty DataBean, so a reader must check it before
     * calling getTree.
     */
    private DataBean data;
    /**
     * returnCode and message are stored exactly as given. Nothing here compares returnCode to any
     * success value.
     */
    private String returnCode;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing Re_Json_UpList instance.
     */
    public static class DataBean {

        private String bcfs_in;
        private String smlx;
        /**
         * getTree returns this same list reference, so adding to or clearing the returned list
         * changes the state held here. It is null when never set.
         */
        private List<TreeBean> tree;

        public String getBcfs_in() {
            return bcfs_in;
        }

        public void setBcfs_in(String bcfs_in) {
            this.bcfs_in = bcfs_in;
        }

        public String getSmlx() {
            return smlx;
        }

        public void setSmlx(String smlx) {
            this.smlx = smlx;
        }

        public List<TreeBean> getTree() {
            return tree;
        }

        public void setTree(List<TreeBean> tree) {
            this.tree = tree;
        }

        /**
         * One element of the tree list. It holds no reference to other TreeBean objects, so the
         * list is flat as stored here.
         */
        public static class TreeBean {

            private String jdbm;
            private String jdmc;
            private String sjjdbm;
            /**
             * An int, so a value that was never set reads as 0 rather than null, and cannot be
             * told apart from an explicit 0.
             */
            private int sxh;
            /**
             * Has the same name as ClBean.ywflbm but is a separate field; setting one never
             * changes the other.
             */
            private String ywflbm;
            private List<ClBean> cl;
            /**
             * The element type is a wildcard, so items read back only as Object, and nothing but
             * null can be added through this reference.
             */
            private List<?> dir;

            public String getJdbm() {
                return jdbm;
            }

            public void setJdbm(String jdbm) {
                this.jdbm = jdbm;
            }

            public String getJdmc() {
                return jdmc;
            }

            public void setJdmc(String jdmc) {
                this.jdmc = jdmc;
            }

            public String getSjjdbm() {
                return sjjdbm;
            }

            public void setSjjdbm(String sjjdbm) {
                this.sjjdbm = sjjdbm;
            }

            public int getSxh() {
                return sxh;
            }

            public void setSxh(int sxh) {
                this.sxh = sxh;
            }

            public String getYwflbm() {
                return ywflbm;
            }

            public void setYwflbm(String ywflbm) {
                this.ywflbm = ywflbm;
            }

            public List<ClBean> getCl() {
                return cl;
            }

            public void setCl(List<ClBean> cl) {
                this.cl = cl;
            }

            public List<?> getDir() {
                return dir;
            }

            public void setDir(List<?> dir) {
                this.dir = dir;
            }

            /**
             * One entry of a TreeBean's cl list. It has no link back to its TreeBean, so code
             * holding only a ClBean cannot reach the entry above it.
             */
            public static class ClBean {

                private String clbm;
                private String cllx;
                private String clmc;
                private String fygjz;
                private String fygjzval;
                private String sfbs;
                private String sfbsbds;
                private String sffy;
                private String smsjdbm;
                private String xstj;
                private String ywflbm;
                /**
                 * zdsmfs and zxsmfs are ints that default to 0. Nothing here enforces any order or
                 * range between them.
                 */
                private int zdsmfs;
                private int zxsmfs;
                /**
                 * A wildcard list like dir: elements come back as Object and must be cast by the
                 * reader.
                 */
                private List<?> imageInfo;

                public String getClbm() {
                    return clbm;
                }

                public void setClbm(String clbm) {
                    this.clbm = clbm;
                }

                public String getCllx() {
                    return cllx;
                }

                public void setCllx(String cllx) {
                    this.cllx = cllx;
                }

                public String getClmc() {
                    return clmc;
                }

                public void setClmc(String clmc) {
                    this.clmc = clmc;
                }

                public String getFygjz() {
                    return fygjz;
                }

                public void setFygjz(String fygjz) {
                    this.fygjz = fygjz;
                }

                public String getFygjzval() {
                    return fygjzval;
                }

                public void setFygjzval(String fygjzval) {
                    this.fygjzval = fygjzval;
                }

                public String getSfbs() {
                    return sfbs;
                }

                public void setSfbs(String sfbs) {
                    this.sfbs = sfbs;
                }

                public String getSfbsbds() {
                    return sfbsbds;
                }

                public void setSfbsbds(String sfbsbds) {
                    this.sfbsbds = sfbsbds;
                }

                public String getSffy() {
                    return sffy;
                }

                public void setSffy(String sffy) {
                    this.sffy = sffy;
                }

                public String getSmsjdbm() {
                    return smsjdbm;
                }

                public void setSmsjdbm(String smsjdbm) {
                    this.smsjdbm = smsjdbm;
                }

                public String getXstj() {
                    return xstj;
                }

                public void setXstj(String xstj) {
                    this.xstj = xstj;
                }

                public String getYwflbm() {
                    return ywflbm;
                }

                public void setYwflbm(String ywflbm) {
                    this.ywflbm = ywflbm;
                }

                public int getZdsmfs() {
                    return zdsmfs;
                }

                public void setZdsmfs(int zdsmfs) {
                    this.zdsmfs = zdsmfs;
                }

                public int getZxsmfs() {
                    return zxsmfs;
                }

                public void setZxsmfs(int zxsmfs) {
                    this.zxsmfs = zxsmfs;
                }

                public List<?> getImageInfo() {
                    return imageInfo;
                }

                public void setImageInfo(List<?> imageInfo) {
                    this.imageInfo = imageInfo;
                }
            }
        }
    }
}
