// Stand-in for the Zixia channel SDK (com.zxlib), which can't be had here.
package com.zxlib.util;

/** A pay request. */
public class ZRequest {

    private final String platform, uid, gkey, skey, orderId, money, pkey, time;

    private ZRequest(Builder builder) {
        platform = builder.platform;
        uid = builder.uid;
        gkey = builder.gkey;
        skey = builder.skey;
        orderId = builder.orderId;
        money = builder.money;
        pkey = builder.pkey;
        time = builder.time;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class Builder {

        private String platform, uid, gkey, skey, orderId, money, pkey, time;

        public Builder platfrom(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder gkey(String gkey) {
            this.gkey = gkey;
            return this;
        }

        public Builder skey(String skey) {
            this.skey = skey;
            return this;
        }

        public Builder order_id(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder money(String money) {
            this.money = money;
            return this;
        }

        public Builder pkey(String pkey) {
            this.pkey = pkey;
            return this;
        }

        public Builder time(String time) {
            this.time = time;
            return this;
        }

        public ZRequest build() {
            return new ZRequest(this);
        }
    }
}
