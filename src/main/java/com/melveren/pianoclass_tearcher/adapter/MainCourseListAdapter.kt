/*
 * Binds each GsonCourseBean to a course row in a teacher's course list and turns a tap on the row
 * into navigation to the screen that fits the course. convert fills the row and calls
 * setCourseStatusStyle, which resets the row, applies the look for item.status, then grays it by
 * item.courseStatus. It also installs a click handler that splits on classPlatform: "1" passes a
 * permission check and, for unfinished courses, a branch-expense request that may show a dialog
 * before goOnlineClass, while "2" takes the offline routes. Each go* helper picks a destination
 * from the string forms of teachingType and courseType, testing pairs in a fixed order, and either
 * calls jump with a route and Bundle or starts an Activity from the adapter's context.
 */
package com.melveren.pianoclass_tearcher.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.URL_AICLASS_REPORT
import com.example.commonlib.URL_EVALUATION
import com.example.commonlib.URL_OFFLINEJITIKE_REPORT
import com.example.commonlib.URL_OFFO2OMain_REPORT
import com.example.commonlib.URL_OFFO2OPL_REPORT
import com.example.commonlib.URL_OFFO2O_Zhihui_Main_REPORT
import com.example.commonlib.URL_O2MHZ_REPORT
import com.example.commonlib.URL_O2MPL_REPORT
import com.example.commonlib.URL_O2OMain_REPORT
import com.example.commonlib.URL_TiYanKe_REPORT
import com.example.commonlib.hide
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.show
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.router.jump
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.CepingConfigActivity
import com.melveren.pianoclass_tearcher.activity.FinishedPeiLianDanActivity
import com.melveren.pianoclass_tearcher.activity.banke.ClassCourseActivity
import com.melveren.pianoclass_tearcher.activity.banke.ClassCourseActivity1
import com.melveren.pianoclass_tearcher.activity.banke.ClassCourseDetailActivity
import com.melveren.pianoclass_tearcher.activity.banke.ClassCourseFeedbackActivity
import com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.EvaluationWebViewActivity
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.databinding.ItemCourseMainBinding
import com.melveren.pianoclass_tearcher.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.PermissionChecker
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.utils.GlideUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.entry.GsonCourseBean
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Apart from aiRoomClickListener it keeps no state; everything a tap needs is read from the item
 * that the click lambda captured when the row was bound.
 */
