/*
 * Models a payment-method listing as nested beans: one XyGameMethodBean for the game's coin
 * settings, plus a list of XyPayMethodsBean and a list of ThirdPayMethodsBean, where each entry
 * carries its own currency bean. The field names match the keys of the JSON sample in the class
 * Javadoc, so a mapper that binds JSON keys to field names can fill the whole tree in one pass.
 * Every class here only stores and returns values. No method reads another object's state or
 * checks a range, so callers decide which list to show and which entry counts as selected.
 */
package com.talvedor.sdk.bean;

import java.util.List;

public class XXYPayTypeBean {

    /**
     * xyGameMethod : {"methodGid":"dungeonfighter","methodGameCoin":"金币","methodGameBlv":1}
     * xyPayMethods : [{"methodId":16,"methodName":"银联","methodAmt":1000,"methodIcon":"http://.png","methodCode":"com.talvedor.pay.ysf","methodCurcode":{"curId":7, "curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币" }},{"methodId":15,"methodName":"Bee","methodAmt":1000,"methodIcon":"http://.png","methodCode":"com.talvedor.pay.mo9pay","methodCurcode":{"curId":6, "curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币" }},{"methodId":11,"methodName":"度付","methodAmt":1000,"methodIcon":"http://.png","methodCode":"com.talvedor.pay.dfpay","methodCurcode":{"curId":7, "curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币" }}]
     * thirdPayMethods : [{"methodId":11,"methodName":"小米","methodIcon":"http://.png","methodCode":"com.talvedor.pay.mo9pay","methodCurcode":{"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"},"isSelected":true},{"methodId":11,"methodName":"VIVO","methodIcon":"http://.png","methodCode":"com.talvedor.pay.mo9pay","methodCurcode":{"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"},"isSelected":false},{"methodId":11,"methodName":"OPPO聚合渠道","methodIcon":"http://.png","methodCode":"com.talvedor.pay.mo9pay","methodCurcode":{"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"},"isSelected":false},{"methodId":11,"methodName":"华为","methodIcon":"http://.png","methodCode":"com.talvedor.pay.mo9pay","methodCurcode":{"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"},"isSelected":false},{"methodId":11,"methodName":"联想","methodIcon":"http://.png","methodCode":"com.talvedor.pay.mo9pay","methodCurcode":{"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"},"isSelected":false},{"methodId":11,"methodName":"酷派","methodIcon":"http://.png","methodCode":"com.talvedor.pay.mo9pay","methodCurcode":{"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"},"isSelected":false},{"methodId":11,"methodName":"OPPO全民玩","methodIcon":"http://.png","methodCode":"com.talvedor.pay.mo9pay","methodCurcode":{"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"},"isSelected":false},{"methodId":11,"methodName":"充值卡","methodIcon":"http://.png","methodCode":"com.talvedor.pay.mo9pay","methodCurcode":{"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"},"isSelected":false}]
     */

    private XyGameMethodBean xyGameMethod;
    /**
     * Both lists are null until set, and the getters hand back the stored list itself, so changes
     * made to a returned list show up in later getter calls.
     */
    private List<XyPayMethodsBean> xyPayMethods;
    /**
     * Entries here carry a selection flag but no methodAmt, which is the main difference in shape
     * from xyPayMethods; every sample entry has methodId 11, so methodId alone does not tell these
     * entries apart.
     */
    private List<ThirdPayMethodsBean> thirdPayMethods;

    public XyGameMethodBean getXyGameMethod() {
        return xyGameMethod;
    }

    public void setXyGameMethod(XyGameMethodBean xyGameMethod) {
        this.xyGameMethod = xyGameMethod;
    }

    public List<XyPayMethodsBean> getXyPayMethods() {
        return xyPayMethods;
    }

    public void setXyPayMethods(List<XyPayMethodsBean> xyPayMethods) {
        this.xyPayMethods = xyPayMethods;
    }

    public List<ThirdPayMethodsBean> getThirdPayMethods() {
        return thirdPayMethods;
    }

