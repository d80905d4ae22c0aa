/*
 * Models a history response as a total count, a result code, a message and a list of record
 * entries, and lets the whole structure pass between Android components through Parcel.
 * Onl_History writes its scalar fields and then the list. Each entry in the list is flattened by
 * DatasBean's own writeToParcel and rebuilt through DatasBean.CREATOR. Each record's nested
 * description travels inside the parcel by Java serialization rather than as a Parcelable. In both
 * classes the protected Parcel constructor must read values in exactly the order writeToParcel
 * wrote them, since a Parcel carries no field names.
 */
package com.melriza.lib_online.classpage;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Onl_History implements Parcelable {
    /**
     * totalCount : 3
     * recode : 000
     * msg : 获取历史记录成功
     */

    private double totalCount;
    private String recode;
    private String msg;
    /**
     * Stays null until setDatas is called; after a parcel round trip it is always a non-null list,
     * because the Parcel constructor creates the list before filling it.
     */
    private ArrayList<DatasBean> datas;


    /**
     * The count is a double, so a caller that needs a whole number must convert it.
     */
    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<DatasBean> datas) {
        this.datas = datas;
    }


    /**
     * Leaves the strings and the list null and the count zero; values come only from the setters
     * or from the Parcel constructor.
     */
    public Onl_History() {
    }

    /**
     * Writes the count, the code, the message and the list in that order, and the Parcel
     * constructor reads them back in the same order. writeList writes each entry's class name and
     * lets that entry's writeToParcel add its fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.totalCount);
        dest.writeString(this.recode);
        dest.writeString(this.msg);
        dest.writeList(this.datas);
    }

    /**
     * Passing DatasBean's class loader lets readList find that class and its CREATOR when it
     * rebuilds each entry.
     */
    protected Onl_History(Parcel in) {
        this.totalCount = in.readDouble();
        this.recode = in.readString();
        this.msg = in.readString();
        this.datas = new ArrayList<DatasBean>();
        in.readList(this.datas, DatasBean.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR to rebuild an Onl_History from a parcel, so it
     * must stay public, static and named exactly so.
     */
    public static final Creator<Onl_History> CREATOR = new Creator<Onl_History>() {
        @Override
        public Onl_History createFromParcel(Parcel source) {
            return new Onl_History(source);
        }

        @Override
        public Onl_History[] newArray(int size) {
            return new Onl_History[size];
        }
    };

    /**
     * Zero says the flattened contents hold no file descriptors; only numbers, strings and the
     * record list are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds one unread count as a double; Onl_History has no field of this type, and it is not
     * written into the parcel.
     */
    public static class ExtdataBean {
        /**
         * unread_num : 0
         */

        private double unread_num;

        public double getUnread_num() {
            return unread_num;
        }

        public void setUnread_num(double unread_num) {
            this.unread_num = unread_num;
        }


    }

    /**
     * One history record; being Parcelable lets Onl_History's writeList store it and its own
     * CREATOR rebuild it.
     */
    public static class DatasBean implements Parcelable {
        /**
         * id : privateinfo60a6ebc0c6a94d289edd88d93fdfb93384463
         * info_id : 1/20180727/12084562
         * info_plat : 453556373446156423
         * plat_desc : 网点名称123
         * info_desc_json : {"title":"标题","type_key":"key","type_name":"名称"}
         * info_desc_str : 从数据库取值标题
         * org_id :
         * org_name :
         * org_user_id :
         * org_user_name :
         * return_info :
         * return_time :
         * sign_time :
         * createtime :
         * flag :
         * ispublic : false
         * score_num : 0
         * app_name : 支付宝
         * isreturn : false
         * issign : false
         */

        private String id;
        private String info_id;
        private String info_plat;
        private String plat_desc;
        /**
         * Nested title, key and name object; it is written with writeSerializable, which is why
         * InfoDescJsonBean implements Serializable instead of Parcelable.
         */
        private InfoDescJsonBean info_desc_json;
        private String info_desc_str;
        private String org_id;
        private String org_name;
        private String org_user_id;
        private String org_user_name;
        private String return_info;
        private String return_time;
        private String sign_time;
        private String createtime;
        private String flag;
        private boolean ispublic;
        /**
         * Kept as a double and written with writeDouble, so the value survives the parcel without
         * rounding.
         */
        private double score_num;
        private String information;
        private String user_name;
        private String user_contact;
        private String app_id;
        private String app_name;
        private String app_user_id;
        private String app_user_name;
        private boolean isreturn;
        private boolean issign;
        /**
         * Written as the final byte of the parcel, after score_num, so a read state set on the
         * object carries over when the object is passed on.
         */
        private boolean read;   //状态，已读

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInfo_id() {
            return info_id;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public String getInfo_plat() {
            return info_plat;
        }

        public void setInfo_plat(String info_plat) {
            this.info_plat = info_plat;
        }

        public String getPlat_desc() {
            return plat_desc;
        }

        public void setPlat_desc(String plat_desc) {
            this.plat_desc = plat_desc;
        }

        public InfoDescJsonBean getInfo_desc_json() {
            return info_desc_json;
        }

        public void setInfo_desc_json(InfoDescJsonBean info_desc_json) {
            this.info_desc_json = info_desc_json;
        }

        public String getInfo_desc_str() {
            return info_desc_str;
        }

        public void setInfo_desc_str(String info_desc_str) {
            this.info_desc_str = info_desc_str;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getOrg_user_id() {
            return org_user_id;
        }

        public void setOrg_user_id(String org_user_id) {
            this.org_user_id = org_user_id;
        }

        public String getOrg_user_name() {
            return org_user_name;
        }

        public void setOrg_user_name(String org_user_name) {
            this.org_user_name = org_user_name;
        }

        public String getReturn_info() {
            return return_info;
        }

        public void setReturn_info(String return_info) {
            this.return_info = return_info;
        }

        public String getReturn_time() {
            return return_time;
        }

        public void setReturn_time(String return_time) {
            this.return_time = return_time;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public boolean isIspublic() {
            return ispublic;
        }

        public void setIspublic(boolean ispublic) {
            this.ispublic = ispublic;
        }

        public double getScore_num() {
            return score_num;
        }

        public void setScore_num(double score_num) {
            this.score_num = score_num;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_contact() {
            return user_contact;
        }

        public void setUser_contact(String user_contact) {
            this.user_contact = user_contact;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getApp_user_id() {
            return app_user_id;
        }

        public void setApp_user_id(String app_user_id) {
            this.app_user_id = app_user_id;
        }

        public String getApp_user_name() {
            return app_user_name;
        }

        public void setApp_user_name(String app_user_name) {
            this.app_user_name = app_user_name;
        }

        public boolean isIsreturn() {
            return isreturn;
        }

        public void setIsreturn(boolean isreturn) {
            this.isreturn = isreturn;
        }

        public boolean isIssign() {
            return issign;
        }

        public void setIssign(boolean issign) {
            this.issign = issign;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        /**
         * Leaves all strings and the nested object null, the flags false and the score zero until
         * the setters run.
         */
        public DatasBean() {
        }

        /**
         * Writes fields in an order that differs from their declaration order: information through
         * app_user_name and the isreturn and issign bytes come before org_id, and ispublic,
         * score_num and read come last. The constructor below mirrors this exact sequence. A field
         * added or moved on only one side would shift every later read, for example a string read
         * where a byte was written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.info_id);
            dest.writeString(this.info_plat);
            dest.writeString(this.plat_desc);
            // The nested object goes in as a serialized blob, so InfoDescJsonBean and each of its
            // fields must stay serializable.
            dest.writeSerializable(this.info_desc_json);
            dest.writeString(this.info_desc_str);
            dest.writeString(this.information);
            dest.writeString(this.user_name);
            dest.writeString(this.user_contact);
            dest.writeString(this.app_id);
            dest.writeString(this.app_name);
            dest.writeString(this.app_user_id);
            dest.writeString(this.app_user_name);
            // Booleans travel as single bytes: true becomes 1 and false becomes 0.
            dest.writeByte(this.isreturn ? (byte) 1 : (byte) 0);
            dest.writeByte(this.issign ? (byte) 1 : (byte) 0);
            dest.writeString(this.org_id);
            dest.writeString(this.org_name);
            dest.writeString(this.org_user_id);
            dest.writeString(this.org_user_name);
            dest.writeString(this.return_info);
            dest.writeString(this.return_time);
            dest.writeString(this.sign_time);
            dest.writeString(this.createtime);
            dest.writeString(this.flag);
            dest.writeByte(this.ispublic ? (byte) 1 : (byte) 0);
            dest.writeDouble(this.score_num);
            dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads back field for field in the sequence writeToParcel used, so any change to either
         * method has to be made to the other in the same way.
         */
        protected DatasBean(Parcel in) {
            this.id = in.readString();
            this.info_id = in.readString();
            this.info_plat = in.readString();
            this.plat_desc = in.readString();
            // readSerializable returns Object, so the cast restores the nested type that
            // writeSerializable stored.
            this.info_desc_json = (InfoDescJsonBean) in.readSerializable();
            this.info_desc_str = in.readString();
            this.information = in.readString();
            this.user_name = in.readString();
            this.user_contact = in.readString();
            this.app_id = in.readString();
            this.app_name = in.readString();
            this.app_user_id = in.readString();
            this.app_user_name = in.readString();
            // Any nonzero byte reads as true, so the 1 written for true comes back as true and the
            // 0 comes back as false.
            this.isreturn = in.readByte() != 0;
            this.issign = in.readByte() != 0;
            this.org_id = in.readString();
            this.org_name = in.readString();
            this.org_user_id = in.readString();
            this.org_user_name = in.readString();
            this.return_info = in.readString();
            this.return_time = in.readString();
            this.sign_time = in.readString();
            this.createtime = in.readString();
            this.flag = in.readString();
            this.ispublic = in.readByte() != 0;
            this.score_num = in.readDouble();
            this.read = in.readByte() != 0;
        }

        /**
         * Looked up by name when Onl_History's readList rebuilds entries, so it must stay public,
         * static and named CREATOR.
         */
        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel source) {
                return new DatasBean(source);
            }

            @Override
            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };

        /**
         * No file descriptors are written, so zero is returned.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Plain holder of three strings; Serializable lets DatasBean store it with
         * writeSerializable and get it back with readSerializable.
         */
        public static class InfoDescJsonBean implements Serializable{
            /**
             * title : 标题
             * type_key : key
             * type_name : 名称
             */

            private String title;
            private String type_key;
            private String type_name;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_key() {
                return type_key;
            }

            public void setType_key(String type_key) {
                this.type_key = type_key;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

        }
    }
}
