package com.melveren.pianoclass_tearcher.fragment;

import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Main-screen tab with the play-and-sing H5 page; same container and bridge as the AI practice tab.
 */
public class PlayAndSingWebFragment extends AiPracticeWebFragment {
    @Override
    protected String getUrl() {
        return APIManager.H5_HOST + "classFeedbackAPPv2/pages/play-sing/index?userId=" + GlobalUtils.uid
                + "&language=" + GlobalUtils.isFantiStr();
    }
}
