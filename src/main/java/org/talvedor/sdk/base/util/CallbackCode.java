/*
 * Defines integer result codes as public static fields: SUCCESS and FAILED as 0 and 1, and one
 * callback code per event such as start, login, payment, role, password change and exit, with
 * Fail-suffixed variants for the failing outcome.
 */
package org.talvedor.sdk.base.util;

public class CallbackCode {

    public static int SUCCESS = 0;
    //失败
    public static int FAILED = 1;

    /**
     * Event codes start at 1001, so none of them can be confused with SUCCESS or FAILED.
     */
    public static int CallBack_Start = 1001;

    public static int  CallBack_Login= 1002;

    public static int  CallBack_PaySuccess = 1003;

    public static int  CallBack_PayFail=  1004;

    public static int   CallBack_PayExit=1005;
    public static int  CallBack_LoginExit = 1006;
    public static int  CallBack_CreatRole= 1007;
    public static int   CallBack_Role=1008;
    public static int  CallBack_LoginClose= 1009;
    public static int  CallBack_UpdatePwd = 1010;

    public static int CallBack_Renzheng= 1011;
    public static int CallBack_Chushihua= 1012;
    public static int CallBack_CutLogin= 10013;

    public static int  CallBack_LoginExitGame = 1014;

    /**
     * The Fail-suffixed codes run from 10015 upward by one in declaration order, ending at 10025.
     */
    public static int CallBack_StartFail = 10015;

    public static int CallBack_LoginFail = 10016;

    public static int CallBack_LoginExitFail = 10017;

    public static int CallBack_CreatRoleFail = 10018;

    public static int CallBack_RoleFail = 10019;

    public static int CallBack_LoginCloseFail= 10020;

    public static int CallBack_UpdatePwdFail = 10021;

    public static int CallBack_RenzhengFail = 10022;

    public static int CallBack_ChushihuaFail = 10023;

    public static int CallBack_CutLoginFail = 10024;

    public static int CallBack_LoginExitGameFail = 10025;
}
