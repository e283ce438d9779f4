/*
 * Tests the Wi-Fi piano link against a test piano: a loopback server socket whose free port is
 * published through the app.piano.port property before the service is created. servePiano accepts
 * one connection, records every seven-byte command and answers the version and id queries.
 * connectFromDialog hands the dialog the loopback host as a found device, clicks its row and waits
 * for mode 1. The tests then check what is remembered, that a written command arrives byte for
 * byte, and that a classical piano reported outside its area is locked by the server. tearDown
 * clears the global classical flag, disconnects, closes the socket and removes the port property.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.PianoLockedActivity;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.PianoCheckLockManager;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** The Wi-Fi piano is a loopback socket on a free port that answers the version and id queries. */
@RunWith(RobolectricTestRunner.class)
public class WifiPianoTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private ServerSocket piano;
    /**
     * Filled by the piano thread and read by the test thread, hence the synchronized list.
     */
    private final List<byte[]> commands = Collections.synchronizedList(new ArrayList<>());
    private MyPianoService service;

    @Before
    public void setUp() throws IOException {
        // A backlog of 1 fits a piano that serves a single connection.
        piano = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // The port is published before the service is built.
        System.setProperty("app.piano.port", "" + piano.getLocalPort());
        new Thread(this::servePiano).start();
        service = Robolectric.buildService(MyPianoService.class).create().get();
    }

    @After
    public void tearDown() throws IOException {
        // The lock test sets this global flag; clearing it here keeps it from staying set for
        // later tests.
        GlobalUtils.isClassicalPiano = false;
        service.disconnectWifi();
        // If no connection was accepted yet, closing the server socket ends the waiting accept
        // with an IOException.
        piano.close();
        System.clearProperty("app.piano.port");
    }

    /** Version reply: not locked ("00" at hex 10), locked by the mini program ("00" at 12). */
    private void servePiano() {
        try (Socket s = piano.accept()) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            // Commands are fixed at seven bytes; readFully blocks until all seven arrive and
            // throws EOFException once the app closes its side.
            byte[] cmd = new byte[7];
            while (true) {
                in.readFully(cmd);
                // A clone is stored because cmd is overwritten by the next read.
                commands.add(cmd.clone());
                // F0 0F 02 is the version query: the reply echoes those three header bytes
                // followed by four fixed bytes.
                if (cmd[0] == (byte) 0xF0 && cmd[1] == 0x0F && cmd[2] == 2) {
                    out.write(new byte[]{(byte) 0xF0, 0x0F, 2, 1, 0, 0, 0});
                } else if (cmd[0] == (byte) 0xF0 && cmd[1] == 0x0F && cmd[2] == 3) {
                    out.write(new byte[]{(byte) 0xF0, 0x0F, 3, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, (byte) 0xE5, (byte) 0xF6});
                }
            }
        } catch (IOException ignored) {
        }
    }

    private WifiConnectDialogActivity connectFromDialog() throws InterruptedException {
        WifiConnectDialogActivity dialog = Robolectric.buildActivity(WifiConnectDialogActivity.class,
                new Intent().putExtra("showTips", true)).setup().get();
        // The dialog is handed a device at the loopback address directly instead of running a
        // network search.
        MyDevice found = new MyDevice();
        found.setName("piano");
        found.setIp(InetAddress.getLoopbackAddress().getHostAddress());
        dialog.seachedDevice(new ArrayList<>(List.of(found)));
        RecyclerView list = dialog.findViewById(R.id.rv_device);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // not isConnetWifi: a locked piano is connected and dropped again within one wait
        BackendRule.await(() -> SharedPreferencesUtils.getInt("mode", 0) == 1);
        return dialog;
    }

    @Test
    public void dialogConnectsTheWifiPianoAndRemembersIt() throws Exception {
        WifiConnectDialogActivity dialog = connectFromDialog();

        // The loopback address is remembered as the Wi-Fi device.
        assertEquals("127.0.0.1", SharedPreferencesUtils.getString("CONNECTWIFIDEVICE"));
        RecyclerView list = dialog.findViewById(R.id.rv_device);
        TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lianjie);
        // Once linked, the row shows the connect string.
        assertEquals(dialog.getString(R.string.connect), state.getText().toString());
        dialog.seachDone(); // the search ends: the piano found stays listed
        assertEquals(View.VISIBLE, list.getVisibility());

        // tv_ble switches to the BLE dialog and forwards showTips.
        dialog.findViewById(R.id.tv_ble).performClick();
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(BleConnectDialogActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showTips", false));
    }

    @Test
    public void commandsReachTheWifiPiano() throws Exception {
        connectFromDialog();

        // Four bytes are written, and the piano receives them padded with zeros to seven, as the
        // assertion below expects.
        service.getMyNetMidiDevice().writeNoVolConfigMsg((byte) 0xF0, (byte) 12, (byte) 32, (byte) 90);

        // The assertion requires this message to be the first command the piano recorded on the
        // link.
        BackendRule.await(() -> !commands.isEmpty());
        assertArrayEquals(new byte[]{(byte) 0xF0, 12, 32, 90, 0, 0, 0}, commands.get(0));
    }

    /** Sold for the seed's area, reported from far outside it: the server locks the piano. */
    @Test
    public void classicalPianoOutsideItsAreaIsLocked() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fine location is granted and GPS enabled with a simulated fix at 31.2, 121.5, which the
        // report must carry as "31.2,121.5".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        shadowOf(locations).simulateLocation(here);
        backend.login();
        // The classical flag is set before connecting; tearDown clears it again.
        GlobalUtils.isClassicalPiano = true;
        // the app-wide lock manager keeps the device of the first service it saw: a run before this one left it a dead one
        Field utils = PianoCheckLockManager.class.getDeclaredField("utils");
        utils.setAccessible(true);
        utils.set(PianoCheckLockManager.getInstance(), null);

        connectFromDialog();

        // screens left by earlier tests may start others (the BLE dialog) on the link events: skip those
        Intent[] locked = new Intent[1];
        // Each poll takes one started intent from the application, and the one-element array
        // carries the match out of the lambda.
        BackendRule.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && PianoLockedActivity.class.getName().equals(next.getComponent().getClassName())) locked[0] = next;
            return locked[0] != null;
        });
        // The first report must carry the id from the test piano's id reply and the simulated
        // location.
        JsonObject report = backend.store().records("pianoReports").get(0);
        assertEquals("A1B2C3D4E5F6", report.get("pianoNumber").getAsString());
        assertEquals("31.2,121.5", report.get("location").getAsString());
        // The lock screen built from the captured intent shows the locked text and an OK button
        // that finishes it when clicked.
        PianoLockedActivity lockScreen = Robolectric.buildActivity(PianoLockedActivity.class, locked[0]).setup().get();
        assertEquals(app.getString(R.string.piano_locked), ((TextView) lockScreen.findViewById(R.id.tv_dsc)).getText().toString());
        TextView ok = lockScreen.findViewById(R.id.btn_sure);
        assertEquals(app.getString(R.string.ok), ok.getText().toString());
        ok.performClick();
        assertTrue(lockScreen.isFinishing());
        // the connect event may wake the lock check early and repeat a query, so the lock can come later
        byte[] lock = {(byte) 0xF0, 31, 1, 1, 0, 0, 0};
        BackendRule.await(() -> commands.stream().anyMatch(c -> Arrays.equals(lock, c)));
        // Runs main-thread work still posted after the lock command before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
