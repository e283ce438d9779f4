/*
 * Overrides only getUrl, so the base class loads this address and also treats its host as the
 * internal one. A missing studentUserId is written as null in the query, and businessData is not
 * used.
 */
package com.melveren.pianoclass_tearcher.activity.web;

import com.example.commonlib.H5Url;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * The H5 detail page of the student in the "studentUserId" extra.
 */
public class StudentDeatailWebviewActivity extends BaseWebviewActivity {

    @Override
    protected String getUrl() {
        return H5Url.build("/pages/student-detail/index") + "?studentUserId=" + getIntent().getStringExtra("studentUserId")
                + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId
                + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher";
    }
}
