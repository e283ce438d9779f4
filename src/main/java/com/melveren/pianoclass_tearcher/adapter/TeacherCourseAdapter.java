/*
 * Binds each teacher course bean to a list row and decides where tapping the row leads. convert
 * first shows a month, day and weekday header only on the row that claimed its course date in the
 * shared map, and setmData clears that map whenever a new list arrives. It then fills in the
 * student, time, avatar and button. Rows split on status and comment flag into two click paths.
 * Finished courses open a feedback web page whose URL is picked from platform, teaching type,
 * course type and kind. Courses awaiting review go to native screens, router pages or
 * gotoAiRoomFeedBack.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.ConstantsKt;
import com.example.commonlib.ViewKt;
import com.example.commonlib.router.PageNavigation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.CepingConfigActivity;
import com.melveren.pianoclass_tearcher.activity.FinishedPeiLianDanActivity;
import com.melveren.pianoclass_tearcher.activity.banke.ClassCourseActivity1;
import com.melveren.pianoclass_tearcher.activity.banke.ClassCourseFeedbackActivity;
import com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.EvaluationWebViewActivity;
import com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.KeHouDanWebViewActivity;
import com.melveren.pianoclass_tearcher.activity.web.BaseWebviewActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.KTContantsValue;
import ysgq.yuehyf.com.customview.CircleImageView;

/**
 * 老师课程列表页面适配器
 */
public class TeacherCourseAdapter extends CommonRecyclerAdapter<TeacherCourseListBean> {

