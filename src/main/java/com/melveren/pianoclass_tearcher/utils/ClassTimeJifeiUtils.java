/*
 * Tracks teacher class time for three billing types, keyed by fee type "1", "2" and "99", each
 * with its own JSON record in SharedPreferences and a static open flag. updateInfo starts or
 * resumes a record, a shared one-second Timer advances every open record through addTime while its
 * updatetime is not -1 and its count time is at least 30, and the submit methods close a type,
 * turn its record into fee rows and post them with insertCourseFeeList. Only one submission is in
 * flight per instance: currentLock names it, later submit calls queue their type in requestupdate,
 * and each response or failure releases the lock and drains the queue through continueSend. Each
 * request body is saved through ClassFeeDao before sending and deleted once the server replies
 * "0"; rows returned by queryjifeifailed(0) are resent when an instance is constructed.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.bean.EduCourseFeeVo;
import com.melveren.pianoclass_tearcher.database.dao.ClassFeeDao;
import com.melveren.pianoclass_tearcher.database.entity.ClassFeeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonBaseBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * The open flags and the Timer are static, so the instance constructed first drives every tick,
 * while the lock, the queue and the current records belong to each instance.
 */
public class ClassTimeJifeiUtils {
    public Context mContext;

    /**
     * DAO from the application database; it stores each request body before it is sent.
     */
    private final ClassFeeDao dao;

    /**
     * Fee type codes compared against getFeeType(); the same strings serve as currentLock values
     * and queue entries.
     */
    private final String YSP = "1";
    private final String WHITE = "2";

    public String courseId;
    /**
     * Each key holds one JSON-serialized EduCourseFeeVo. After a submission the YSP and connected
     * keys are blanked at once, while the whiteboard record stays stored with updatetime -1 until
     * a server reply of "0" blanks it.
     */
    private static final String PIANO_CLASSTIME_WHITEKEY="piano_classtime_white";//白板计费本地key
    private static final String PIANO_CLASSTIME_YSPKEY="piano_classtime_ysp";//ysp计费本地key
    private static final String PIANO_CLASSTIME_CONNECTED="piano_classtime_connected";
    private final String CONNECTED = "99";
    private final String ALL = "all";
    /**
     * Replaced by the init methods and, on every timer tick, by a freshly parsed copy of the
     * stored record.
     */
    public EduCourseFeeVo currentYSPInfo = null;
    public EduCourseFeeVo currentWhiteInfo = null;
    public EduCourseFeeVo currentConnectInfo = null;


