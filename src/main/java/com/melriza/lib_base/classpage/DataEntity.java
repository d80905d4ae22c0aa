/*
 * Holds one parsed response as plain mutable beans: a top-level object with status and message
 * strings plus a result, which in turn carries a paged news listing and a list of child view
 * items. Every member is a bare getter or setter with no checks, defaults or conversion, so a
 * missing value stays null for objects and lists and 0.0 for the double fields. The nested types
 * are static, so each can be built on its own without an outer instance, and no state is shared
 * between instances. Lists are stored and returned by reference, not copied.
 */
package com.melriza.lib_base.classpage;

import java.util.List;

/**
 * Top-level response; nothing here decides which of its code fields marks success, so callers
 * choose the field they test and must handle it being null.
 */
public class DataEntity {
    private ResultBean result;
    /**
     * Field names keep their exact spelling, including the leading double underscores and upper
     * case; a mapper that fills fields by name matches keys on that spelling, so renaming one
     * leaves it unset.
     */
    private String __errmsg;
    private String __APITYPE;
    /**
     * recode, code and __errcode are three separate strings with no link kept between them, and
     * setting one leaves the others as they were.
     */
    private String recode;
    private String code;
    private String msg;
    private String __errcode;
    private String __token;

    /**
     * Returns null when no result was set, so chained calls such as getResult().getNews() need a
     * null check at each step.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String get__errmsg() {
        return __errmsg;
    }

    public void set__errmsg(String __errmsg) {
        this.__errmsg = __errmsg;
    }

    public String get__APITYPE() {
        return __APITYPE;
    }

    public void set__APITYPE(String __APITYPE) {
        this.__APITYPE = __APITYPE;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String get__errcode() {
        return __errcode;
    }

    public void set__errcode(String __errcode) {
        this.__errcode = __errcode;
    }

    public String get__token() {
        return __token;
    }

    public void set__token(String __token) {
        this.__token = __token;
    }

    public static class ResultBean {
        private NewsBean news;
        private String curChildViewItemId;
        /**
         * Holds the list itself, so a caller that adds to the list returned by
         * getChildViewItemList changes this object's data.
         */
        private List<ChildViewItemListBean> childViewItemList;

