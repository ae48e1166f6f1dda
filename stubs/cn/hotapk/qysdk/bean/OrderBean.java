// Stand-in for the QuYou channel SDK (cn.hotapk.qysdk), which can't be had here.
package cn.hotapk.qysdk.bean;

import java.math.BigDecimal;

public class OrderBean {

    private String goodsDesc, gameOrderId, goodsName, goodsID, extrasParams;
    private int goodsCount;
    private BigDecimal amount;

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }
}