    public void setThirdPayMethods(List<ThirdPayMethodsBean> thirdPayMethods) {
        this.thirdPayMethods = thirdPayMethods;
    }

    /**
     * Game-side coin settings; methodGameBlv is an Integer that stays null when its key is absent,
     * and the sample gives it 1, the same value as curBlv in the currency beans.
     */
    public static class XyGameMethodBean {
        /**
         * methodGid : dungeonfighter
         * methodGameCoin : 金币
         * methodGameBlv : 1
         */

        private String methodGid;
        private String methodGameCoin;
        private Integer methodGameBlv;

        /**
         * Returns the boxed value, so unboxing it to an int throws NullPointerException when the
         * key was missing.
         */
        public Integer getMethodGameBlv() {
            return methodGameBlv;
        }

        public void setMethodGameBlv(Integer methodGameBlv) {
            this.methodGameBlv = methodGameBlv;
        }

        public String getMethodGameCoin() {
            return methodGameCoin;
        }

        public void setMethodGameCoin(String methodGameCoin) {
            this.methodGameCoin = methodGameCoin;
        }

        public String getMethodGid() {
            return methodGid;
        }

        public void setMethodGid(String methodGid) {
            this.methodGid = methodGid;
        }
    }

    /**
     * One in-house payment method; its first six fields mirror the sample keys, and methodCurcode
     * nests a currency bean of this class's own MethodCurcodeBean type.
     */
    public static class XyPayMethodsBean {
        /**
         * methodId : 16
         * methodName : 银联
         * methodAmt : 1000
         * methodIcon : http://.png
         * methodCode : com.talvedor.pay.ysf
         * methodCurcode : {"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"}
         */

        private Integer methodId;
        private String methodName;
        /**
         * methodAmt is an Integer, 1000 in each sample entry, and getMethodAmt returns null rather
         * than 0 when the key was absent.
         */
        private Integer methodAmt;
        private String methodIcon;
        private String methodCode;
        private MethodCurcodeBean methodCurcode;
        /**
         * inputAmt and tradeMaxAmt have no key in the Javadoc sample, so after filling from JSON
         * of that shape they stay null until code calls setInputAmt or setTradeMaxAmt; inputAmt is
         * a String, so any numeric use must parse it first.
         */
        private String inputAmt;
        private Integer tradeMaxAmt;

        public Integer getTradeMaxAmt() {
            return tradeMaxAmt;
        }

        public void setTradeMaxAmt(Integer tradeMaxAmt) {
            this.tradeMaxAmt = tradeMaxAmt;
        }

        public String getInputAmt() {
            return inputAmt;
        }

        public void setInputAmt(String inputAmt) {
            this.inputAmt = inputAmt;
        }

        public Integer getMethodId() {
            return methodId;
        }

        public void setMethodId(Integer methodId) {
            this.methodId = methodId;
        }

        public String getMethodName() {
            return methodName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }

        public String getMethodIcon() {
            return methodIcon;
        }

        public void setMethodIcon(String methodIcon) {
            this.methodIcon = methodIcon;
        }

        public String getMethodCode() {
            return methodCode;
        }

        public void setMethodCode(String methodCode) {
            this.methodCode = methodCode;
        }

        /**
         * Returns the nested bean itself, which is null when the key was absent, so reading
         * curCode through it needs a null check first.
         */
        public MethodCurcodeBean getMethodCurcode() {
            return methodCurcode;
        }

        public void setMethodCurcode(MethodCurcodeBean methodCurcode) {
            this.methodCurcode = methodCurcode;
        }


        public Integer getMethodAmt() {
            return methodAmt;
        }

        public void setMethodAmt(Integer methodAmt) {
            this.methodAmt = methodAmt;
        }

        /**
         * Currency details nested in XyPayMethodsBean. This type is distinct from
         * ThirdPayMethodsBean.MethodCurcodeBean even though the fields are identical, so an
         * instance of one cannot be assigned to the other, and moving data between them means
         * copying all five fields.
         */
        public static class MethodCurcodeBean {
            /**
             * curId : 7
             * curName : 金币
             * curBlv : 1
             * curCode : com.talvedor.pay.currency
             * curTag : 金币
             */