class MainCourseListAdapter :
    BaseQuickAdapter<GsonCourseBean, BaseViewHolder>(R.layout.item_course_main) {
    /**
     * Holds the button label, the status label and a Triple of resource ids: status text color,
     * button text color and button background drawable, used in that order by
     * setTheStyleOfClassStatus.
     */
    private data class CourseInfoStyle(
        var btnText: String,
        val courseStatusText: String,
        val styles: Triple<Int, Int, Int>,
    )

    /**
     * Receives platform-7 courses when an online row below status 3 clears the expense check;
     * while it is null, such taps end with no effect, so the host has to set it.
     */
    var aiRoomClickListener: ((GsonCourseBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: GsonCourseBean) {
        // Binds afresh to the recycled itemView, so any property not set for every item keeps the
        // previous row's value.
        val binding = ItemCourseMainBinding.bind(holder.itemView)

        with(binding) {
            tvData.text = item.courseTime
            // Default label; setTheStyleOfClassStatus overwrites it when item.status is 0 to 4 and
            // leaves it otherwise.
            btnGoClass.text = context.getString(R.string.kaike)
            tvType2.text = item.pertainCourseName
            // AI-room rows and other rows differ only in the placeholder drawable passed to
            // GlideUtils.
            if (item.isAiRoom()) {
                GlideUtils.with(holder.itemView.context)
                    .displayImage(
                        item.headpic, holder.getView(R.id.iv_head),
                        GlideUtils.getLoadResOptions(R.drawable.ai_room_home)
                    )
            } else {
                GlideUtils.with(holder.itemView.context)
                    .displayImage(
                        item.headpic, binding.ivHead,
                        GlideUtils.getLoadResOptions(R.drawable.my_tearch)
                    )
            }
            tvStudent.text = item.title
            // The audition tag shows only when item.type equals INTENTION_COURSE (2).
            tvAudtion.setVisible(item.type == INTENTION_COURSE)
            setCourseStatusStyle(binding, item)

            // Each bind installs a listener that captures the item being bound, so routing uses
            // that bind's course.
            root.setOnDelayClickListener {
                // Only classPlatform values whose string form is "1" or "2" lead anywhere; any
                // other value makes the tap a no-op.
                when (item.classPlatform.toString()) {
                    "1" ->
                        if (PermissionChecker(holder.itemView.context as FragmentActivity).checkPermission()) {
                            // courseStatus 4 (cancelled in the style code) ends the tap; below 3
                            // starts the expense check; status 3 opens the review step when
                            // iscomment is 0 and the feedback report otherwise.
                            if (item.courseStatus == 4) return@setOnDelayClickListener
                            if (item.courseStatus < 3) {
                                branchExpense(item)
                            } else if (item.courseStatus == 3 && item.iscomment == 0) {
                                goOnlineClassPingjia(item)
                            } else if (item.courseStatus == 3)
                                goOnlineClassKedan(item)
                        }
                    "2" -> {
                        // Status below 3, or any status with iscomment 0, goes to goOfflineClass
                        // first, so a finished but unreviewed course reopens its submit screen.
                        // Status 3 with item.status 3 and courseType "3" goes to
                        // gotoJiTiClassclose; every other status-3 case reaches
                        // goOfflineClassKedan.
                        if (item.courseStatus == 4) return@setOnDelayClickListener
                        if (item.courseStatus < 3 || item.iscomment == 0) {
                            // 未结课或者结课未评价
                            goOfflineClass(item)
                        } else if (item.courseStatus == 3 && item.status == 3) {
                            // 结课已评价
                            if ("3" == item.courseType.toString()) {
                                gotoJiTiClassclose(item, item.teachingType)
                            } else {
                                goOfflineClassKedan(item)
                            }
                        } else if (item.courseStatus == 3) {
                            goOfflineClassKedan(item)
                        }
                    }
                }
            }
        }
    }

    private fun branchExpense(item: GsonCourseBean) {
        // Asks the server for the course's expense state before entering; only a successful
        // response can lead on, and the decision rests on resultData.
        RetrofitUtils.getInstance().branchExpenseStatus(item.courseId)
            .enqueue(object : Callback<GsonSimpleBean> {
                override fun onResponse(
                    call: Call<GsonSimpleBean>,
                    response: Response<GsonSimpleBean>
                ) {
                    // A non-successful HTTP response ends the tap with no message and no
                    // navigation.
                    if (response.isSuccessful) {
                        // "1" shows a dialog whose button continues into the class; "2" shows one
                        // whose button only dismisses, so entry stops there; any other value
                        // enters at once. Example: "2" leads to showMoneyDialog(2), the button
                        // closes it and goOnlineClass never runs.
                        when (response.body()!!.resultData) {
                            "1" -> {
                                showMoneyDialog(1) {
                                    goOnlineClass(item)
                                }
                            }

                            "2" -> {
                                showMoneyDialog(2) {
                                    goOnlineClass(item)
                                }
                            }

                            else -> goOnlineClass(item)
                        }
                    }
                }

                // On network failure only the host's progress dialog is stopped, which requires
                // the context to be a BaseActivity.
                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                    (context as BaseActivity).stopProgressDialog()

                }

            })
    }

    /**
     * noticeType == 1 is the only case whose button runs callback. The close icon never runs it, so
     * closing the dialog always cancels entry.
     */
    private fun showMoneyDialog(noticeType: Int, callback: () -> Unit) {
        with(DialogUtils(context)) {
            // noticeType 1 shows credit_limit with a continue label; any other value shows
            // money_limit with an acknowledge label.
            val dialog = initDialog(R.layout.dialog_money)
            (getView(R.id.tv_1) as TextView).text =
                context.getString(if (noticeType == 1) R.string.credit_limit else R.string.money_limit)
            (getView(R.id.tv_luyin) as TextView).text =
                context.getString(if (noticeType == 1) R.string.contine_class else R.string.i_konw)
            getView<android.view.View>(R.id.tv_close).setOnClickListener {
                dialog.dismiss()
            }
            getView<android.view.View>(R.id.tv_luyin).setOnClickListener {
                dialog.dismiss()
                if (noticeType == 1) callback()
            }
        }
    }

    /**
     * Tests (teachingType, courseType) pairs in order: (1,1), (1,10), (1,2), (2,2). Each opens its
     * class screen for courseStatus 1 or 2 and its submit screen for status 3 with iscomment 0,
     * and does nothing for other statuses. courseType 6 and 3 are checked only after these and
     * ignore platform and status.
     */
    private fun goOfflineClass(item: GsonCourseBean) {
        // A null teachingType becomes "", which matches no platform test, so only courseType "6"
        // or "3" can route such a course.
        val platform = item.teachingType?.toString() ?: ""
        val courseType = item.courseType.toString()
        val bundle = Bundle()
        bundle.putString("courseId", item.courseId)
        if ("1" == platform && "1" == courseType) {
            if (item.courseStatus == 1 || item.courseStatus == 2)
                jump("/course/OfflineOneMainActivity", bundle)
            else if (item.courseStatus == 3 && item.iscomment == 0)
                jump("/course/OfflineOneMainSubmitActivity", bundle)

        } else if ("1" == platform && "10" == courseType) {
            if (item.courseStatus == 1 || item.courseStatus == 2)
                jump("/course/OfflineOneMainAiActivity", bundle)
            else if (item.courseStatus == 3 && item.iscomment == 0)
                jump("/course/OfflineOneMainAiSubmitActivity", bundle)

        } else if ("1" == platform && "2" == courseType) {
            if (item.courseStatus == 1 || item.courseStatus == 2) {
                jump("/course/OfflineOneSparringActivity", bundle)
            } else if (item.courseStatus == 3 && item.iscomment == 0) {
                jump("/course/OfflineOneSparringSubmitActivity", bundle)
            }
        } else if ("2" == platform && "2" == courseType) {
            if (item.courseStatus == 1 || item.courseStatus == 2) {
                jump("/course/OfflineMoreSparringActivity", bundle)
            } else if (item.courseStatus == 3 && item.iscomment == 0) {
                jump("/course/OfflineMoreSparringSubmitActivity", bundle)
            }
        } else if ("6" == courseType) {
            // Reached for courseType 6 on any platform; the platform string, possibly empty, is
            // passed on as the teachingType extra.
            gotoHezouCourseActivity(item, platform)
        } else if ("3" == courseType) {
            gotoJiTiClassing(item)
        }
    }

    /**
     * Builds the feedback-report URL for a finished offline course and opens it in
     * KeHouDanWebViewActivity with the feedback title and the course title. The intention-course
     * test must come before the plain (1,1) test, since both match an intention course.
     */
    private fun goOfflineClassKedan(item: GsonCourseBean) {
        val platform = item.teachingType?.toString() ?: ""
        val courseType = item.courseType.toString()
        if (INTENTION_COURSE == item.type && "1" == platform && "1" == courseType) {
            val bundle = Bundle()
            // Values are joined into the query as they are; userId and branchId are read from
            // GlobalUtils at tap time and language from GlobalUtils.isFantiStr().
            bundle.putString("webUrl", APIManager.H5_HOST+"classFeedbackAPPv2/pages/offline-feed/experience-course?courseId="+item.courseId+"&userId="+GlobalUtils.uid+"&branchId="+GlobalUtils.branchId+"&language="+GlobalUtils.isFantiStr()+"&terminalType=teacher")
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("1" == platform && "1" == courseType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                URL_OFFO2OMain_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + item.courseType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher"
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("1" == platform && "10" == courseType) {
            val bundle = Bundle()
            // The (1,10) report query carries no userId and no courseType.
            bundle.putString(
                "webUrl",
                URL_OFFO2O_Zhihui_Main_REPORT + "?courseId=" + item.courseId + "&branchId=" + GlobalUtils.branchId+"&language="+GlobalUtils.isFantiStr() + "&terminalType=teacher"
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("1" == platform && "2" == courseType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                URL_OFFO2OPL_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + item.courseType+"&language="+GlobalUtils.isFantiStr() + "&terminalType=teacher"
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("2" == platform && "2" == courseType) {
            val bundle = Bundle()
            // The (2,2) query adds coursePlatForm from classPlatform and sends no terminalType.
            bundle.putString(
                "webUrl",
                URL_O2MPL_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId+"&language="+GlobalUtils.isFantiStr() + "&courseType=" + item.courseType + "&coursePlatForm=" + item.classPlatform
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("6" == courseType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                URL_O2MHZ_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId+"&language="+GlobalUtils.isFantiStr()
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("5" == platform && "3" == courseType) {
            // courseType 3 routes here only on platform 5; a course with courseStatus 3,
            // item.status 3 and courseType 3 never reaches this method from convert.
            gotoJiTiClassKeDan(item)
        }
    }

    /**
     * Opens ClassCourseActivity with the platform string as teachingType; courseType is put as the
     * bean's raw value, so that extra's type follows the field, unlike gotoJiTiClassing, which
     * sends strings.
     */
    private fun gotoHezouCourseActivity(courseBean: GsonCourseBean, teachingType: String) {
        val intent = Intent(context, ClassCourseActivity::class.java)
        intent.putExtra("id", courseBean.courseId)
        intent.putExtra("teachingType", teachingType)
        intent.putExtra("courseType", courseBean.courseType)
        intent.putExtra("title", courseBean.pertainCourseName)
        context.startActivity(intent)
    }

    /**
     * Sends the same extras as gotoHezouCourseActivity but starts ClassCourseDetailActivity.
     */
    private fun gotHezouCourseFeedbackActivity(courseBean: GsonCourseBean, teachingType: String) {
        val intent = Intent(context, ClassCourseDetailActivity::class.java)
        intent.putExtra("id", courseBean.courseId)
        intent.putExtra("teachingType", teachingType)
        intent.putExtra("courseType", courseBean.courseType)
        intent.putExtra("title", courseBean.pertainCourseName)
        context.startActivity(intent)
    }

    /**
     * Except id and branchId, the id-like extras are sent as Strings; prefixing with "" turns a
     * null teachingType into the text "null".
     */
    private fun gotoJiTiClassing(courseBean: GsonCourseBean) {
        val intent = Intent(context, ClassCourseActivity1::class.java)
        intent.putExtra("id", courseBean.courseId)
        intent.putExtra("branchId", courseBean.branchId)
        intent.putExtra("teachingType", "" + courseBean.teachingType)
        intent.putExtra("courseType", "" + courseBean.courseType)
        intent.putExtra("title", courseBean.pertainCourseName)
        intent.putExtra("isPiano", true)
        // isWaiteDianping is true only when item.status is 3, the status that
        // setTheStyleOfClassStatus labels have_class.
        intent.putExtra("isWaiteDianping", courseBean.status == 3)
        context.startActivity(intent)
    }

    /**
     * teachingType arrives as Int? and is sent through toString, so null is sent as "null".
     */
    private fun gotoJiTiClassclose(courseBean: GsonCourseBean, teachingType: Int?) {
        val intent = Intent(context, ClassCourseFeedbackActivity::class.java)
        intent.putExtra("id", courseBean.courseId)
        intent.putExtra("teachingType", teachingType.toString())
        intent.putExtra("courseType", courseBean.courseType.toString())
        intent.putExtra("title", courseBean.pertainCourseName)
        context.startActivity(intent)
    }

    /**
     * Opens the URL_OFFLINEJITIKE_REPORT page with the same title and courseName extras as the
     * other feedback reports.
     */
    private fun gotoJiTiClassKeDan(item: GsonCourseBean) {
        val bundle = Bundle()
        bundle.putString(
            "webUrl",
            URL_OFFLINEJITIKE_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + item.courseType+"&language="+GlobalUtils.isFantiStr() + "&terminalType=teacher"
        )
        bundle.putString("title", GlobleStaticString.feedback)
        bundle.putString("courseName", item.title)
        jump("/app/KeHouDanWebViewActivity", bundle)
    }

    /**
     * Chooses the report for a finished online course. Intention courses on (1,1) and (1,2) get
     * URL_TiYanKe_REPORT because they are tested first; the general (1,1) and (1,2) pairs both use
     * URL_O2OMain_REPORT and differ only in the courseType value. Platform 7 opens
     * URL_AICLASS_REPORT. A pair matching none of these, such as (1,9), leaves the tap without
     * effect.
     */
    private fun goOnlineClassKedan(item: GsonCourseBean) {
        val platform = item.teachingType?.toString() ?: ""
        val courseType = item.courseType.toString()
        val idBundle = Bundle()
        idBundle.putString("id", item.courseId)
        if (INTENTION_COURSE == item.type && "1" == platform && "1" == courseType) {
            val bundle = Bundle()
            // This intention URL carries no terminalType; the (1,2) intention URL below does.
            bundle.putString(
                "webUrl",
                URL_TiYanKe_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId+"&language="+GlobalUtils.isFantiStr()
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("1" == platform && "1" == courseType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                URL_O2OMain_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId+"&language="+GlobalUtils.isFantiStr() + "&courseType=" + item.courseType + "&terminalType=teacher"
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if (INTENTION_COURSE == item.type && "1" == platform && "2" == courseType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                URL_TiYanKe_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId+"&language="+GlobalUtils.isFantiStr() + "&terminalType=teacher"
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("1" == platform && "2" == courseType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                URL_O2OMain_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + item.courseType+"&language="+GlobalUtils.isFantiStr() + "&terminalType=teacher"
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("2" == platform && "2" == courseType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                URL_O2MPL_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId+"&language="+GlobalUtils.isFantiStr() + "&courseType=" + item.courseType + "&coursePlatForm=" + item.classPlatform
            )
            bundle.putString("title", GlobleStaticString.feedback)
            bundle.putString("courseName", item.title)
            jump("/app/KeHouDanWebViewActivity", bundle)
        } else if ("7" == platform) {
            // Platform 7 first needs the floating-window permission from EasyFloat's
            // PermissionUtils. When it is missing, a toast explains and a request starts; since
            // the result callback does nothing, the report opens only on a later tap.
            if (!PermissionUtils.checkPermission(context)) {
                ToastUtils.showLongToast(context, context.getString(R.string.xuanfu_auth))
                PermissionUtils.requestPermission(
                    context as Activity,
                    object : OnPermissionResult {
                        override fun permissionResult(isOpen: Boolean) {

                        }
                    })
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "webUrl",
                    URL_AICLASS_REPORT + "?courseId=" + item.courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId+"&language="+GlobalUtils.isFantiStr() + "&terminalType=teacher"
                )
                bundle.putString("title", GlobleStaticString.feedback)
                bundle.putString("courseName", item.title)
                jump("/app/KeHouDanWebViewActivity", bundle)
            }
        }
    }

    /**
     * Opens the review step for a finished, unreviewed online course: (1,1) and (1,2) share
     * goToFinishedPeiLianDanActivity, and (2,2) jumps to the OnlineMoreSparringSubmitActivity
     * route with courseId.
     */
    private fun goOnlineClassPingjia(item: GsonCourseBean) {
        val platform = item.teachingType?.toString() ?: ""
        val courseType = item.courseType.toString()
        if ("1" == platform && "1" == courseType) {
            goToFinishedPeiLianDanActivity(item)
        } else if ("1" == platform && "2" == courseType) {
            goToFinishedPeiLianDanActivity(item)
        } else if ("2" == platform && "2" == courseType) {
            val bundle = Bundle()
            bundle.putString("courseId", item.courseId)
            jump("/course/OnlineMoreSparringSubmitActivity", bundle)
        } else if ("7" == platform) {

        }
    }

    /**
     * Checks item.type before the platform: type 1 opens FinishedPeiLianDanActivity, then
     * classPlatform "1" opens CepingConfigActivity, and anything else opens an
     * EvaluationWebViewActivity page built from URL_EVALUATION with courseId and userId. Example:
     * type 2 on classPlatform 1 gives CepingConfigActivity.
     */
    private fun goToFinishedPeiLianDanActivity(courseBean: GsonCourseBean) {
        if (1 == courseBean.type) {
            val intent = Intent(context, FinishedPeiLianDanActivity::class.java)
            intent.putExtra("courseId", courseBean.courseId)
            context.startActivity(intent)
        } else if ("1" == courseBean.classPlatform.toString()) {
            val intent = Intent(context, CepingConfigActivity::class.java)
            intent.putExtra("courseId", courseBean.courseId)
            context.startActivity(intent)
        } else {
            EvaluationWebViewActivity.startActivity(
                context, context.getString(R.string.talent_test),
                URL_EVALUATION + "?courseId=" + courseBean.courseId + "&userId=" + GlobalUtils.uid,
                courseBean.pertainCourseName
            )
        }

    }

    /**
     * Enters a live online course. (1,2) and (1,9) share the sparring prepare route, platform 7 is
     * handed to aiRoomClickListener, and other pairs, such as (2,1), do nothing.
     */
    private fun goOnlineClass(item: GsonCourseBean) {
        val platform = item.teachingType?.toString() ?: ""
        val courseType = item.courseType.toString()
        val bundle = Bundle()
        bundle.putString("courseId", item.courseId)
        // istyk is true only for intention courses, type 2.
        bundle.putBoolean("istyk", item.type == INTENTION_COURSE)

        if ("1" == platform && "1" == courseType) {
            jump("/course/OnlineOneMainPrepareActivity", bundle)
        } else if ("1" == platform && ("2" == courseType || "9" == courseType)) {
            jump("/course/OnlineOneSparringPrepareActivity", bundle)
        } else if ("2" == platform && "2" == courseType) {
            jump("/course/OnlineMoreSparringPreActivity", bundle)
        } else if ("7" == platform) {
            getAiRoomNeedData(item)
        }
    }

    private fun getAiRoomNeedData(courseBean: GsonCourseBean) {
        aiRoomClickListener?.invoke(courseBean)
    }


    /**
     * Order matters: defaultStyle first undoes any gray state a recycled row carried,
     * setTheStyleOfClassStatus then applies labels and colors from item.status, and courseStatus
     * 2, 3 or 4 last grays the row and may replace the label. Example: status 1 with courseStatus
     * 2 first shows wait_class, then timeout1 in gray.
     */
    private fun setCourseStatusStyle(binding: ItemCourseMainBinding, item: GsonCourseBean) {
        // typeText == null keeps the current status text
        fun ItemCourseMainBinding.setupGrayOutStyle(typeText: String?) {

            if (typeText != null) tvType.text = typeText
            val gray = ContextCompat.getColor(BaseApplication.mApplication, R.color.gray_99)
            binding.tvType.setTextColor(gray)
            binding.tvStudent.setTextColor(gray)
            binding.tvData.setTextColor(gray)
            binding.tvType2.setTextColor(gray)

            // Saturation 0 renders the head image in grayscale; defaultStyle clears the filter on
            // the next bind.
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            binding.ivHead.colorFilter = ColorMatrixColorFilter(matrix)
        }
        // Does not reset tvType's color; setTheStyleOfClassStatus sets it when item.status is 0 to
        // 4, and otherwise tvType keeps the recycled row's color and text.
        fun ItemCourseMainBinding.defaultStyle() {
            tvStudent.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.black_21
                )
            )
            tvData.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.black_21
                )
            )
            tvType2.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.black_21
                )
            )
            ivHead.colorFilter = null
            // The button must be shown again because courseStatus 4 hides it on an earlier bind of
            // the same view.
            btnGoClass.show()
        }

        with(binding) {
            defaultStyle()
            setTheStyleOfClassStatus(binding, item)
            when (item.courseStatus) {
                2 -> { //过期
                    setupGrayOutStyle(context.getString(R.string.timeout1))
                }
                3 -> { // 结束
                    setupGrayOutStyle(null)
                }
                4 -> { // 取消
                    setupGrayOutStyle(context.getString(R.string.has_cancle))
                    // Cancelled rows also lose the button, matching the click handler, which
                    // ignores courseStatus 4.
                    btnGoClass.hide(true)
                }
            }
        }
    }

    /**
     * Maps item.status to labels and a style Triple. Once reviewed, a status-3 course gets
     * xiangqing and FINISH_STYLE when teachingType and courseType are both 2, or when courseType
     * is 4 on any platform, since && binds tighter than ||. Example: teachingType 1, courseType 4,
     * iscomment 1 gives xiangqing; teachingType 1, courseType 1, iscomment 1 gives dianping with
     * DIANPIN_STYLE.
     */
    private fun setTheStyleOfClassStatus(binding: ItemCourseMainBinding, item: GsonCourseBean) {
        var style: CourseInfoStyle? = null
        // Only statuses 0 to 2 use this go-to-class label.
        val goClassText =
            if (item.isAiRoom()) context.getString(R.string.go_piano_room) else context.getString(R.string.kaike)

        style = when (item.status) {
            0, 1 -> CourseInfoStyle(
                goClassText,
                context.getString(R.string.wait_class),
                CLASS_READY_STYLE
            )

            2 -> CourseInfoStyle(
                goClassText,
                context.getString(R.string.in_class),
                CLASS_READY_STYLE
            )

            3 -> {
                if (item.iscomment == 0)
                    CourseInfoStyle(
                        context.getString(R.string.dianping),
                        context.getString(R.string.have_class),
                        DIANPIN_STYLE
                    )
                else if ("2" == item.teachingType.toString() && "2" == item.courseType.toString() || "4" == item.courseType.toString()) {
                    CourseInfoStyle(
                        context.getString(R.string.xiangqing),
                        context.getString(R.string.have_class),
                        FINISH_STYLE
                    )
                } else CourseInfoStyle(
                    context.getString(R.string.dianping),
                    context.getString(R.string.have_class),
                    DIANPIN_STYLE
                )
            }

            // For status 4 the course type plays no part: any review present gives FINISH_STYLE.
            4 -> {
                if (item.iscomment == 0)
                    CourseInfoStyle(
                        context.getString(R.string.dianping),
                        context.getString(R.string.have_class),
                        DIANPIN_STYLE
                    )
                else CourseInfoStyle(
                    context.getString(R.string.xiangqing),
                    context.getString(R.string.have_class),
                    FINISH_STYLE
                )
            }

            else -> null
        }

        // Status values outside 0 to 4 give null, which skips every change below.
        style?.let {
            binding.tvType.text = it.courseStatusText
            binding.btnGoClass.text = it.btnText
            binding.tvType.setTextColor(
                ContextCompat.getColor(BaseApplication.mApplication, it.styles.first)
            )
            binding.btnGoClass.setTextColor(
                ContextCompat.getColor(BaseApplication.mApplication, it.styles.second)
            )
            val courseStatusDrawalbe =
                ContextCompat.getDrawable(BaseApplication.mApplication, it.styles.third)
            // Bounds are set to the drawable's intrinsic size before it becomes the button
            // background.
            courseStatusDrawalbe?.setBounds(
                0, 0, courseStatusDrawalbe.intrinsicWidth, courseStatusDrawalbe.intrinsicHeight
            )
            binding.btnGoClass.background = courseStatusDrawalbe
        }
    }

    companion object {
        /**
         * The item.type value that marks an intention course; it decides the audition tag, istyk
         * and the intention report URLs.
         */
        private const val INTENTION_COURSE = 2
        /**
         * Each Triple holds the status text color, the button text color and the button
         * background, in that order.
         */
        private val CLASS_READY_STYLE =
            Triple(R.color.blue_69, R.color.white, R.drawable.bg_button_blue_12)
        private val DIANPIN_STYLE =
            Triple(R.color.gray_99, R.color.orange, R.drawable.shape_btn_orger_kuang_12)
        private val FINISH_STYLE =
            Triple(R.color.gray_99, R.color.blue_69, R.drawable.shape_btn_blue_kuang_12)
    }
}