        public NewsBean getNews() {
            return news;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        public String getCurChildViewItemId() {
            return curChildViewItemId;
        }

        public void setCurChildViewItemId(String curChildViewItemId) {
            this.curChildViewItemId = curChildViewItemId;
        }

        public List<ChildViewItemListBean> getChildViewItemList() {
            return childViewItemList;
        }

        public void setChildViewItemList(List<ChildViewItemListBean> childViewItemList) {
            this.childViewItemList = childViewItemList;
        }

        /**
         * One page of news: the paging figures plus the entries of that page.
         */
        public static class NewsBean {
            /**
             * The page figures are doubles, so a whole number reads back as, for example, 2.0 and
             * shows as "2.0" when joined to text. Page checks work on ints, e.g. (int)
             * getPageNumber() < (int) getTotalPage() gives 2 < 5 for 2.0 and 5.0. An absent figure
             * reads as 0.0.
             */
            private double pageSize;
            private double totalPage;
            private double pageNumber;
            private double total;
            /**
             * Stays null, not an empty list, when no entries were set, so an adapter that reads
             * its size must check it first.
             */
            private List<NewsListBean> newsList;

            public double getPageSize() {
                return pageSize;
            }

            public void setPageSize(double pageSize) {
                this.pageSize = pageSize;
            }

            public double getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(double totalPage) {
                this.totalPage = totalPage;
            }

            public double getPageNumber() {
                return pageNumber;
            }

            public void setPageNumber(double pageNumber) {
                this.pageNumber = pageNumber;
            }

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public List<NewsListBean> getNewsList() {
                return newsList;
            }

            public void setNewsList(List<NewsListBean> newsList) {
                this.newsList = newsList;
            }

            /**
             * One news entry; each field is independent and may be null, or 0.0 for the doubles.
             */
            public static class NewsListBean {
                private String loginid;
                private String classification;
                /**
                 * seqno and praisecounts are doubles as well, so cast or format them before
                 * showing, or a count of 7 prints as "7.0".
                 */
                private double seqno;
                /**
                 * Dates and the release time are kept as raw strings with no parsing or format
                 * check, so any date comparison must parse them first.
                 */
                private String datecreated;
                private String datemodified;
                private String introduction;
                private double praisecounts;
                /**
                 * freeuse9 is a double while freeuse3, 5, 6 and 8 are strings, so each needs its
                 * own handling despite the shared prefix.
                 */
                private double freeuse9;
                private String title;
                private String centerid;
                private String validflag;
                /**
                 * Kept as text exactly as given; nothing here checks it or builds a full address
                 * from it.
                 */
                private String image;
                private String freeuse3;
                private String releasetime;
                private String freeuse5;
                private String freeuse6;
                private String freeuse8;

                public String getCenterid() {
                    return centerid;
                }

                public void setCenterid(String centerid) {
                    this.centerid = centerid;
                }

                public String getValidflag() {
                    return validflag;
                }

                public void setValidflag(String validflag) {
                    this.validflag = validflag;
                }

                public String getLoginid() {
                    return loginid;
                }

                public void setLoginid(String loginid) {
                    this.loginid = loginid;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getFreeuse3() {
                    return freeuse3;
                }

                public void setFreeuse3(String freeuse3) {
                    this.freeuse3 = freeuse3;
                }

                public String getClassification() {
                    return classification;
                }

                public void setClassification(String classification) {
                    this.classification = classification;
                }

                public double getSeqno() {
                    return seqno;
                }

                public void setSeqno(double seqno) {
                    this.seqno = seqno;
                }

                public String getDatecreated() {
                    return datecreated;
                }

                public void setDatecreated(String datecreated) {
                    this.datecreated = datecreated;
                }

                public String getDatemodified() {
                    return datemodified;
                }

                public void setDatemodified(String datemodified) {
                    this.datemodified = datemodified;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public String getReleasetime() {
                    return releasetime;
                }

                public void setReleasetime(String releasetime) {
                    this.releasetime = releasetime;
                }

                public double getPraisecounts() {
                    return praisecounts;
                }

                public void setPraisecounts(double praisecounts) {
                    this.praisecounts = praisecounts;
                }

                public String getFreeuse5() {
                    return freeuse5;
                }

                public void setFreeuse5(String freeuse5) {
                    this.freeuse5 = freeuse5;
                }

                public String getFreeuse6() {
                    return freeuse6;
                }

                public void setFreeuse6(String freeuse6) {
                    this.freeuse6 = freeuse6;
                }

                public String getFreeuse8() {
                    return freeuse8;
                }

                public void setFreeuse8(String freeuse8) {
                    this.freeuse8 = freeuse8;
                }

                public double getFreeuse9() {
                    return freeuse9;
                }

                public void setFreeuse9(double freeuse9) {
                    this.freeuse9 = freeuse9;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * One child view item: its id, its value, a text flag and a nested list.
         */
        public static class ChildViewItemListBean {
            private String itemId;
            /**
             * hasChild is text, not a boolean, so tests compare strings, and a null flag has to be
             * handled apart from any other value.
             */
            private String hasChild;
            private String itemVal;
            /**
             * Declared as List<?>, so its elements have no declared type and must be cast or
             * inspected by whoever reads them. It is not typed as a list of ChildViewItemListBean,
             * so nesting below this level stays untyped.
             */
            private List<?> childViewItemList;

            public String getItemVal() {
                return itemVal;
            }

            public void setItemVal(String itemVal) {
                this.itemVal = itemVal;
            }

            public String getHasChild() {
                return hasChild;
            }

            public void setHasChild(String hasChild) {
                this.hasChild = hasChild;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public List<?> getChildViewItemList() {
                return childViewItemList;
            }

            /**
             * Accepts a list of any element type and stores it as given.
             */
            public void setChildViewItemList(List<?> childViewItemList) {
                this.childViewItemList = childViewItemList;
            }
        }
    }
}
