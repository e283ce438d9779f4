/*
 * Fills a caller-supplied map with the routes of the "app" group, one entry per destination class,
 * each described by a RouteMeta of type ACTIVITY. The caller passes the map into loadInto. After
 * the call, each key gives the class to use, its lowercase path and its group name. The class has
 * no fields, so every call writes the same thirty-three entries again and replaces any values
 * already stored under those keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melveren.pianoclass_tearcher.activity.AiQupuDetailActivity;
import com.melveren.pianoclass_tearcher.activity.ChengGuoPlayVideoActivity;
import com.melveren.pianoclass_tearcher.activity.ChengGuoRecordActivity;
import com.melveren.pianoclass_tearcher.activity.ChengGuoRecordLandActivity;
import com.melveren.pianoclass_tearcher.activity.EditRecordVideoActivity;
import com.melveren.pianoclass_tearcher.activity.LianqinDetailActivity;
import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.activity.MainCourseQupuActivity;
import com.melveren.pianoclass_tearcher.activity.One2MorePeilianActivity;
import com.melveren.pianoclass_tearcher.activity.PianoClassLearningActivity;
import com.melveren.pianoclass_tearcher.activity.PlayVideoActivityLand;
import com.melveren.pianoclass_tearcher.activity.UploadPhoneActivity;
import com.melveren.pianoclass_tearcher.activity.UploadPhoneLandActivity;
import com.melveren.pianoclass_tearcher.activity.banke.PianoTuttimanagerActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectLandDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.DianpingRecordDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectLandDialogActivity;
import com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.EvaluationWebViewActivity;
import com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.KeHouDanWebViewActivity;
import com.melveren.pianoclass_tearcher.activity.one2moreai.KeQianWebViewActivity;
import com.melveren.pianoclass_tearcher.activity.practice.AiPracticeActivity;
import com.melveren.pianoclass_tearcher.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBoxDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_tearcher.activity.security.ResetPasswordNewActivity;
import com.melveren.pianoclass_tearcher.view.CropImageActivity;
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorLandActivity;

import java.util.Map;

/**
 * Implements the IRouteGroup contract, so the class can be handed a map and asked to load its
 * group into it; it keeps no state of its own.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Only adds entries: it never clears the map or removes keys, so routes from other groups
   * already in the atlas stay in place. A key already present is replaced, as Map.put does. A null
   * atlas fails with a NullPointerException at the first put, before any entry is written.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry has this shape: the key keeps the mixed-case path, the third argument is that
    // path in lower case, the group is the literal "app", and the trailing null, -1 and
    // -2147483648 are the same for each route here. Lookups must use the mixed-case key:
    // "/app/AiPracticeActivity" is a key, while "/app/aipracticeactivity" is only the path stored
    // inside the RouteMeta.
    atlas.put("/app/AiPracticeActivity", RouteMeta.build(RouteType.ACTIVITY, AiPracticeActivity.class, "/app/aipracticeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AiQupuDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AiQupuDetailActivity.class, "/app/aiqupudetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/BleConnectDialogActivity", RouteMeta.build(RouteType.ACTIVITY, BleConnectDialogActivity.class, "/app/bleconnectdialogactivity", "app", null, -1, -2147483648));
    atlas.put("/app/BleConnectLandDialogActivity", RouteMeta.build(RouteType.ACTIVITY, BleConnectLandDialogActivity.class, "/app/bleconnectlanddialogactivity", "app", null, -1, -2147483648));
    // Key and class name differ here: "/app/ChengGuoPlayActivity" resolves to
    // ChengGuoPlayVideoActivity. Its stored path "/app/chengguoplayactivity" follows the key, not
    // the class.
    atlas.put("/app/ChengGuoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, ChengGuoPlayVideoActivity.class, "/app/chengguoplayactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChengGuoRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ChengGuoRecordActivity.class, "/app/chengguorecordactivity", "app", null, -1, -2147483648));
    // The "Land" suffix sits in a different place in the key and in the class name, so
    // "/app/ChengGuoRecordActivityLand" resolves to ChengGuoRecordLandActivity.
    atlas.put("/app/ChengGuoRecordActivityLand", RouteMeta.build(RouteType.ACTIVITY, ChengGuoRecordLandActivity.class, "/app/chengguorecordactivityland", "app", null, -1, -2147483648));
    atlas.put("/app/CropImageActivity", RouteMeta.build(RouteType.ACTIVITY, CropImageActivity.class, "/app/cropimageactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DianpingRecordDialogActivity", RouteMeta.build(RouteType.ACTIVITY, DianpingRecordDialogActivity.class, "/app/dianpingrecorddialogactivity", "app", null, -1, -2147483648));
    atlas.put("/app/EditRecordVideoActivity", RouteMeta.build(RouteType.ACTIVITY, EditRecordVideoActivity.class, "/app/editrecordvideoactivity", "app", null, -1, -2147483648));
    atlas.put("/app/EvaluationWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluationWebViewActivity.class, "/app/evaluationwebviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/KeHouDanWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, KeHouDanWebViewActivity.class, "/app/kehoudanwebviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/KeQianWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, KeQianWebViewActivity.class, "/app/keqianwebviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LianqinDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LianqinDetailActivity.class, "/app/lianqindetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainCourseQupuActivity", RouteMeta.build(RouteType.ACTIVITY, MainCourseQupuActivity.class, "/app/maincoursequpuactivity", "app", null, -1, -2147483648));
    // The key does not follow the class name: "/app/MoreClassLearnRoomActivity" resolves to
    // One2MorePeilianActivity, so a search for the class name will not turn up the route string.
    atlas.put("/app/MoreClassLearnRoomActivity", RouteMeta.build(RouteType.ACTIVITY, One2MorePeilianActivity.class, "/app/moreclasslearnroomactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PianoClassLearningActivity", RouteMeta.build(RouteType.ACTIVITY, PianoClassLearningActivity.class, "/app/pianoclasslearningactivity", "app", null, -1, -2147483648));
    // "/app/PianoGroupClassRoom" has no "Activity" suffix and resolves to
    // PianoTuttimanagerActivity from the banke package, so callers must use this exact string.
    atlas.put("/app/PianoGroupClassRoom", RouteMeta.build(RouteType.ACTIVITY, PianoTuttimanagerActivity.class, "/app/pianogroupclassroom", "app", null, -1, -2147483648));
    atlas.put("/app/PlayVideoActivityLand", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivityLand.class, "/app/playvideoactivityland", "app", null, -1, -2147483648));
    atlas.put("/app/PracticePianoActivity", RouteMeta.build(RouteType.ACTIVITY, PracticePianoActivity.class, "/app/practicepianoactivity", "app", null, -1, -2147483648));
    atlas.put("/app/QupuBookDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QupuBookDetailActivity.class, "/app/qupubookdetailactivity", "app", null, -1, -2147483648));
    // The destination is a class nested in QupuBookDetailActivity and is named through the outer
    // class; the outer class's own route is the entry above.
    atlas.put("/app/QupuBookDetailLandActivity", RouteMeta.build(RouteType.ACTIVITY, QupuBookDetailActivity.QupuBookDetailLandActivity.class, "/app/qupubookdetaillandactivity", "app", null, -1, -2147483648));
    atlas.put("/app/QupuBoxDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QupuBoxDetailActivity.class, "/app/qupuboxdetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/QupuDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QupuDetailActivity.class, "/app/qupudetailactivity", "app", null, -1, -2147483648));
    // Same pairing as the book detail routes: the "Land" key resolves to the class nested inside
    // QupuDetailActivity.
    atlas.put("/app/QupuDetailLandActivity", RouteMeta.build(RouteType.ACTIVITY, QupuDetailActivity.QupuDetailLandActivity.class, "/app/qupudetaillandactivity", "app", null, -1, -2147483648));
    atlas.put("/app/QupuMainActivity", RouteMeta.build(RouteType.ACTIVITY, QupuMainActivity.class, "/app/qupumainactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ResetPasswordNewActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordNewActivity.class, "/app/resetpasswordnewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UploadPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, UploadPhoneActivity.class, "/app/uploadphoneactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UploadPhoneLandActivity", RouteMeta.build(RouteType.ACTIVITY, UploadPhoneLandActivity.class, "/app/uploadphonelandactivity", "app", null, -1, -2147483648));
    // "/app/UploadSelectPhoneActivity" resolves to MultiImageSelectorLandActivity from the view
    // package, so the key and the class share no name.
    atlas.put("/app/UploadSelectPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, MultiImageSelectorLandActivity.class, "/app/uploadselectphoneactivity", "app", null, -1, -2147483648));
    atlas.put("/app/WifiConnectDialogActivity", RouteMeta.build(RouteType.ACTIVITY, WifiConnectDialogActivity.class, "/app/wificonnectdialogactivity", "app", null, -1, -2147483648));
    // Last of the thirty-three puts. All keys in this method are distinct, so none overwrites
    // another within one call, and the map grows by at most thirty-three entries.
    atlas.put("/app/WifiConnectLandDialogActivity", RouteMeta.build(RouteType.ACTIVITY, WifiConnectLandDialogActivity.class, "/app/wificonnectlanddialogactivity", "app", null, -1, -2147483648));
  }
}