    /**
     * Maps each course date to the first bean bound for that date since the last setmData; only
     * that bean's row shows the date header.
     */
    private final Map<String, TeacherCourseListBean> map = new HashMap<>();
    /**
     * Parses course start times, which must match this pattern; otherwise parse throws inside
     * convert's try and the header text is left as it was.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //构造方法
    public TeacherCourseAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void setmData(List<TeacherCourseListBean> mData) {
        super.setmData(mData);
        // Clearing here lets the new list's rows claim their dates again; entries kept from an
        // earlier list would otherwise hide the header for every date they share.
        map.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, TeacherCourseListBean item) {
        TextView tvWeek = (TextView) holder.getView(R.id.tv_week);
        try {
            if (item != null) {
                // A date with no entry is claimed by this row. A row equal to the stored bean is
                // the claimer being rebound after scrolling, so it keeps its header. Any other row
                // of that date hides it, so the header goes to whichever row of a date is bound
                // first.
                TeacherCourseListBean teacherCourseListBean = map.get(item.getCourseDate());
                if (teacherCourseListBean == null) {
                    map.put(item.getCourseDate(), item);
                    tvWeek.setVisibility(View.VISIBLE);
                    Calendar instance = Calendar.getInstance();
                    // The header reads short month name, day of month and short weekday, in
                    // English when GlobalUtils.isEnglish is set and in Chinese otherwise.
                    instance.setTime(formatter.parse(item.getCourseStartTime()));
                    //date显示格式    月 日 周
                    tvWeek.setText(instance.getDisplayName(Calendar.MONTH, Calendar.SHORT, GlobalUtils.isEnglish ? Locale.ENGLISH : Locale.CHINA) + " " +
                            instance.get(Calendar.DAY_OF_MONTH) + " " +
                            instance.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, GlobalUtils.isEnglish ? Locale.ENGLISH : Locale.CHINA));
                } else if (teacherCourseListBean.equals(item)) {
                    tvWeek.setVisibility(View.VISIBLE);
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(formatter.parse(item.getCourseStartTime()));
                    //date显示格式    月 日 周
                    tvWeek.setText(instance.getDisplayName(Calendar.MONTH, Calendar.SHORT, GlobalUtils.isEnglish ? Locale.ENGLISH : Locale.CHINA) + " " +
                            instance.get(Calendar.DAY_OF_MONTH) + " " +
                            instance.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, GlobalUtils.isEnglish ? Locale.ENGLISH : Locale.CHINA));
                } else {
                    tvWeek.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }

        // The audition tag is shown only when KTContantsValue reports this item's type as an
        // audition, and hidden otherwise so a recycled row doesn't keep it.
        if (KTContantsValue.INSTANCE.isAudition(item.getType())) {
            holder.getView(R.id.tvAudtion).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvAudtion).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_data, item.getCourseTime());

        // Recycled rows carry the previous item's label state, so it is reset here and left
        // invisible but still taking space; only the awaiting-review branch makes it visible
        // again.
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        tvType.setText(R.string.have_class);
        tvType.setTextColor(mContext.getResources().getColor(R.color.gray_3b));
        tvType.setVisibility(View.INVISIBLE);

        holder.setText(R.id.tv_student, item.getStudentName());//学生
        holder.setText(R.id.tv_type2, item.getPertainCourseName()); //描述

        TextView btnGoClass = holder.getView(R.id.btn_go_class);//进入上课按钮

        // Course types 4 and 7 get a fixed drawable; every other type loads the student photo from
        // its URL with the class image options.
        if ("4".equals(item.getCourseType()) || "7".equals(item.getCourseType())) {//AI教室头像

            CircleImageView component = holder.getView(R.id.iv_head);
            component.setImageResource(R.drawable.ai_room_home);

        } else {
            //设置学生头像
            holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(item.getStudentHeadPic()) {
                @Override
                public void displayImage(Context context, ImageView imageView, String url) {
                    ImageLoader.getInstance().displayImage(url, imageView, ImageLoadoptions.getClassOptions());
                }
            });

        }
        // Default button text; the awaiting-review branch may replace it.
        btnGoClass.setText(R.string.xiangqing);

        // Rewrites status 3 to 4 on the bean itself for course type 2 with teaching type 2. Such a
        // course with a nonzero comment flag then takes the finished-course path below, and later
        // rebinds of the same bean see 4 as well.
        if ("3".equals(item.getStatus()) && "2".equals(item.getTeachingType()) && "2".equals(item.getCourseType())) {
            item.setStatus("4");
        }
        // A status other than 3 with a nonzero comment flag counts as finished; status 3 or flag 0
        // falls to the awaiting-review branch.
        if (!"3".equals(item.getStatus()) && item.getIscomment() != 0) {
            //已上课程
            btnGoClass.setVisibility(View.VISIBLE);
            btnGoClass.setTextColor(mContext.getResources().getColor(R.color.blue_69));
            btnGoClass.setBackgroundResource(R.drawable.shape_btn_blue_kuang_12);

            // The click goes on the whole row through the delayed-click helper with 500 ms, and
            // the lambda captures this item's fields at click time.
            ViewKt.setOnDelayClickListener(holder.itemView, 500, v -> {
                UmengUtils.toClick(mContext, "已上课程", "点击已上课程卡片");

                String courseId = item.getCourseId();
                String status = item.getStatus(); // 状态计课状态 是否请假
                String courseType = item.getCourseType(); // 课程类别 表示该课程的课程类型
                String teachingType = item.getTeachingType(); // 课程类型
                // Concatenation turns the type into a string so it can be compared with literals;
                // in the checks below, kind 1 is treated as a main course and kind 2 as an
                // experience course.
                String courseKind = item.getType() + "";  // 课程种类
                String classPlatform = item.getClassPlatform();// 课程平台

                // Every finished path starts this same activity; if no branch below matches, it is
                // started without a webUrl extra.
                Intent intent = new Intent(mContext, KeHouDanWebViewActivity.class);
                // Platform 1 picks among the online-feed, offline teacher-course and ai-class
                // pages by teaching type 1, 2 or 7; every other platform uses the branches of the
                // else block.
                if ("1".equals(classPlatform)) { //智能钢琴课程
                    // 一对一
                    if ("1".equals(teachingType)) {
                        // Kind 2 with course type 1 or 2 goes to the experience page, and only the
                        // type 1 case also passes courseType; any other kind with those types
                        // falls to one-course.
                        if ("1".equals(courseType) && "2".equals(courseKind)) {
                            // 智能钢琴 一对一 体验  主要课
                            intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/experience-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType
                                    + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                        } else if ("2".equals(courseType) && "2".equals(courseKind)) {
                            // 智能钢琴 一对一 体验  对练课
                            intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/experience-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                        } else if ("1".equals(courseType) || "2".equals(courseType)) {
                            //  智能钢琴 一对一  主课
                            intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/one-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType
                                    + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                        }
                    }
                    // 一对多
                    else if ("2".equals(teachingType)) {
                        // Only course type 2 gets a URL here, and it also passes the platform as
                        // coursePlatForm.
                        if ("2".equals(courseType)) {
                            // 智能钢琴 一对多   对练课
                            intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/teacher-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType + "&coursePlatForm=" + classPlatform + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                        }
                    }
                    // AI课
                    else if ("7".equals(teachingType)) {
                        //AI课反馈H5
                        intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/ai-class/index?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                    }

                } else {//非智能钢琴

                    //一对一
                    if ("1".equals(teachingType)) {//一对一
                        // Course type 1 splits on kind: kind 1 goes to one-main-course, and any
                        // other kind goes to the experience page without courseType.
                        if ("1".equals(courseType)) {
                            if ("1".equals(courseKind)) {//主要课
                                intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/one-main-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                            } else {//体验课
                                intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/experience-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                            }
                        }
                        else if ("2".equals(courseType)) {
                            intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/many-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                        } else if ("10".equals(item.getCourseType())) {
                            // Course type 10 opens the wisdomClass page, whose query carries no
                            // userId.
                            intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/wisdomClass/index?courseId=" + courseId + "&branchId=" + GlobalUtils.branchId + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                        }
                    }
                    //一对多  普通教室
                    else if ("2".equals(teachingType)) {
                        // Type 2 opens the same teacher-course page as on platform 1; type 6 opens
                        // ensemble-course with only course, user and branch ids.
                        if ("2".equals(courseType)) {//对练课

                            intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/teacher-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType + "&coursePlatForm=" + classPlatform + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                        } else if ("6".equals(courseType)) {//合奏课
                            intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/ensemble-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId);
                        }


                    }
                    //公开课
                    else if ("5".equals(teachingType)) {
                        // Teaching type 5 builds a URL only for course type 3.
                        if ("3".equals(courseType)) {
                            intent.putExtra("webUrl", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/class-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId+ "&courseType=" + courseType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher");
                        }
                    }

                }


                // The title, course name and any chosen URL travel in one intent started from the
                // adapter's context.
                intent.putExtra("title", GlobleStaticString.feedback);
                intent.putExtra("courseName", item.getPertainCourseName());
                mContext.startActivity(intent);

            });

        } else {
            //待点评稿件课程
            btnGoClass.setVisibility(View.VISIBLE);
            // Flag 0 shows the yellow review button and the label. Otherwise status is 3 here:
            // type 4 shows blue details and removes the label, and other types get the review
            // look.
            if (item.getIscomment() == 0) {
                btnGoClass.setTextColor(mContext.getResources().getColor(R.color.yello_f7));
                btnGoClass.setBackgroundResource(R.drawable.shape_btn_yellow_kuang_12);
                btnGoClass.setText(mContext.getString(R.string.dianping));
                tvType.setVisibility(View.VISIBLE);
            } else if ("4".equals(item.getCourseType())) {
                btnGoClass.setText(R.string.xiangqing);
                btnGoClass.setTextColor(mContext.getResources().getColor(R.color.blue_69));
                btnGoClass.setBackgroundResource(R.drawable.shape_btn_blue_kuang_12);
                tvType.setVisibility(View.GONE);
            } else {
                btnGoClass.setTextColor(mContext.getResources().getColor(R.color.yello_f7));
                btnGoClass.setBackgroundResource(R.drawable.shape_btn_yellow_kuang_12);
                btnGoClass.setText(mContext.getString(R.string.dianping));
                tvType.setVisibility(View.VISIBLE);
            }

            ViewKt.setOnDelayClickListener(holder.itemView, 500, v -> {
                UmengUtils.toClick(mContext, "已上课程", "点击已上课程卡片");
                // Teaching type 1 is tested first, so the course-type branches after it only apply
                // to other teaching types.
                if ("1".equals(item.getTeachingType())) {
                    // Course type 10 goes to the submit page by router path with only courseId in
                    // the bundle.
                    if ("10".equals(item.getCourseType())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", item.getCourseId());
                        PageNavigation.jumpActivity("/course/OfflineOneMainSubmitActivity", bundle);
                    } else if ("1".equals(item.getCourseType()) && !item.isExperience()) {
                        // Platform 1 opens FinishedPeiLianDanActivity; other platforms use the
                        // offline main submit route with isEndCourse set to false.
                        if ("1".equals(item.getClassPlatform())) {
                            Intent intent = new Intent(mContext, FinishedPeiLianDanActivity.class);
                            intent.putExtra("courseId", item.getCourseId());
                            intent.putExtra("isMajor", item.getIsMajor());
                            if (!"1".equals(item.getClassPlatform())) {//非智能钢琴课程
                                intent.putExtra("tag", 1);//常规课老版反馈页面
                            }
                            mContext.startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("courseId", item.getCourseId());
                            bundle.putBoolean("isEndCourse", false);
                            PageNavigation.jumpActivity("/course/OfflineOneMainSubmitActivity", bundle);
                        }
                    } else if ("1".equals(item.getCourseType()) && item.isExperience()) {
                        // Online experience courses open CepingConfigActivity; offline ones open
                        // the evaluation web page with the course and student user ids in its
                        // query.
                        if (item.isOnline()) {
                            Intent intent = new Intent(mContext, CepingConfigActivity.class);
                            intent.putExtra("courseId", item.getCourseId());
                            mContext.startActivity(intent);
                        } else {
                            EvaluationWebViewActivity.Companion.startActivity(mContext, mContext.getString(R.string.talent_test),
                                    ConstantsKt.getURL_EVALUATION() + "?courseId=" + item.getCourseId() + "&userId=" + item.getStudentUserId(),
                                    item.getPertainCourseName());
                        }

                    } else if ("2".equals(item.getCourseType()) && item.isOnline() && item.isExperience()) {
                        // Online experience courses of type 2 open the same config screen as type
                        // 1.
                        Intent intent = new Intent(mContext, CepingConfigActivity.class);
                        intent.putExtra("courseId", item.getCourseId());
                        mContext.startActivity(intent);
                    } else if ("2".equals(item.getCourseType()) && item.isOffline()) {
                        // Offline type 2 courses that did not match the branch above go to the
                        // offline sparring submit route.
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", item.getCourseId());
                        PageNavigation.jumpActivity("/course/OfflineOneSparringSubmitActivity", bundle);
                    } else {
                        // Any other teaching type 1 course falls back to
                        // FinishedPeiLianDanActivity with the major flag.
                        Intent intent = new Intent(mContext, FinishedPeiLianDanActivity.class);
                        intent.putExtra("courseId", item.getCourseId());
                        intent.putExtra("isMajor", item.getIsMajor());
                        mContext.startActivity(intent);
                    }
                } else if ("3".equals(item.getCourseType())) {
                    // Course type 3 navigates only with teaching type 5; with any other teaching
                    // type the tap does nothing.
                    if ("5".equals(item.getTeachingType())) {
                        Intent intent = new Intent(mContext, ClassCourseActivity1.class);
                        intent.putExtra("id", item.getCourseId());
                        intent.putExtra("branchId", GlobalUtils.branchId);
                        intent.putExtra("teachingType", item.getTeachingType() + "");
                        intent.putExtra("courseType", item.getCourseType());
                        intent.putExtra("title", item.getPertainCourseName());
                        intent.putExtra("isPiano", item.isPiano());
                        // Tells the screen whether the status was 3, the awaiting-review case.
                        intent.putExtra("isWaiteDianping", "3".equals(item.getStatus()));
                        mContext.startActivity(intent);
                        return;
                    }
                } else if ("4".equals(item.getCourseType()) || "7".equals(item.getCourseType())) {
                    // Types 4 and 7 share the AI-room feedback screen.
                    gotoAiRoomFeedBack(item);
                } else if ("5".equals(item.getCourseType())) {
                    //公开课
                    Intent intent = new Intent(mContext, ClassCourseFeedbackActivity.class);
                    intent.putExtra("id", item.getCourseId());
                    intent.putExtra("courseType", item.getCourseType());
                    intent.putExtra("teachingType", item.getTeachingType());
                    mContext.startActivity(intent);
                } else if ("2".equals(item.getCourseType()) && "2".equals(item.getTeachingType()) && "2".equals(item.getClassPlatform())) {//线下多人对练课
                    // For course type 2 with teaching type 2, the route depends on platform: 2
                    // goes to the offline multi-student route and 1 to the online one. Any other
                    // combination leaves the tap without effect.
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", item.getCourseId());
                    PageNavigation.jumpActivity("/course/OfflineMoreSparringSubmitActivity", bundle);
                } else if ("2".equals(item.getCourseType()) && "2".equals(item.getTeachingType()) && "1".equals(item.getClassPlatform())) {//智能钢琴多人对练课
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", item.getCourseId());
                    PageNavigation.jumpActivity("/course/OnlineMoreSparringSubmitActivity", bundle);
                }
            });
        }

    }


    /**
     * 去ai教室反馈
     */
    private void gotoAiRoomFeedBack(TeacherCourseListBean item) {
        // Opens the generic web view with only courseId; no URL or title extra is added here.
        Intent intent = new Intent(mContext, BaseWebviewActivity.class);
        intent.putExtra("courseId", item.getCourseId());
        mContext.startActivity(intent);
    }
}
