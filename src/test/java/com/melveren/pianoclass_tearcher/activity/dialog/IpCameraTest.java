/*
 * Tests camera discovery against a test camera made of two loopback parts: a UDP socket on a free
 * port that replies to discovery probes, and an HTTP server that answers profile and stream-URI
 * requests. setUp points the app's probe target at the UDP socket through a system property. It
 * also starts a thread that answers probes until tearDown closes the socket. serveMedia logs each
 * request in calls and refuses the stream request while streamFails is set. One test opens the
 * camera dialog from the lesson screen twice and expects the camera to be listed both times; the
 * other expects a camera without a stream to stay off the list.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.PianoClassLearningActivity;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lesson's camera button lists the Wi-Fi cameras on the network. The camera is a loopback
 * UDP socket that answers the discovery probe and an HTTP server for its ONVIF media service.
 */
@RunWith(RobolectricTestRunner.class)
public class IpCameraTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private DatagramSocket discovery;
    private HttpServer media;
    /**
     * Synchronized because the HTTP server's thread adds to it while the test thread reads it.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * When true, the stream-URI request gets a fault instead of a URI.
     */
    private boolean streamFails;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free loopback port, and the probe reply reads that port
        // back from the live server.
        media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        media.createContext("/onvif/device_service", this::serveMedia);
        media.start();
        discovery = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // kept after the test: a scan round still under way probes this machine only
        System.setProperty("app.onvif.probe", "127.0.0.1:" + discovery.getLocalPort());
        // The answering thread blocks in receive and ends when tearDown closes the socket, which
        // throws the IOException caught below.
        new Thread(this::answerProbes).start();
        Robolectric.setupService(MyPianoService.class);
    }

    @After
    public void tearDown() {
        discovery.close();
        media.stop(0);
    }

    private void answerProbes() {
        // A single buffer is reused for every probe; only the first getLength bytes of each one
        // are read.
        byte[] buf = new byte[4096];
        try {
            while (true) {
                DatagramPacket probe = new DatagramPacket(buf, buf.length);
                discovery.receive(probe);
                // Datagrams that do not ask for the network video transmitter type get no reply.
                if (!new String(buf, 0, probe.getLength(), UTF_8).contains("dn:NetworkVideoTransmitter</d:Types>")) continue;
                // XAddrs points at the media server's device_service path on its actual port.
                byte[] match = ("<e:Envelope><e:Body><d:ProbeMatches><d:ProbeMatch><d:XAddrs>http://127.0.0.1:"
                        + media.getAddress().getPort() + "/onvif/device_service</d:XAddrs></d:ProbeMatch></d:ProbeMatches></e:Body></e:Envelope>").getBytes(UTF_8);
                // The reply goes back to the probe's own source address and port.
                discovery.send(new DatagramPacket(match, match.length, probe.getSocketAddress()));
            }
        } catch (IOException closed) {
        }
    }

    private void serveMedia(HttpExchange x) throws IOException {
        String request = new String(x.getRequestBody().readAllBytes(), UTF_8);
        String reply = null;
        // A profiles request returns one profile with token main. A stream request for token main
        // gets an RTSP URI unless streamFails is set, and anything else leaves reply null.
        if (request.contains("<trt:GetProfiles/>")) {
            reply = "<trt:GetProfilesResponse><trt:Profiles fixed=\"true\" token=\"main\"/></trt:GetProfilesResponse>";
        } else if (request.contains("<trt:ProfileToken>main</trt:ProfileToken>") && !streamFails) {
            reply = "<trt:GetStreamUriResponse><trt:MediaUri><tt:Uri>rtsp://127.0.0.1:554/main</tt:Uri></trt:MediaUri></trt:GetStreamUriResponse>";
        }
        // Any request without GetStreamUri is logged as profiles, unmatched ones included.
        calls.add(request.contains("GetStreamUri") ? "stream" : "profiles");
        byte[] body = (reply == null ? "<s:Fault/>" : "<s:Envelope><s:Body>" + reply + "</s:Body></s:Envelope>").getBytes(UTF_8);
        // A null reply becomes a fault body with status 500.
        x.sendResponseHeaders(reply == null ? 500 : 200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    /**
     * The list is laid out in a 1000 by 1000 box so its view holders are bound before rows are
     * read.
     */
    private static RecyclerView cameras(IpcameraConnectDialogActivity dialog) {
        RecyclerView list = dialog.findViewById(R.id.rv_device);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void lessonCameraButtonListsTheCameraAndListsItAgainWhenReopened() throws Exception {
        backend.login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PianoClassLearningActivity.class)
                .putExtra("videoroomtokern", "room-40007").putExtra("courseId", "40007").putExtra("time", "2026-12-17 10:00:00")
                .putExtra("serviceType", 1).putExtra("isRecording", 0).putExtra("title", "Lily").putExtra("isPiano", true);
        PianoClassLearningActivity lesson = Robolectric.buildActivity(PianoClassLearningActivity.class, i).setup().get();
        // The camera button starts the camera dialog; the test checks the target class and then
        // builds that dialog itself from the same intent.
        lesson.findViewById(R.id.rl_shexiangtou).performClick();
        Intent open = shadowOf(lesson).getNextStartedActivity();
        assertEquals(IpcameraConnectDialogActivity.class.getName(), open.getComponent().getClassName());

        // Two rounds: the second opening must find the camera again after the first dialog has
        // been closed and destroyed.
        for (int round = 0; round < 2; round++) {
            ActivityController<IpcameraConnectDialogActivity> dialog = Robolectric.buildActivity(IpcameraConnectDialogActivity.class, open).setup();
            BackendRule.await(() -> cameras(dialog.get()).getAdapter().getItemCount() == 1);
            TextView name = cameras(dialog.get()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
            // The row name is the sxt string followed by the host of the discovered address.
            assertEquals(lesson.getString(R.string.sxt) + "127.0.0.1", name.getText().toString());
            dialog.get().findViewById(R.id.iv_close).performClick();
            dialog.pause().stop().destroy();
        }
    }

    @Test
    public void cameraThatGivesNoStreamIsNotListed() throws Exception {
        // Set before the dialog opens, so the first stream request already fails.
        streamFails = true;
        IpcameraConnectDialogActivity dialog = Robolectric.buildActivity(IpcameraConnectDialogActivity.class).setup().get();
        // Seeing the stream call shows that discovery and the profile step ran; the short sleep
        // and the idle give the failed result time to reach the main thread before the count is
        // read.
        BackendRule.await(() -> calls.contains("stream"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cameras(dialog).getAdapter().getItemCount());
    }
}
