/*
 * Dialog that lets the user add a sub-account or rename an existing one. The two-argument
 * constructor stores the current nickname and sub-account id, and initView picks edit or add mode
 * from whether a nickname was given. The confirm button sends the typed nickname with that mode
 * and the stored uid to the server. On success the returned list is parsed into SubsidiaryInfo
 * objects and passed to the callback set through setAccountMgr, which must therefore be set before
 * the user confirms.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.bean.SubsidiaryInfo;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.callback.SubsidiaryCallback;
import com.cy.yyjia.sdk.util.JsonUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

import java.util.List;

/**
 * 修改小号昵称
 * 
 */
public class ModifySubsidiaryDialog extends BaseDialog {
	
	private ImageView backView;
	private TextView titleView;
	private EditText nicknameEdit;
	private Button cancelButton, okButton;
	
	/**
	 * mode is never passed in: initView sets it to "edit" when a nickname was supplied and to
	 * "add" otherwise, and it is sent to the server unchanged.
	 */
	private String mode,nickname,subAccountId;
	//回调
	private SubsidiaryCallback accountMgr;
	
	@Override
	protected String inflateLayoutName() {
		return "yyj_sdk_dialog_modify_subsidiary";
	}

	@Override
	protected void initView(View v) {
		cancelButton = (Button) v.findViewById(ResourceUtil.getId(mActivity, "btn_cancel"));
		okButton = (Button) v.findViewById(ResourceUtil.getId(mActivity, "btn_ok"));
		nicknameEdit = (EditText) v.findViewById(ResourceUtil.getId(mActivity, "et_nickname"));
		titleView = (TextView) v.findViewById(ResourceUtil.getId(mActivity, "tv_title"));
		backView = (ImageView) v.findViewById(ResourceUtil.getId(mActivity, "iv_back"));
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitNickname(nicknameEdit.getText().toString());
			}
		});
		// Any non-null nickname selects edit mode, even an empty one; for example new
		// ModifySubsidiaryDialog("Alt1", "42") opens with the rename title, "Alt1" prefilled and
		// the cursor after its fourth character, while the no-argument constructor leaves nickname
		// null and opens in add mode.
		if(nickname != null) {
			titleView.setText(ResourceUtil.getString(mActivity, "yyj_sdk_modify_nickname"));
			nicknameEdit.setText(nickname);
			nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
			mode = "edit";
		} else {
			mode = "add";
			titleView.setText(ResourceUtil.getString(mActivity, "yyj_sdk_add_subsidiary"));
		}
	}

	private void submitNickname(String nickname) {
		// Empty input never reaches the server; it shows a toast and keeps the dialog open so the
		// user can retry.
		if (nickname != null && nickname.length() > 0) {
			LoadingDialog.startDialog(mActivity);
			// The uid is read from PrefsStore at submit time, and subAccountId stays null when the
			// no-argument constructor was used.
			SdkApi.manageAddress(mActivity, mode, subAccountId, PrefsStore.getUid(mActivity), nickname, new DataResponseHandler() {
				@Override
				public void onSuccess(String data) {
					LoadingDialog.stopDialog();
					// The response body is parsed as a JSON list of SubsidiaryInfo and passed
					// whole to the callback before the dialog closes.
					List<SubsidiaryInfo> subsidiaryList = JsonUtils.parseList(data, SubsidiaryInfo.class);
					accountMgr.createAccount(subsidiaryList);
					dismissDialog();
				}

				@Override
				public void onFailure(int errorCode, String msg, Exception exception) {
					// On failure the server message is shown and the dialog still closes, so the
					// typed nickname is not kept.
					LoadingDialog.stopDialog();
					ToastUtils2.showToast(mActivity, msg);
					dismissDialog();
				}
			});
		} else {
			ToastUtils2.showToast(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_nickname_is_empty"));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The window exists by onResume, so the dim settings are applied here: FLAG_DIM_BEHIND
		// with a dimAmount of 0.5 darkens the activity behind the dialog to half.
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.5f;
		params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(params);
	}

	public ModifySubsidiaryDialog() {
	}

	public ModifySubsidiaryDialog(String nickname, String subAccountId){
		this.nickname = nickname;
		this.subAccountId = subAccountId;
	}
	
	public void setAccountMgr(SubsidiaryCallback accountMgr) {
		this.accountMgr = accountMgr;
	}
}
