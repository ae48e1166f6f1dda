/*
 * Maps a numeric channel id to a freshly built CommonInterface implementation, one class per id,
 * and returns null when the id has no mapping. ChannelManager.init(Context) reads the id through
 * MetaDataUtil, hands it here, and then keeps the result for the life of that manager. The choice
 * made in this switch therefore decides which implementation receives every later login, charge,
 * role and lifecycle call. No state is held between calls. Each call constructs a new object, so
 * calling initImpl twice for the same id yields two separate instances.
 */
package org.talvedor.sdk.poly;

import android.content.Context;

import org.talvedor.sdk.base.impl.SdkImpLvKe;
import org.talvedor.sdk.base.impl.SdkImpl0777;
import org.talvedor.sdk.base.impl.SdkImpl28Zhe;
import org.talvedor.sdk.base.impl.SdkImpl28ZheXinSdk;
import org.talvedor.sdk.base.impl.SdkImpl29OuEr;
import org.talvedor.sdk.base.impl.SdkImpl3011;
import org.talvedor.sdk.base.impl.SdkImpl3XXY;
import org.talvedor.sdk.base.impl.SdkImpl5153;
import org.talvedor.sdk.base.impl.SdkImpl52Uyx;
import org.talvedor.sdk.base.impl.SdkImpl57Huyu;
import org.talvedor.sdk.base.impl.SdkImpl8U;
import org.talvedor.sdk.base.impl.SdkImpl9123;
import org.talvedor.sdk.base.impl.SdkImpl9199Wan;
import org.talvedor.sdk.base.impl.SdkImpl95HeZi;
import org.talvedor.sdk.base.impl.SdkImpl99ShouYou;
import org.talvedor.sdk.base.impl.SdkImpl9Wan;
import org.talvedor.sdk.base.impl.SdkImplBaiCai;
import org.talvedor.sdk.base.impl.SdkImplBaoYou;
import org.talvedor.sdk.base.impl.SdkImplBenJiangShan;
import org.talvedor.sdk.base.impl.SdkImplBoBo;
import org.talvedor.sdk.base.impl.SdkImplChuangChao;
import org.talvedor.sdk.base.impl.SdkImplChuangYou;
import org.talvedor.sdk.base.impl.SdkImplDuckGame;
import org.talvedor.sdk.base.impl.SdkImplDuoQu;
import org.talvedor.sdk.base.impl.SdkImplFeiYu;
import org.talvedor.sdk.base.impl.SdkImplGT;
import org.talvedor.sdk.base.impl.SdkImplGaoYang;
import org.talvedor.sdk.base.impl.SdkImplGuaiWan;
import org.talvedor.sdk.base.impl.SdkImplHaiYang;
import org.talvedor.sdk.base.impl.SdkImplHaiwan;
import org.talvedor.sdk.base.impl.SdkImplHaoChen;
import org.talvedor.sdk.base.impl.SdkImplHaoYu;
import org.talvedor.sdk.base.impl.SdkImplHongMao;
import org.talvedor.sdk.base.impl.SdkImplHuYu;
import org.talvedor.sdk.base.impl.SdkImplHuYu2;
import org.talvedor.sdk.base.impl.SdkImplHuanJuYou;
import org.talvedor.sdk.base.impl.SdkImplHuiShang;
import org.talvedor.sdk.base.impl.SdkImplHunLuo;
import org.talvedor.sdk.base.impl.SdkImplJiGuang;
import org.talvedor.sdk.base.impl.SdkImplJiYu;
import org.talvedor.sdk.base.impl.SdkImplJiaJia;
import org.talvedor.sdk.base.impl.SdkImplJiaJiaXinSdk;
import org.talvedor.sdk.base.impl.SdkImplJiaoZi;
import org.talvedor.sdk.base.impl.SdkImplJiuYou;
import org.talvedor.sdk.base.impl.SdkImplJunZi;
import org.talvedor.sdk.base.impl.SdkImplKaQi;
import org.talvedor.sdk.base.impl.SdkImplKuaiChuang;
import org.talvedor.sdk.base.impl.SdkImplKuaiLeXingLian;
import org.talvedor.sdk.base.impl.SdkImplLIZI;
import org.talvedor.sdk.base.impl.SdkImplLeDong;
import org.talvedor.sdk.base.impl.SdkImplLeYou;
import org.talvedor.sdk.base.impl.SdkImplLianYunXingYi;
import org.talvedor.sdk.base.impl.SdkImplLingChong;
import org.talvedor.sdk.base.impl.SdkImplLingMi;
import org.talvedor.sdk.base.impl.SdkImplLingXiang;
import org.talvedor.sdk.base.impl.SdkImplM;
import org.talvedor.sdk.base.impl.SdkImplMaoMing;
import org.talvedor.sdk.base.impl.SdkImplMiLiYou;
import org.talvedor.sdk.base.impl.SdkImplMiaoQuan;
import org.talvedor.sdk.base.impl.SdkImplNaLan;
import org.talvedor.sdk.base.impl.SdkImplNanJingHongChu;
import org.talvedor.sdk.base.impl.SdkImplNanJingKuChang;
import org.talvedor.sdk.base.impl.SdkImplNanTong92Wan;
import org.talvedor.sdk.base.impl.SdkImplPengKe;
import org.talvedor.sdk.base.impl.SdkImplPiZiShouYou;
import org.talvedor.sdk.base.impl.SdkImplPianYiWan;
import org.talvedor.sdk.base.impl.SdkImplPingShuiHuYu;
import org.talvedor.sdk.base.impl.SdkImplQianHuan;
import org.talvedor.sdk.base.impl.SdkImplQingYou;
import org.talvedor.sdk.base.impl.SdkImplQunHei;
import org.talvedor.sdk.base.impl.SdkImplRuanTui;
import org.talvedor.sdk.base.impl.SdkImplShouZhiWan;
import org.talvedor.sdk.base.impl.SdkImplShuyou;
import org.talvedor.sdk.base.impl.SdkImplSiMo;
import org.talvedor.sdk.base.impl.SdkImplTianYu;
import org.talvedor.sdk.base.impl.SdkImplTuWeiLiuWangLuo;
import org.talvedor.sdk.base.impl.SdkImplWeiHu;
import org.talvedor.sdk.base.impl.SdkImplWeiHu2;
import org.talvedor.sdk.base.impl.SdkImplWeiLai;
import org.talvedor.sdk.base.impl.SdkImplWuLiaoWan;
import org.talvedor.sdk.base.impl.SdkImplXianQu;
import org.talvedor.sdk.base.impl.SdkImplXiaoBingGame;
import org.talvedor.sdk.base.impl.SdkImplXiaoZhi;
import org.talvedor.sdk.base.impl.SdkImplXinDong;
import org.talvedor.sdk.base.impl.SdkImplXingYang;
import org.talvedor.sdk.base.impl.SdkImplXingYao;
import org.talvedor.sdk.base.impl.SdkImplXiongMao;
import org.talvedor.sdk.base.impl.SdkImplYaoHou;
import org.talvedor.sdk.base.impl.SdkImplYiNiu;
import org.talvedor.sdk.base.impl.SdkImplYiQuWan;
import org.talvedor.sdk.base.impl.SdkImplYiWan;
import org.talvedor.sdk.base.impl.SdkImplYouMi;
import org.talvedor.sdk.base.impl.SdkImplYouWan;
import org.talvedor.sdk.base.impl.SdkImplYouXiGou;
import org.talvedor.sdk.base.impl.SdkImplYouXiGou2;
import org.talvedor.sdk.base.impl.SdkImplYouXiYa;
import org.talvedor.sdk.base.impl.SdkImplYouXiYou;
import org.talvedor.sdk.base.impl.SdkImplYouYi;
import org.talvedor.sdk.base.impl.SdkImplYunLing;
import org.talvedor.sdk.base.impl.SdkImplYunYou;
import org.talvedor.sdk.base.impl.SdkImplZhaoShouYou;
import org.talvedor.sdk.base.impl.SdkImplZhongChuang;
import org.talvedor.sdk.base.impl.SdkImplZhongHeng;
import org.talvedor.sdk.base.impl.SdkImplZhongYou;
import org.talvedor.sdk.base.impl.SdkImplZhongYouV2;
import org.talvedor.sdk.base.impl.SdkImplZhuZhuYou;
import org.talvedor.sdk.base.impl.SdkImplZhuoYue;
import org.talvedor.sdk.base.impl.SdkImplZixia;
import org.talvedor.sdk.base.impl.SdkImplaiqu;
import org.talvedor.sdk.base.impl.SdkImplxianwan;
import org.talvedor.sdk.base.impl.SdkImplzunniu;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.util.Logger;

