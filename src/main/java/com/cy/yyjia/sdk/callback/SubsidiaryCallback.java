/*
 * Declares a listener with one method to close a dialog and one that receives a list of
 * SubsidiaryInfo entries.
 */
package com.cy.yyjia.sdk.callback;

import com.cy.yyjia.sdk.bean.SubsidiaryInfo;

import java.util.List;

/**
 * 小号回调
 */
public interface SubsidiaryCallback {

    void closeDialog();

    /**
     * 创建小号
     */
    void createAccount(List<SubsidiaryInfo> subsidiaryInfoList);
}