            private Integer curId;
            private String curName;
            /**
             * curId and curBlv are Integer and read back null when missing; the sample gives curId
             * 7 or 6 and curBlv 1.
             */
            private Integer curBlv;
            private String curCode;
            private String curTag;

            public Integer getCurId() {
                return curId;
            }

            public void setCurId(Integer curId) {
                this.curId = curId;
            }

            public String getCurName() {
                return curName;
            }

            public void setCurName(String curName) {
                this.curName = curName;
            }

            public Integer getCurBlv() {
                return curBlv;
            }

            public void setCurBlv(Integer curBlv) {
                this.curBlv = curBlv;
            }

            public String getCurCode() {
                return curCode;
            }

            public void setCurCode(String curCode) {
                this.curCode = curCode;
            }

            public String getCurTag() {
                return curTag;
            }

            public void setCurTag(String curTag) {
                this.curTag = curTag;
            }
        }
    }

    /**
     * One third-party channel entry; unlike XyPayMethodsBean it has no methodAmt, inputAmt or
     * tradeMaxAmt, and it adds a selection flag.
     */
    public static class ThirdPayMethodsBean {
        /**
         * methodId : 11
         * methodName : 小米
         * methodIcon : http://.png
         * methodCode : com.talvedor.pay.mo9pay
         * methodCurcode : {"curId":7,"curName":"金币","curBlv":1,"curCode":"com.talvedor.pay.currency","curTag":"金币"}
         * isSelected : true
         */

        private Integer methodId;
        private String methodName;
        private String methodIcon;
        private String methodCode;
        private MethodCurcodeBean methodCurcode;
        /**
         * The field is named isSelected to match the sample key, but the accessor pair
         * isSelected/setSelected gives JavaBeans introspection the property name selected, so a
         * mapper that works through accessors uses a different name from one that reads fields. In
         * the sample only the first entry is true, and nothing here limits selection to a single
         * entry across the list.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Writes the flag for this entry only; clearing the flags on other entries is up to the
         * caller.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public Integer getMethodId() {
            return methodId;
        }

        public void setMethodId(Integer methodId) {
            this.methodId = methodId;
        }

        public String getMethodName() {
            return methodName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }

        public String getMethodIcon() {
            return methodIcon;
        }

        public void setMethodIcon(String methodIcon) {
            this.methodIcon = methodIcon;
        }

        public String getMethodCode() {
            return methodCode;
        }

        public void setMethodCode(String methodCode) {
            this.methodCode = methodCode;
        }

        public MethodCurcodeBean getMethodCurcode() {
            return methodCurcode;
        }

        public void setMethodCurcode(MethodCurcodeBean methodCurcode) {
            this.methodCurcode = methodCurcode;
        }


        /**
         * Second, separate copy of the currency bean, nested under ThirdPayMethodsBean; a change
         * to one copy leaves the other as it is.
         */
        public static class MethodCurcodeBean {
            /**
             * curId : 7
             * curName : 金币
             * curBlv : 1
             * curCode : com.talvedor.pay.currency
             * curTag : 金币
             */

            private Integer curId;
            private String curName;
            /**
             * These Integer fields default to null, not 0, so unboxing getCurId or getCurBlv needs
             * a null check when the key may be missing.
             */
            private Integer curBlv;
            private String curCode;
            private String curTag;

            public Integer getCurId() {
                return curId;
            }

            public void setCurId(Integer curId) {
                this.curId = curId;
            }

            public String getCurName() {
                return curName;
            }

            public void setCurName(String curName) {
                this.curName = curName;
            }

            public Integer getCurBlv() {
                return curBlv;
            }

            public void setCurBlv(Integer curBlv) {
                this.curBlv = curBlv;
            }

            public String getCurCode() {
                return curCode;
            }

            public void setCurCode(String curCode) {
                this.curCode = curCode;
            }

            public String getCurTag() {
                return curTag;
            }

            public void setCurTag(String curTag) {
                this.curTag = curTag;
            }
        }
    }
}
