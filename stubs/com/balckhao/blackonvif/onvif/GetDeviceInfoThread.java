// Stand-in for BlackOnvif, which no registry serves: reads a camera's media profiles over ONVIF
// (GetProfiles, then GetStreamUri for each) and reports the first stream URL.
package com.balckhao.blackonvif.onvif;

import android.content.Context;

import com.balckhao.blackonvif.onvifBean.Device;
import com.balckhao.blackonvif.onvifBean.MediaProfile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetDeviceInfoThread extends Thread {
    public interface GetDeviceInfoCallBack {
        void getDeviceInfoResult(boolean success, String rtspUrl);
    }

    private static final Pattern TOKEN = Pattern.compile("<(?:\\w+:)?Profiles[^>]*\\stoken=\"([^\"]+)\"");
    private static final Pattern URI = Pattern.compile("<(?:\\w+:)?Uri>([^<]+)</");
    private static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
            + " xmlns:trt=\"http://www.onvif.org/ver10/media/wsdl\" xmlns:tt=\"http://www.onvif.org/ver10/schema\">"
            + "<s:Body>%s</s:Body></s:Envelope>";

    private final Device device;
    private final GetDeviceInfoCallBack callBack;

    public GetDeviceInfoThread(Device device, Context context, GetDeviceInfoCallBack callBack) {
        this.device = device;
        this.callBack = callBack;
    }

    /** No camera is reset here. */
    public static void resetOnvif(Context context, String ipAddress) {
    }

    @Override
    public void run() {
        try {
            device.getProfiles().clear();
            Matcher tokens = TOKEN.matcher(post("<trt:GetProfiles/>"));
            while (tokens.find()) {
                Matcher uri = URI.matcher(post("<trt:GetStreamUri><trt:StreamSetup><tt:Stream>RTP-Unicast</tt:Stream>"
                        + "<tt:Transport><tt:Protocol>RTSP</tt:Protocol></tt:Transport></trt:StreamSetup>"
                        + "<trt:ProfileToken>" + tokens.group(1) + "</trt:ProfileToken></trt:GetStreamUri>"));
                if (uri.find()) device.getProfiles().add(new MediaProfile(uri.group(1).trim()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        boolean success = !device.getProfiles().isEmpty();
        callBack.getDeviceInfoResult(success, success ? device.getProfiles().get(0).getRtspUrl() : null);
    }

    private String post(String body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(device.getServiceUrl()).openConnection();
        http.setConnectTimeout(3000);
        http.setReadTimeout(3000);
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(String.format(ENVELOPE, body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            in.transferTo(reply);
            return reply.toString("UTF-8");
        } finally {
            http.disconnect();
        }
    }
}