/**
 * Holds only a static factory method and no fields, so it needs no instance and nothing carries
 * over from one call to the next.
 */
public class ChannelManagerImpl {

    /**
     * Returns the implementation for channelId, or null. The ids 0 through 110 each have exactly
     * one case, so that range always yields a non-null object. Any id outside it, whether negative
     * or above 110, reaches default and returns null after an error log. Java rejects duplicate
     * case labels at compile time, so two classes can never share one id here. Adding a channel
     * means picking a number not yet used as a label.
     */
    public static CommonInterface initImpl(Context context, int channelId) {
        // Starts as null so that an id matched by no case leaves it null, which the check after
        // the switch reports and the caller must handle.
        CommonInterface mImpl = null;
        // The switch is on a primitive int, so there is no null or unboxing concern. Matching is
        // by value, and the order in which the cases are written has no effect on which one is
        // chosen.
        switch (channelId){
            // Id 0 is a mapped channel, not a sentinel: a channel id of 0 produces a SdkImpl3XXY
            // instance rather than null.
            case 0:
                mImpl = new SdkImpl3XXY();
                // Each case ends with break. Without it, control would fall into the next label
                // and overwrite mImpl, so id 0 would end up returning SdkImpl5153 from case 91
                // instead of SdkImpl3XXY.
                break;
            // Labels are not in numeric order (for example 0, 91, 107, 22), so to find the class
            // for an id, search for its label rather than scanning by position.
            case 91:
                mImpl = new SdkImpl5153();
                break;
            case 107:
                mImpl = new SdkImpl57Huyu();
                break;
            // Digits inside class names bear no relation to their case ids: SdkImpl8U is id 22,
            // SdkImpl9123 is id 27 and SdkImpl3011 is id 63.
            case 22:
                mImpl = new SdkImpl8U();
                break;
            case 79:
                mImpl = new SdkImpl95HeZi();
                break;
            case 40:
                mImpl = new SdkImpl99ShouYou();
                break;
            case 27:
                mImpl = new SdkImpl9123();
                break;
            case 68:
                mImpl = new SdkImpl9199Wan();
                break;
            case 41:
                mImpl = new SdkImpl9Wan();
                break;
            // Ids 25 and 84 map to two distinct classes, SdkImpl28Zhe here and SdkImpl28ZheXinSdk
            // just below. A configuration using 25 gets the first even though both names start the
            // same way.
            case 25:
                mImpl = new SdkImpl28Zhe();
                break;
            case 84:
                mImpl = new SdkImpl28ZheXinSdk();
                break;
            case 63:
                mImpl = new SdkImpl3011();
                break;
            case 6:
                mImpl = new SdkImpl29OuEr();
                break;
            case 26:
                mImpl = new SdkImpl0777();
                break;
            case 76:
                mImpl = new SdkImpl52Uyx();
                break;
            // Id 95 selects SdkImplHuYu2, while id 33 further down selects SdkImplHuYu. They are
            // separate classes, so changing one label does not affect the other.
            case 95:
                mImpl = new SdkImplHuYu2();
                break;
            case 73:
                mImpl = new SdkImplYouXiYa();
                break;
            case 77:
                mImpl = new SdkImplHuanJuYou();
                break;
            case 52:
                mImpl = new SdkImplShouZhiWan();
                break;
            case 92:
                mImpl = new SdkImplaiqu();
                break;
            case 93:
                mImpl = new SdkImplxianwan();
                break;
            case 89:
                mImpl = new SdkImplBaoYou();
                break;
            case 29:
                mImpl = new SdkImplBaiCai();
                break;
            case 30:
                mImpl = new SdkImplBoBo();
                break;
            case 3:
                mImpl = new SdkImplBenJiangShan();
                break;
            case 31:
                mImpl = new SdkImplChuangChao();
                break;
            case 4:
                mImpl = new SdkImplChuangYou();
                break;
            case 5:
                mImpl = new SdkImplDuckGame();
                break;
            case 83:
                mImpl = new SdkImplDuoQu();
                break;
            case 2:
                mImpl = new SdkImplFeiYu();
                break;
            case 7:
                mImpl = new SdkImplGaoYang();
                break;
            case 66:
                mImpl = new SdkImplGuaiWan();
                break;
            case 70:
                mImpl = new SdkImplGT();
                break;
            case 23:
                mImpl = new SdkImplHaoChen();
                break;
            case 75:
                mImpl = new SdkImplHaoYu();
                break;
            case 35:
                mImpl = new SdkImplHaiYang();
                break;
            case 34:
                mImpl = new SdkImplHaiwan();
                break;
            case 36:
                mImpl = new SdkImplHongMao();
                break;
            case 37:
                mImpl = new SdkImplHunLuo();
                break;
            case 8:
                mImpl = new SdkImplHuiShang();
                break;
            case 33:
                mImpl = new SdkImplHuYu();
                break;
            case 38:
                mImpl = new SdkImplJiaJia();
                break;
            case 1:
                mImpl = new SdkImplJiGuang();
                break;
            case 42:
                mImpl = new SdkImplJiYu();
                break;
            case 13:
                mImpl = new SdkImplJunZi();
                break;
            case 28:
                mImpl = new SdkImplKaQi();
                break;
            case 43:
                mImpl = new SdkImplKuaiChuang();
                break;
            case 9:
                mImpl = new SdkImplKuaiLeXingLian();
                break;
            case 44:
                mImpl = new SdkImplLeDong();
                break;
            case 10:
                mImpl = new SdkImplLeYou();
                break;
            case 45:
                mImpl = new SdkImplLingChong();
                break;
            case 46:
                mImpl = new SdkImplLingMi();
                break;
            case 24:
                mImpl = new SdkImplLingXiang();
                break;
            case 21:
                mImpl = new SdkImplMaoMing();
                break;
            case 47:
                mImpl = new SdkImplMiaoQuan();
                break;
            case 11:
                mImpl = new SdkImplNaLan();
                break;
            case 48:
                mImpl = new SdkImplNanJingHongChu();
                break;
            case 49:
                mImpl = new SdkImplNanJingKuChang();
                break;
            case 50:
                mImpl = new SdkImplPengKe();
                break;
            case 12:
                mImpl = new SdkImplPianYiWan();
                break;
            case 14:
                mImpl = new SdkImplQingYou();
                break;
            case 87:
                mImpl = new SdkImplQianHuan();
                break;
            case 97:
                mImpl = new SdkImplQunHei();
                break;
            case 51:
                mImpl = new SdkImplRuanTui();
                break;
            case 39:
                mImpl = new SdkImplTianYu();
                break;
            case 90:
                mImpl = new SdkImplTuWeiLiuWangLuo();
                break;
            case 53:
                mImpl = new SdkImplWeiHu();
                break;
            // Id 109 selects SdkImplWeiHu2, separate from id 53 just above, which selects
            // SdkImplWeiHu; both stay reachable through their own numbers.
            case 109:
                mImpl = new SdkImplWeiHu2();
                break;
            case 98:
                mImpl = new SdkImplWeiLai();
                break;
            case 67:
                mImpl = new SdkImplWuLiaoWan();
                break;
            case 15:
                mImpl = new SdkImplXiaoBingGame();
                break;
            case 54:
                mImpl = new SdkImplXiaoZhi();
                break;
            case 55:
                mImpl = new SdkImplXinDong();
                break;
            case 88:
                mImpl = new SdkImplXingYao();
                break;
            case 82:
                mImpl = new SdkImplXingYang();
                break;
            case 16:
                mImpl = new SdkImplXiongMao();
                break;
            case 32:
                mImpl = new SdkImplYaoHou();
                break;
            case 56:
                mImpl = new SdkImplYiNiu();
                break;
            case 57:
                mImpl = new SdkImplYiQuWan();
                break;
            case 17:
                mImpl = new SdkImplYiWan();
                break;
            case 58:
                mImpl = new SdkImplYouXiGou();
                break;
            case 81:
                mImpl = new SdkImplM();
                break;
            // Id 86 selects SdkImplYouXiGou2, while id 58 a few cases earlier selects
            // SdkImplYouXiGou.
            case 86:
                mImpl = new SdkImplYouXiGou2();
                break;
            case 110:
                mImpl = new SdkImplYouMi();
                break;
            case 69:
                mImpl = new SdkImplYouWan();
                break;
            case 85:
                mImpl = new SdkImplYouYi();
                break;
            case 59:
                mImpl = new SdkImplYunLing();
                break;
            case 60:
                mImpl = new SdkImplZhaoShouYou();
                break;
            case 61:
                mImpl = new SdkImplZhongChuang();
                break;
            case 18:
                mImpl = new SdkImplZhongHeng();
                break;
            // Ids 19 and 20 are adjacent and map to SdkImplZhongYou and SdkImplZhongYouV2
            // respectively. An id off by one therefore silently switches between them instead of
            // failing.
            case 19:
                mImpl = new SdkImplZhongYou();
                break;
            case 20:
                mImpl = new SdkImplZhongYouV2();
                break;
            case 62:
                mImpl = new SdkImplZhuoYue();
                break;
            case 94:
                mImpl = new SdkImplzunniu();
                break;
            case 96:
                mImpl = new SdkImplPingShuiHuYu();
                break;
            case 74:
                mImpl = new SdkImplLianYunXingYi();
                break;
            // Id 78 selects SdkImplJiaJiaXinSdk, while id 38 earlier selects SdkImplJiaJia, so the
            // two similarly named classes are reached through unrelated numbers.
            case 78:
                mImpl = new SdkImplJiaJiaXinSdk();
                break;
            case 80:
                mImpl = new SdkImpLvKe();
                break;
            case 71:
                mImpl = new SdkImplJiaoZi();
                break;
            case 72:
                mImpl = new SdkImplXianQu();
                break;
            case 64:
                mImpl = new SdkImplSiMo();
                break;
            case 65:
                mImpl = new SdkImplNanTong92Wan();
                break;
            // Ids 99 through 106 are listed here in consecutive order. The other high ids are
            // scattered: 107 sits near the top, 109 and 110 further up, and 108 just below.
            case 99:
                mImpl = new SdkImplJiuYou();
                break;
            case 100:
                mImpl = new SdkImplYouXiYou();
                break;
            case 101:
                mImpl = new SdkImplZhuZhuYou();
                break;
            case 102:
                mImpl = new SdkImplShuyou();
                break;
            case 103:
                mImpl = new SdkImplLIZI();
                break;
            case 104:
                mImpl = new SdkImplPiZiShouYou();
                break;
            case 105:
                mImpl = new SdkImplMiLiYou();
                break;
            case 106:
                mImpl = new SdkImplYunYou();
                break;
            // Id 108 is the last label before default, but it is not the largest id, since 109 and
            // 110 appear earlier in the switch.
            case 108:
                mImpl = new SdkImplZixia();
                break;
            // Any id without a label lands here and leaves mImpl null; no fallback implementation
            // is chosen.
            default:
                break;
        }
        // True only on the default path, because every labelled case assigns a newly constructed
        // object, which cannot be null.
        if(null == mImpl){
            // Logs the unmatched id at error level inside a Chinese message, so an id of 111 would
            // appear in the log text as 111.
            Logger.e("impl is null，未找到渠道号"+channelId+"，初始化失败！！！");
        }
        // Returns null for unmapped ids instead of throwing. ChannelManager stores this directly:
        // its init and login show a toast when it is null, and its instanceof checks are false for
        // null, so those calls do nothing.
        return mImpl;
    }
}