    public ClassTimeJifeiUtils(Context context) {
        mContext=context;
        dao = MyApplication.getContext().getDB().classFeeDao();
        // Replays request bodies kept from earlier runs before any new timing starts.
        List<ClassFeeBean> list = dao.queryjifeifailed(0);
        for(ClassFeeBean feeBean:list){
            // A row with a null body is sent as an empty body rather than skipped.
            RequestBody jsonRequestBody = RequestBody.create(MediaType.parse("application/json"), feeBean.getArecord()==null?"":feeBean.getArecord());
            Call<GsonBaseBean> call = RetrofitUtils.getInstance().insertCourseFeeList(jsonRequestBody);
            call.enqueue(new Callback<GsonBaseBean>() {

                @Override
                public void onResponse(Call<GsonBaseBean> call, Response<GsonBaseBean> response) {
                    // The row is deleted on any HTTP response, error status included; only a
                    // network failure keeps it for the next construction.
                    dao.deleteNewjifeiRequest(feeBean.getArecord());
                }

                @Override
                public void onFailure(Call<GsonBaseBean> call, Throwable t) {
                }
            });
            // Logged for each row when it is enqueued, before its outcome is known.
            Log.e("LTZ", "因为接口请求失败，丢失的时长信息：" + feeBean.getArecord()+" issuccess:"+feeBean.getIssuccess());
        }
        // The timer is created once per process, starts after 100 ms and fires every 1000 ms,
        // always calling back into the instance that created it.
        if(timer==null){
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // These checks run without the lock; each called method tests its flag again
                    // inside the class lock.
                    if (yspopen) {
                        onAutoAddYSP();
                    }
                    if(whiteopen){
                        onAutoAddWHITE();
                    }
                    if(connectedopen){
                        onAutoAddConnected();
                    }
                }
            },100, 1000);
        }
    }

    /**
     * True from the end of an init method until a submit method or updateInfo closes the type;
     * read by the timer thread.
     */
    public static boolean yspopen = false;
    public static boolean whiteopen = false;
    public static boolean connectedopen = false;
    static Timer timer;

    /**
     * The flag is tested again inside the class lock because updateInfo and the submit methods
     * clear it inside the same lock, so once a type is closed no tick can rewrite its record, and
     * a submit that waited for the lock reads the last saved value.
     */
    public void onAutoAddYSP() {
        Gson gson=new Gson();
        synchronized (ClassTimeJifeiUtils.class) {
        if(!yspopen){
            return;
        }
        String string=SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY);
        try {
            currentYSPInfo=gson.fromJson(string,EduCourseFeeVo.class);
            // updatetime -1 marks a record already submitted, so it is not advanced. A blank or
            // unparsable stored value leaves the field null, and the resulting exception is
            // swallowed, skipping only that tick.
            if(currentYSPInfo.getUpdatetime()!=-1&&currentYSPInfo.getCountTime()>=30){//时长计费
                SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY,gson.toJson(currentYSPInfo.addTime()));
            }
        }catch (Exception e){
        }
        }
    }

    /**
     * Same locked read, check and addTime save as onAutoAddYSP, applied to the connected record.
     */
    public void onAutoAddConnected() {
        Gson gson=new Gson();
        synchronized (ClassTimeJifeiUtils.class) {
        if(!connectedopen){
            return;
        }
        String string=SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED);
        try {
            currentConnectInfo=gson.fromJson(string,EduCourseFeeVo.class);
            if(currentConnectInfo.getUpdatetime()!=-1&&currentConnectInfo.getCountTime()>=30){//时长计费
                SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED,gson.toJson(currentConnectInfo.addTime()));
            }
        }catch (Exception e){
        }
        }
    }

    /**
     * Same locked read, check and addTime save as onAutoAddYSP, applied to the whiteboard record.
     */
    public void onAutoAddWHITE() {
        Gson gson=new Gson();
        synchronized (ClassTimeJifeiUtils.class) {
        if(!whiteopen){
            return;
        }
        String string=SharedPreferencesUtils.getString(PIANO_CLASSTIME_WHITEKEY);
        try {
            currentWhiteInfo=gson.fromJson(string,EduCourseFeeVo.class);
            if(currentWhiteInfo.getUpdatetime()!=-1&&currentWhiteInfo.getCountTime()>=30){//时长计费
                SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY,gson.toJson(currentWhiteInfo.addTime()));
            }
        }catch (Exception e){
        }
        }
    }

    /**
     * Stamps the Android and teacher codes on the record, then routes it to the init method for
     * its fee type; other fee types are ignored.
     */
    public void updateInfo(EduCourseFeeVo eduCourseFeeVo) {
        eduCourseFeeVo.setSysType("1");//系统类型：android
        eduCourseFeeVo.setClientType("1");//终端类型：老师
        // YSP is re-initialised on every call, even while open; the flag is cleared under the lock
        // first so no tick runs against the record being replaced.
        if(YSP.equals(eduCourseFeeVo.getFeeType())) {
            synchronized (ClassTimeJifeiUtils.class) {
                yspopen = false;
            }
            initYSPJF(eduCourseFeeVo);
        } else if(WHITE.equals(eduCourseFeeVo.getFeeType())){
            // Whiteboard and connected records are only initialised while closed, so a call made
            // while the type is open is ignored and the running record is kept.
            if(!whiteopen){
                whiteopen=false;
                initWhiteJF(eduCourseFeeVo);
            }
        }else if(CONNECTED.equals(eduCourseFeeVo.getFeeType())){
            if(!connectedopen){
                connectedopen=false;
                eduCourseFeeVo.setModel("3");//连接计费
                initConnectedJF(eduCourseFeeVo);
            }
        }
    }

    /**
     * Chooses between a fresh count and the stored one, saves the result and opens the type; if
     * the stored record belongs to another course it is submitted first.
     */
    private void initConnectedJF(EduCourseFeeVo recordinfo){
        Gson gson = new Gson();
        currentConnectInfo = null;
        try {
            currentConnectInfo = gson.fromJson(SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED), EduCourseFeeVo.class);
        } catch (Exception e) {
        }
        // With nothing parsable stored, counting starts from duration "1".
        if (currentConnectInfo == null) {//连接计费不存在时，直接保存这个计费，并开始计费
            currentConnectInfo=recordinfo;
            currentConnectInfo.setDuration("1");
        } else {
            // Another course: the stored record is submitted and the new one restarts at "1". Same
            // course: the new record inherits the stored duration, so time keeps accumulating
            // across calls.
            if (!currentConnectInfo.getCourseId().equals(recordinfo.getCourseId())) {
                updateClassTime(currentConnectInfo);
                currentConnectInfo = recordinfo;
                currentConnectInfo.setDuration("1");
            } else {
                recordinfo.setDuration(currentConnectInfo.getDuration());
                currentConnectInfo=recordinfo;
            }
        }
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED,gson.toJson(currentConnectInfo));
        connectedopen=true;
    }


    /**
     * Same flow as initConnectedJF for the whiteboard record.
     */
    private void initWhiteJF(EduCourseFeeVo recordinfo){
        Gson gson=new Gson();
        currentWhiteInfo=null;
        try{
            currentWhiteInfo=gson.fromJson(SharedPreferencesUtils.getString(PIANO_CLASSTIME_WHITEKEY),EduCourseFeeVo.class);
        }catch (Exception e){

        }
        // A stored record with updatetime -1 has already been submitted, and the whiteboard key
        // keeps it after submission, so it counts as absent and counting restarts at "1".
        if(currentWhiteInfo==null||currentWhiteInfo.getUpdatetime()==-1){//白板不存在时，直接保存这个白板计费，并开始计费
            currentWhiteInfo=recordinfo;
            currentWhiteInfo.setDuration("1");
        }else{
            if(!currentWhiteInfo.getCourseId().equals(recordinfo.getCourseId())){
                updateClassTime(currentWhiteInfo);
                currentWhiteInfo=recordinfo;
                currentWhiteInfo.setDuration("1");
            }else{
                recordinfo.setDuration(currentWhiteInfo.getDuration());
                currentWhiteInfo=recordinfo;
            }
        }
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY,gson.toJson(currentWhiteInfo));
        whiteopen=true;
    }

    /**
     * Same flow for YSP, except that within one course a change of settings also closes the old
     * record and starts a new count.
     */
    private void initYSPJF(EduCourseFeeVo recordinfo) {
        Gson gson = new Gson();
        currentYSPInfo = null;
        Log.e("LTZ2", "initYSPJF："+recordinfo.getModel()+" feetype:"+recordinfo.getFeeType());
        try{
            currentYSPInfo = gson.fromJson(SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY), EduCourseFeeVo.class);
        }catch (Exception e){

        }
        if (currentYSPInfo == null) {//ysp不存在时，直接保存这个ysp计费，并开始计费
            currentYSPInfo = recordinfo;
            currentYSPInfo.setDuration("1");
        } else {
            Log.e("LTZ2", "initYSPJF has："+currentYSPInfo.getModel()+" feetype:"+currentYSPInfo.getFeeType()+" time:"+currentYSPInfo.getDuration());
            if (!currentYSPInfo.getCourseId().equals(recordinfo.getCourseId())) {
                // The old record is not submitted while currentLock holds "1", the lock taken by
                // the YSP submit method.
                if(currentLock!="1"){
                    updateClassTime(currentYSPInfo);
                }
                currentYSPInfo = recordinfo;
                currentYSPInfo.setDuration("1");
            } else {
                // The stored duration carries over only when model, ratio (via comparedRatio),
                // articulation and service type all match and the model is not "9". For example,
                // two records in the same course with model "9" and identical settings still
                // submit the old record and restart at "1".
                if(currentYSPInfo.getModel().equals(recordinfo.getModel())&&!"9".equals(currentYSPInfo.getModel())&&currentYSPInfo.comparedRatio(recordinfo.getRatio())&&currentYSPInfo.getArticulation().equals(recordinfo.getArticulation())&&currentYSPInfo.getServiceType().equals(recordinfo.getServiceType())) {//模式如果改変时也开始新计费
                    recordinfo.setDuration(currentYSPInfo.getDuration());
                    currentYSPInfo = recordinfo;
                }else {
                    Log.i("initYSPJF", "调用");
                    if(currentLock!="1"){
                        updateClassTime(currentYSPInfo);
                    }
                    currentYSPInfo = recordinfo;
                    currentYSPInfo.setDuration("1");
                }
            }
        }
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, gson.toJson(currentYSPInfo));
        yspopen = true;
    }

    /**
     * Turns one record into fee rows, stamps the stored record as finished and posts the rows; the
     * caller's lock, if any, is released when the call ends.
     */
    private void updateClassTime(EduCourseFeeVo info) {
        if(info==null){
            return;
        }
        Gson gson=new Gson();
        // Captured before any work: only the submission that took the lock for this fee type
        // releases it, so calls from the init methods leave currentLock untouched.
        final boolean ownsLock=currentLock!=null&&currentLock.equals(info.getFeeType());
        // This total becomes both the duration of each row and the stamped duration of the record.
        int totalTime = info.getTotalTime();
        List<HashMap<String, Object>> list = new ArrayList<>();
        // Model "1" with service type "2" yields two rows, one per resolution; every other
        // combination yields a single row copying the record's own ratio and articulation.
        if("1".equals(info.getModel())) {
            if("2".equals(info.getServiceType())){
                try {
                    String ratio = info.getRatio();
                    // The ratio is read as two "WxH" values separated by a space, and each row's
                    // articulation follows its pixel count. For "1920x1080 640x360": 1920*1080 =
                    // 2073600 > 921600 gives "3", and 640*360 = 230400 > 204800 gives "2"; exactly
                    // 1280x720 = 921600 is not above the limit, so it gives "2".
                    String[] strs1 = ratio.split(" ");
                    String[] strs2 = strs1[0].split("x");
                    int w = Integer.valueOf(strs2[0]);
                    int h = Integer.valueOf(strs2[1]);
                    HashMap<String, Object> paramsmap = new HashMap<String, Object>();
                    paramsmap.put("clientType", info.getClientType());
                    paramsmap.put("courseId", info.getCourseId());
                    paramsmap.put("duration", totalTime + "");
                    paramsmap.put("feeType", info.getFeeType());
                    paramsmap.put("model", info.getModel());
                    paramsmap.put("ratio", strs1[0]);
                    paramsmap.put("sysType", info.getSysType());
                    paramsmap.put("serviceType", info.getServiceType());
                    // 按分辨率像素数确定清晰度
                    if ((w*h)>921600) {
                        paramsmap.put("articulation", "3");
                    } else if ((w*h)>204800) {
                        paramsmap.put("articulation", "2");
                    } else {
                        paramsmap.put("articulation", "1");
                    }
                    list.add(paramsmap);


                    // The first row is already added, so if the second resolution is missing or
                    // malformed the exception is swallowed and a single row is sent.
                    String ratios[] = strs1[1].split("x");
                    int wr = Integer.valueOf(ratios[0]);
                    int hr = Integer.valueOf(ratios[1]);
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("clientType", info.getClientType());
                    params.put("courseId", info.getCourseId());
                    params.put("duration", totalTime + "");
                    params.put("feeType", info.getFeeType());
                    params.put("model", info.getModel());
                    params.put("ratio", strs1[1]);
                    params.put("sysType", info.getSysType());
                    params.put("serviceType", info.getServiceType());
                    if ((wr*hr)>921600) {
                        params.put("articulation", "3");
                    } else if ((wr*hr)>204800) {
                        params.put("articulation", "2");
                    } else {
                        params.put("articulation", "1");
                    }
                    list.add(params);
                }catch (Exception e){

                }
            }else{
                HashMap<String, Object> paramsmap = new HashMap<String, Object>();
                paramsmap.put("articulation", info.getArticulation());
                paramsmap.put("clientType", info.getClientType());
                paramsmap.put("courseId", info.getCourseId());
                paramsmap.put("duration", totalTime + "");
                paramsmap.put("feeType", info.getFeeType());
                paramsmap.put("model", info.getModel());
                paramsmap.put("ratio", info.getRatio());
                paramsmap.put("sysType", info.getSysType());
                paramsmap.put("serviceType", info.getServiceType());
                list.add(paramsmap);
            }
        }else{
            HashMap<String, Object> paramsmap = new HashMap<String, Object>();
            paramsmap.put("articulation", info.getArticulation());
            paramsmap.put("clientType", info.getClientType());
            paramsmap.put("courseId", info.getCourseId());
            paramsmap.put("duration", totalTime + "");
            paramsmap.put("feeType", info.getFeeType());
            paramsmap.put("model", info.getModel());
            paramsmap.put("ratio", info.getRatio());
            paramsmap.put("sysType", info.getSysType());
            paramsmap.put("serviceType", info.getServiceType());
            list.add(paramsmap);
        }
        // Reached only when the first resolution fails to parse: the record stays stored
        // unstamped, nothing is sent, and an owned lock is released so queued submissions still
        // run.
        if(list.size()==0){
            if(ownsLock){
                currentLock=null;
                continueSend();
            }
            return;
        }
        // Stamps duration and updatetime -1 before the network call. The whiteboard record is kept
        // so the ticks and initWhiteJF treat it as finished; the other two keys are blanked.
        if(WHITE.equals(info.getFeeType())){
            info.setDuration(""+totalTime);
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY,gson.toJson(info));
        }else if(CONNECTED.equals(info.getFeeType())){
            info.setDuration(""+totalTime);
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED,"");
        }else{
            info.setDuration(""+totalTime);
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY,"");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseFeeLsit",RetrofitUtils.getJsonArray(list));
        final String newRequest = RetrofitUtils.getJson(params).toString();
        // Saved before sending so that a crash or a lost response leaves a row for the constructor
        // to resend.
        dao.addNewjifeiRequest(new ClassFeeBean(newRequest,0));
        if(list.size()>0) {
            RequestBody jsonRequestBody = RetrofitUtils.getJsonRequestBody(params);
            Call<GsonBaseBean> call = RetrofitUtils.getInstance().insertCourseFeeList(jsonRequestBody);
            call.enqueue(new Callback<GsonBaseBean>() {

                @Override
                public void onResponse(Call<GsonBaseBean> call, Response<GsonBaseBean> response) {
                    if (response.isSuccessful()) {
                        String replyCode = response.body().getReplyCode();
                        if ("0".equals(replyCode)) {
                            // Only the whiteboard key still holds the record at this point, since
                            // the YSP and connected keys were already blanked above.
                            if ("2".equals(info.getFeeType())) {
                                SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, "");
                                dao.deleteNewjifeiRequest(newRequest);
                            } else {
                                dao.deleteNewjifeiRequest(newRequest);
                            }
                        }
                    }
                    // The lock this call holds is released on every response and on failure, so
                    // queued submissions get their turn.
                    if(ownsLock){
                        currentLock=null;
                        continueSend();
                    }
                }

                @Override
                public void onFailure(Call<GsonBaseBean> call, Throwable t) {
                    if(ownsLock){
                        currentLock=null;
                        continueSend();
                    }
                }
            });
        }
    }

    /**
     * Same row building and stamping as updateClassTime, but the stamping comes first, so the
     * record leaves SharedPreferences even if its ratio fails to parse, and the rows go into
     * listparamsall instead of being sent, leaving the sending and the lock to
     * submitclassallfeiyongtime.
     */
    private void addupdateClassTime(EduCourseFeeVo info) {
        if(info==null){
            return;
        }
        int totalTime = info.getTotalTime();
        Gson gson=new Gson();
        if(WHITE.equals(info.getFeeType())){
            info.setDuration(""+totalTime);
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY,gson.toJson(info));
        }else if(CONNECTED.equals(info.getFeeType())){
            info.setDuration(""+totalTime);
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED,"");
        }else{
            info.setDuration(""+totalTime);
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY,"");
        }
        if("1".equals(info.getModel())) {
            if("2".equals(info.getServiceType())){
                try {
                    String ratio = info.getRatio();
                    String[] strs1 = ratio.split(" ");
                    String[] strs2 = strs1[0].split("x");
                    int w = Integer.valueOf(strs2[0]);
                    int h = Integer.valueOf(strs2[1]);
                    HashMap<String, Object> paramsmap = new HashMap<String, Object>();
                    paramsmap.put("clientType", info.getClientType());
                    paramsmap.put("courseId", info.getCourseId());
                    paramsmap.put("duration", totalTime + "");
                    paramsmap.put("feeType", info.getFeeType());
                    paramsmap.put("model", info.getModel());
                    paramsmap.put("ratio", strs1[0]);
                    paramsmap.put("sysType", info.getSysType());
                    paramsmap.put("serviceType", info.getServiceType());
                    if ((w*h)>921600) {
                        paramsmap.put("articulation", "3");
                    } else if ((w*h)>204800) {
                        paramsmap.put("articulation", "2");
                    } else {
                        paramsmap.put("articulation", "1");
                    }
                    listparamsall.add(paramsmap);


                    String ratios[] = strs1[1].split("x");
                    int wr = Integer.valueOf(ratios[0]);
                    int hr = Integer.valueOf(ratios[1]);
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("clientType", info.getClientType());
                    params.put("courseId", info.getCourseId());
                    params.put("duration", totalTime + "");
                    params.put("feeType", info.getFeeType());
                    params.put("model", info.getModel());
                    params.put("ratio", strs1[1]);
                    params.put("sysType", info.getSysType());
                    params.put("serviceType", info.getServiceType());
                    if ((wr*hr)>921600) {
                        params.put("articulation", "3");
                    } else if ((wr*hr)>204800) {
                        params.put("articulation", "2");
                    } else {
                        params.put("articulation", "1");
                    }
                    listparamsall.add(params);
                }catch (Exception e){

                }
            }else{
                HashMap<String, Object> paramsmap = new HashMap<String, Object>();
                paramsmap.put("articulation", info.getArticulation());
                paramsmap.put("clientType", info.getClientType());
                paramsmap.put("courseId", info.getCourseId());
                paramsmap.put("duration", totalTime + "");
                paramsmap.put("feeType", info.getFeeType());
                paramsmap.put("model", info.getModel());
                paramsmap.put("ratio", info.getRatio());
                paramsmap.put("sysType", info.getSysType());
                paramsmap.put("serviceType", info.getServiceType());
                listparamsall.add(paramsmap);
            }
        }else{
            HashMap<String, Object> paramsmap = new HashMap<String, Object>();
            paramsmap.put("articulation", info.getArticulation());
            paramsmap.put("clientType", info.getClientType());
            paramsmap.put("courseId", info.getCourseId());
            paramsmap.put("duration", totalTime + "");
            paramsmap.put("feeType", info.getFeeType());
            paramsmap.put("model", info.getModel());
            paramsmap.put("ratio", info.getRatio());
            paramsmap.put("sysType", info.getSysType());
            paramsmap.put("serviceType", info.getServiceType());
            listparamsall.add(paramsmap);
        }
    }

    /**
     * Queue of deferred submit requests, holding "1", "2", "99" or "all".
     */
    List<String> requestupdate=new ArrayList<>();
    List<EduCourseFeeVo> requestjifei=new ArrayList<>();
    /**
     * Null while no submission is in flight; otherwise the fee type being posted, or "all".
     */
    private String currentLock=null;
    /**
     * Defers to the queue while any lock is held; when the YSP type is closed it does nothing and
     * takes no lock.
     */
    public void submitclassyspfeiyongtime(){
        if(currentLock!=null){
            requestupdate.add("1");
            return;
        }
        if(yspopen) {
            synchronized (ClassTimeJifeiUtils.class) {
                yspopen = false;
            }
            Gson gson = new Gson();
            EduCourseFeeVo eduCourseFeeVo = new EduCourseFeeVo();
            try {
                eduCourseFeeVo = gson.fromJson(SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY), EduCourseFeeVo.class);
                // The lock is taken only for a parsed record; a null record makes updateClassTime
                // return at once, so no lock would ever be released.
                if(eduCourseFeeVo!=null){
                    currentLock="1";
                }
                updateClassTime(eduCourseFeeVo);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same as the YSP submit, for the connected record and lock "99".
     */
    public void submitclassconnectedfeiyongtime(){
        if(currentLock!=null){
            requestupdate.add("99");
            return;
        }
        if(connectedopen) {
            synchronized (ClassTimeJifeiUtils.class) {
                connectedopen = false;
            }
            Gson gson = new Gson();
            EduCourseFeeVo eduCourseFeeVo = new EduCourseFeeVo();
            try {
                eduCourseFeeVo = gson.fromJson(SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED), EduCourseFeeVo.class);
                if(eduCourseFeeVo!=null){
                    currentLock="99";
                }
                updateClassTime(eduCourseFeeVo);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shared accumulator filled by addupdateClassTime and sent by submitclassallfeiyongtime.
     */
    List<HashMap<String,Object>> listparamsall=new ArrayList<>();
    /**
     * Closes every open type and sends all their rows in one request, collected in the order
     * whiteboard, connected, YSP.
     */
    public void submitclassallfeiyongtime() {
        if(currentLock!=null){
            requestupdate.add("all");
            return;
        }
        // Cleared first because the field keeps the rows of the previous combined submission.
        listparamsall.clear();
        if(whiteopen){
            synchronized (ClassTimeJifeiUtils.class) {
                whiteopen = false;
            }
            Gson gson = new Gson();
            EduCourseFeeVo eduCourseFeeVo;
            try {
                eduCourseFeeVo = gson.fromJson(SharedPreferencesUtils.getString(PIANO_CLASSTIME_WHITEKEY), EduCourseFeeVo.class);
                addupdateClassTime(eduCourseFeeVo);
            }catch (Exception e){

            }
        }
        if(connectedopen) {
            synchronized (ClassTimeJifeiUtils.class) {
                connectedopen = false;
            }
            Gson gson = new Gson();
            EduCourseFeeVo eduCourseFeeVo = new EduCourseFeeVo();
            try {
                eduCourseFeeVo = gson.fromJson(SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED), EduCourseFeeVo.class);
                addupdateClassTime(eduCourseFeeVo);
            } catch (Exception e) {
            }
        }
        if(yspopen) {
            synchronized (ClassTimeJifeiUtils.class) {
                yspopen = false;
            }
            Gson gson = new Gson();
            EduCourseFeeVo eduCourseFeeVo = new EduCourseFeeVo();
            try {
                eduCourseFeeVo = gson.fromJson(SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY), EduCourseFeeVo.class);
                addupdateClassTime(eduCourseFeeVo);
            } catch (Exception e) {
            }
        }
        // Nothing was open or every record failed, so no request is made and the lock stays free
        // for the queue.
        if(listparamsall.size()==0){
            currentLock=null;
            return;
        }
        // The lock is taken only after collecting, because addupdateClassTime never touches it.
        currentLock="all";
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseFeeLsit",RetrofitUtils.getJsonArray(listparamsall));
        final String newRequest = RetrofitUtils.getJson(params).toString();
        dao.addNewjifeiRequest(new ClassFeeBean(newRequest,0));
        RequestBody jsonRequestBody = RetrofitUtils.getJsonRequestBody(params);
        Call<GsonBaseBean> call = RetrofitUtils.getInstance().insertCourseFeeList(jsonRequestBody);
        call.enqueue(new Callback<GsonBaseBean>() {

            @Override
            public void onResponse(Call<GsonBaseBean> call, Response<GsonBaseBean> response) {
                if (response.isSuccessful()) {
                    String replyCode = response.body().getReplyCode();
                    if ("0".equals(replyCode)) {
                            // The whiteboard key is blanked on success whether or not a whiteboard
                            // record was part of this request.
                            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, "");
                            dao.deleteNewjifeiRequest(newRequest);
                    }
                }
                // Released after every response so queued submissions run; a rejected request
                // stays in the DAO.
                currentLock=null;
                continueSend();
            }
            @Override
            public void onFailure(Call<GsonBaseBean> call, Throwable t) {
                currentLock=null;
                continueSend();
            }
        });
    }

    /**
     * Takes queued types, oldest first, and runs their submit methods until one takes the lock or
     * the queue is empty. Entries are handled first in, first out, and the same type may be queued
     * more than once.
     */
    private void continueSend(){
        while(requestupdate.size()>0&&currentLock==null){
            // A type whose flag is already closed returns without taking the lock, so the loop
            // goes on to the next entry.
            String type=requestupdate.remove(0);
            if("1".equals(type)){
                submitclassyspfeiyongtime();
            }else if("all".equals(type)){
                submitclassallfeiyongtime();
            }else if("99".equals(type)){
                submitclassconnectedfeiyongtime();
            }else if("2".equals(type)){
                submitclasswhitefeiyongtime();
            }
        }
    }

    /**
     * Same as the YSP submit, for the whiteboard record and lock "2".
     */
    public void submitclasswhitefeiyongtime() {
        if(currentLock!=null){
            requestupdate.add("2");
            return;
        }
        if(whiteopen){
            synchronized (ClassTimeJifeiUtils.class) {
                whiteopen = false;
            }
            Gson gson = new Gson();
            EduCourseFeeVo eduCourseFeeVo;
            try {
                eduCourseFeeVo = gson.fromJson(SharedPreferencesUtils.getString(PIANO_CLASSTIME_WHITEKEY), EduCourseFeeVo.class);
                if(eduCourseFeeVo!=null){
                    currentLock="2";
                }
                updateClassTime(eduCourseFeeVo);
            }catch (Exception e){

            }
        }
    }

    /**
     * Calls the DAO's clean method and blanks all three stored records; the open flags, the lock
     * and the queue are left unchanged.
     */
    public void cleanfreeupdata(){
        dao.cleanJiFeiInfo();
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, "");
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, "");
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, "");
    }
}
