package com.example.commonlib

import com.example.commonlib.utils.CommonUtil
import ysgq.yuehyf.com.communication.manager.APIManager

private val FEEDBACK_PAGES get() = "${APIManager.H5_HOST}classFeedbackAPPv2/pages/"

/** Talent test page, opened after an offline experience course. */
val URL_EVALUATION get() = "${APIManager.H5_HOST}appIntention/index.html"

val URL_O2OMain_REPORT get() = "${FEEDBACK_PAGES}online-feed/one-course"

val URL_TiYanKe_REPORT get() = "${FEEDBACK_PAGES}online-feed/experience-course"

val URL_OFFO2OMain_REPORT get() = "${FEEDBACK_PAGES}offline-feed/one-main-course"

val URL_OFFO2OPL_REPORT get() = "${FEEDBACK_PAGES}online-feed/many-course"

val URL_OFFO2O_Zhihui_Main_REPORT get() = "${FEEDBACK_PAGES}wisdomClass/index"

val URL_O2MPL_REPORT get() = "${FEEDBACK_PAGES}offline-feed/teacher-course"

val URL_O2MHZ_REPORT get() = "${FEEDBACK_PAGES}offline-feed/ensemble-course"

val URL_OFFLINEJITIKE_REPORT get() = "${FEEDBACK_PAGES}offline-feed/class-course"

val URL_AICLASS_REPORT get() = "${FEEDBACK_PAGES}ai-class/index"

/** Which end sends the practice data: 1 student, 2 teacher, as "type" in the common parameters. */
val aiType: Int get() = if (CommonUtil.isStudent()) 1 else 2
