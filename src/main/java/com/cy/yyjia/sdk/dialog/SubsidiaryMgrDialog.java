/*
 * Shows the signed-in user's sub-accounts and lets them add one, switch to another login, or open
 * an explanation. Setup fills in the stored username and creates one ModifySubsidiaryDialog that
 * gets this dialog as its callback target. It then fetches the list from the server. createAccount
 * refreshes the list, and closeDialog can open phone-binding and notice dialogs before dismissing.
 */
package com.cy.yyjia.sdk.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.yyjia.sdk.adapter.SubsidiaryAdapter;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.bean.SubsidiaryInfo;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.callback.SubsidiaryCallback;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.util.JsonUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class SubsidiaryMgrDialog extends BaseDialog implements SubsidiaryCallback {
    private ImageView closeIcon, explainIcon, addIcon;
    private TextView switchAccountText, usernameText, addAccountText;
    private ListView listView;
    /**
     * One instance, shared by both add controls.
     */
    private ModifySubsidiaryDialog modifyDialog;
    /**
     * Stays null until the first successful load or a createAccount call. The adapter wraps this
     * same list object.
     */
    private List<SubsidiaryInfo> accounts;
    private SubsidiaryAdapter adapter;

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_subsidiary_account";
    }

    @Override
    protected void initView(View view) {
        closeIcon = (ImageView) view.findViewById(ResourceUtil.getId(mActivity, "iv_dismiss"));
        switchAccountText = (TextView) view.findViewById(ResourceUtil.getId(mActivity, "tv_switch_account"));
        usernameText = (TextView) view.findViewById(ResourceUtil.getId(mActivity, "tv_username"));
        explainIcon = (ImageView) view.findViewById(ResourceUtil.getId(mActivity, "iv_explain"));
        addAccountText = (TextView) view.findViewById(ResourceUtil.getId(mActivity, "tv_add_account"));
        addIcon = (ImageView) view.findViewById(ResourceUtil.getId(mActivity, "iv_add"));
        listView = (ListView) view.findViewById(ResourceUtil.getId(mActivity, "listView"));

        usernameText.setText(PrefsStore.getUserName(mActivity));
        modifyDialog = new ModifySubsidiaryDialog();
        // Passes this dialog as the callback target, which gives it access to createAccount and
        // closeDialog.
        modifyDialog.setAccountMgr(this);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        switchAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Logs out and then opens login.
                SdkCenter.getInstance().logout2();
                SdkCenter.getInstance().openLogin();
            }
        });
        explainIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SubsidiaryTipDialog().showDialog(mActivity);
            }
        });
        addAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyDialog.showDialog(mActivity);
            }
        });
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyDialog.showDialog(mActivity);
            }
        });

        loadAccountList();
    }

    private void loadAccountList() {
        LoadingDialog.startDialog(mActivity);
        // Requests the "list" action for the stored uid, with empty strings for the other
        // arguments.
        SdkApi.manageAddress(mActivity, "list", "", PrefsStore.getUid(mActivity), "", new DataResponseHandler() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.stopDialog();
                // Replaces both the list and its adapter with the parsed result.
                accounts = JsonUtils.parseList(data, SubsidiaryInfo.class);
                adapter = new SubsidiaryAdapter(mActivity, accounts, SubsidiaryMgrDialog.this);
                listView.setAdapter(adapter);
            }

            @Override
            public void onFailure(int statusCode, String msg, Exception e) {
                // On failure only the loading indicator is cleared, so accounts stays null and the
                // list stays empty.
                LoadingDialog.stopDialog();
            }
        });
    }

    @Override
    public void createAccount(List<SubsidiaryInfo> list) {
        // If nothing has loaded yet, the incoming list is copied and a new adapter is built.
        // Otherwise the existing list is refilled in place and the adapter is notified. For
        // example, three shown accounts plus an update of four leaves exactly four.
        if (accounts == null) {
            accounts = new ArrayList<SubsidiaryInfo>(list);
            adapter = new SubsidiaryAdapter(mActivity, accounts, this);
            listView.setAdapter(adapter);
            return;
        }
        accounts.clear();
        accounts.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeDialog() {
        // Opens phone binding when the stored username is not marked as bound and the bindPhone
        // setting is anything other than "no".
        if (!PrefsStore.isPhoneBound(mActivity, PrefsStore.getUserName(mActivity)) && !SdkCenter.getInstance().getUserConfig().getBindPhone().equals("no")) {
            new BindPhoneDialog().showDialog(mActivity);
        }
        // The notice opens only when notice is "yes" and the notice URL is non-empty. The null
        // check runs first, so equals is never called on null. Both dialogs can open before this
        // one dismisses.
        if (SdkCenter.getInstance().getUserConfig().getNotice() != null && !TextUtils.isEmpty(SdkCenter.getInstance().getUserConfig().getNoticeUrl()) && SdkCenter.getInstance().getUserConfig().getNotice().equals("yes")) {
            new NoticeDialog().showDialog(mActivity);
        }
        dismissDialog();
    }
}
