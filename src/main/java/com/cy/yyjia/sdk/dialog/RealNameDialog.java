/*
 * Real-name verification dialog built on BaseDialog. initView binds the name and ID-number fields,
 * shows the close icon only when the SDK config's real-name mode is "tips", and wires the submit
 * button. Submit requires both fields to be non-empty and sends them with the stored uid through
 * SdkApi.submitRealNameAuth. On success it marks the user as verified, stores the returned real
 * name, ID card and age under the current user name, and dismisses the dialog. On failure it
 * toasts the server's message and stays open.
 */
package com.cy.yyjia.sdk.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.bean.UserInfo;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.util.JsonUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

public class RealNameDialog extends BaseDialog {
    
    private EditText nameInput;
    private EditText idNumInput;
    private Button submitButton;
    private ImageView dismissButton;
    
    @Override
    protected void initView(View view) {
        nameInput = view.findViewById(ResourceUtil.getId(mActivity, "et_user_name"));
        idNumInput = view.findViewById(ResourceUtil.getId(mActivity, "et_id_num"));
        submitButton = view.findViewById(ResourceUtil.getId(mActivity, "btn_submit"));
        dismissButton = view.findViewById(ResourceUtil.getId(mActivity, "iv_dismiss"));
        // Compared case-sensitively. Any other mode makes the icon INVISIBLE rather than GONE, so
        // it keeps its space in the layout but cannot be tapped, and the dialog has no close
        // button.
        if(SdkCenter.getInstance().getSdkConfig().getRealNameMode().equals("tips")){
            dismissButton.setVisibility(View.VISIBLE);
        }else{
            dismissButton.setVisibility(View.INVISIBLE);
        }
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked, and the name goes first, so with both fields empty
                // only the name tip appears.
                if(TextUtils.isEmpty(nameInput.getText().toString())){
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_input_name"));
                    return;
                }else if(TextUtils.isEmpty(idNumInput.getText().toString())){
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_id_card"));
                    return;
                }
                LoadingDialog.startDialog(mActivity);
                // The uid is the one saved in PrefsStore at login, e.g. by the quick registration
                // screen.
                SdkApi.submitRealNameAuth(mActivity, PrefsStore.getUid(mActivity), nameInput.getText().toString(), idNumInput.getText().toString(), new DataResponseHandler() {
                    @Override
                    public void onSuccess(String string) {
                        LoadingDialog.stopDialog();
                        ToastUtils2.show(mActivity,ResourceUtil.getString(mActivity,"yyj_sdk_verify_successful"));
                        // The response is parsed as UserInfo. The verified flag is set true
                        // whatever its fields hold, and each returned value is stored against the
                        // current user name.
                        UserInfo info = JsonUtils.fromJson(string, UserInfo.class);
                        PrefsStore.setRealNameAuthenticated(mActivity, true, PrefsStore.getUserName(mActivity));
                        PrefsStore.setAuthRealName(mActivity, info.getRealName(), PrefsStore.getUserName(mActivity));
                        PrefsStore.setAuthIdCard(mActivity, info.getIdCard(), PrefsStore.getUserName(mActivity));
                        PrefsStore.setAuthAge(mActivity, info.getAge(), PrefsStore.getUserName(mActivity));
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Exception e) {
                        // The dialog stays open so the user can correct the input and submit
                        // again.
                        LoadingDialog.stopDialog();
                        ToastUtils2.show(mActivity,errorMsg);
                    }
                });
            }
        });
    }

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_realname";
    }
}
