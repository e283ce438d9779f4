/*
 * Sends calls through RetrofitUtils to the backend that BackendRule runs and checks what comes
 * back. Some results are read directly with blockingFirst or execute; others are routed by
 * CallBackProxy into a recording callback. The tests cover login success and failure, a password
 * kept out of the query, today's lessons from the rule's seeded store, 401 without a token, and an
 * upload through the Qiniu UploadManager that must land in the store. Tests that need a session
 * call backend.login first, and asynchronous ones wait on a condition with BackendRule.await.
 */
package ysgq.yuehyf.com.communication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import okhttp3.HttpUrl;
import retrofit2.HttpException;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.callback.RetrofitCallBack;
import ysgq.yuehyf.com.communication.entry.GsonCourseBean;
import ysgq.yuehyf.com.communication.proxy.CallBackProxy;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** Calls through RetrofitUtils reach the backend stand-in; answers and errors reach the callers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppApiTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Records what CallBackProxy hands to the screen. */
    static class Outcome implements RetrofitCallBack {
        /**
         * Set by OnSuccess; a non-null value means the call succeeded.
         */
        Object result;
        Integer failedCode;
        String message;

        @Override
        public void OnSuccess(HttpUrl url, Object result) {
            this.result = result;
        }

        @Override
        public void OnFailed(int failedCode, String message) {
            this.failedCode = failedCode;
            this.message = message;
        }

        @Override
        public void OnOtherException(int failedCode, String message) {
            // Other exceptions set only message, which is still enough for done to end the wait.
            this.message = message;
        }

        /**
         * This is the condition BackendRule.await waits on; any one of the three fields being set
         * counts as finished.
         */
        boolean done() {
            return result != null || failedCode != null || message != null;
        }
    }

    @SuppressWarnings("unchecked")
    private Outcome login(String password) throws InterruptedException {
        Outcome outcome = new Outcome();
        // The phone comes from the seeded teacher record, so it is not written into the test.
        String phone = backend.store().teacher().get("phone").getAsString();
        // The password sent is the hash UtilsTool.md5 makes of the password followed by the phone.
        RetrofitUtils.getInstance().loginPad(phone, UtilsTool.md5(password + phone), 2)
                .enqueue(new CallBackProxy().getCallbackInstance(outcome));
        BackendRule.await(outcome::done);
        return outcome;
    }

    @Test
    public void loginAnswerLandsInTheBean() throws Exception {
        GsonUserInfoBean bean = (GsonUserInfoBean) login("Piano2024").result;
        assertEquals("10001", bean.getResultData().getUserId());
        assertEquals("20001", bean.getResultData().getBranchId());
        // The returned token maps back to the same user in the store.
        assertEquals("10001", backend.store().userOfToken(bean.getResultData().getToken()).get("userId").getAsString());
    }

    @Test
    public void wrongPasswordReachesOnFailed() throws Exception {
        Outcome outcome = login("wrong");
        // 999 and the message come from the backend's answer, which CallBackProxy passes to
        // OnFailed.
        assertEquals(Integer.valueOf(999), outcome.failedCode);
        assertEquals("wrong phone number or password", outcome.message);
    }

    @Test
    public void loginPasswordStaysOutOfTheAddress() {
        // The request is only built here, never sent; the password must not appear as a query
        // parameter.
        assertNull(RetrofitUtils.getInstance().loginPad("13800000000", "signed", 2, 3, "token").request().url().queryParameter("password"));
    }

    @Test
    public void todaysLessonsComeFromTheStore() {
        backend.login();
        LocalDate d = LocalDate.now();
        List<GsonCourseBean> lessons = RetrofitUtils.getInstance()
                .teacherCourse(d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth()).blockingFirst().getResultData();
        // The store holds ten lessons for today, and the tenth is the AI room one.
        assertEquals(10, lessons.size());
        GsonCourseBean aiRoom = lessons.get(9);
        assertTrue(aiRoom.isAiRoom());
        // the seed's 19:15-20:00 of this machine, answered in GMT+8
        ZonedDateTime start = d.atTime(19, 15).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("GMT+8"));
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        // The expected range is built with the same zone conversion, so the check holds in any
        // time zone the machine uses.
        assertEquals(start.format(hm) + "-" + start.plusMinutes(45).format(hm), aiRoom.getCourseTime());
        assertEquals("张小雨", lessons.get(0).getTitle());
    }

    @Test
    public void missingTokenIs401() throws Exception {
        try {
            // There is no backend.login here, so the call carries no token and the Observable
            // fails with an HttpException.
            RetrofitUtils.getInstance().teacherCourse("2024-5-7").blockingFirst();
            throw new AssertionError("no error");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        Outcome outcome = new Outcome();
        // The same 401 also reaches OnFailed through the callback path.
        RetrofitUtils.getInstance().getCourseMusicBox("10001", "40004").enqueue(new CallBackProxy().getCallbackInstance(outcome));
        BackendRule.await(outcome::done);
        assertEquals(Integer.valueOf(401), outcome.failedCode);
    }

    @Test
    public void uploadLandsInTheBackend() throws Exception {
        backend.login();
        // Asks the backend for an upload grant, which carries a path and a token.
        GsonTokenUSER_img.ResultDataBean grant = RetrofitUtils.getInstance().getImageUploadToken().execute().body().getResultData();
        byte[] bytes = {1, 2, 3};
        ResponseInfo[] info = new ResponseInfo[1];
        // The completion handler stores the ResponseInfo, and await waits until it is set.
        new UploadManager().put(bytes, grant.getPath(), grant.getToken(), (key, i, response) -> info[0] = i, null);
        BackendRule.await(() -> info[0] != null);
        assertTrue(info[0].toString(), info[0].isOK());
        // The bytes stored under the grant's path must equal the bytes sent.
        assertArrayEquals(bytes, backend.store().file(grant.getPath()));
    }
}
