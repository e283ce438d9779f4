/*
 * Drives the Bluetooth piano screens end to end against Robolectric's Bluetooth shadows. setUp
 * grants the Bluetooth permissions, enables the shadow adapter, names a remote device at a fixed
 * address and creates the piano service; tearDown drops the BLE link. The connect helper plays the
 * piano's side: it feeds the device to every registered scan callback and clicks the first listed
 * row. It then publishes a MIDI service on the GATT that click opened, reports the link as up and
 * waits for the app's global connected flag. Each test then checks what the screen saved or which
 * screen it starts next.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.mine.BleConnectActivity;
import com.melveren.pianoclass_tearcher.activity.mine.WifiConnectActivity;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** The Bluetooth piano runs on Robolectric's Bluetooth shadows with a BLE-MIDI service. */
@RunWith(RobolectricTestRunner.class)
public class BlePianoTest {
    /**
     * Fixed device address; the first test checks that it is saved verbatim as the remembered
     * device address.
     */
    private static final String ADDRESS = "AA:BB:CC:DD:EE:01";
    private BluetoothAdapter adapter;
    private BluetoothDevice piano;
    private MyPianoService service;

    @Before
    public void setUp() {
        // Both runtime Bluetooth permissions are granted first, so the scan and connect calls the
        // screens make pass their permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Enabling the shadow adapter lets the screens start a LE scan on it.
        shadowOf(adapter).setEnabled(true);
        // The connect helper later hands this shadow device to the scan callbacks and reads its
        // GATT connections.
        piano = adapter.getRemoteDevice(ADDRESS);
        shadowOf(piano).setName("Piano One");
        // In this file the service is used only by tearDown, to drop the link.
        service = Robolectric.buildService(MyPianoService.class).create().get();
    }

    @After
    public void tearDown() {
        service.disconnectBle();
    }

    /** Delivers the scan result, taps the row and lets the piano accept the link. */
    private void connect(Activity screen) throws InterruptedException {
        // Every callback the screen registered gets the same result: RSSI -60, timestamp 0, no
        // scan record. If no scan was started the loop does nothing, and the row lookup below then
        // finds no view holder.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(piano, null, -60, 0));
        }
        // Idling the main looper lets posted list updates reach the adapter before the row is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_device);
        // The view is not laid out by itself here; measuring and laying it out in a 1000 by 1000
        // box makes the RecyclerView bind row 0 so its view holder exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click must have opened a GATT on the device; get(0) takes the first connection
        // the shadow recorded.
        BluetoothGatt gatt = shadowOf(piano).getBluetoothGatts().get(0);
        BluetoothGattService midi = new BluetoothGattService(UUID.fromString("03b80e5a-ede8-4b33-a751-6ce34ec4c700"), 0);
        midi.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("7772e5db-3868-4112-a1a9-f2669d106bf3"),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        // The service is registered before the connection change, so discovery run after
        // connecting can find it.
        shadowOf(gatt).addDiscoverableService(midi);
        // Reports a successful connection to the app's GATT callback, standing for the piano
        // accepting the link.
        shadowOf(piano).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        BackendRule.await(() -> GlobalUtils.isConnetBle);
    }

    @Test
    public void connectScreenConnectsTheScannedPiano() throws Exception {
        BleConnectActivity screen = Robolectric.buildActivity(BleConnectActivity.class).setup().get();

        connect(screen);

        // After connecting, the screen keeps the device address and name and writes mode 0; the
        // default of 1 passed to getInt makes the last check fail if mode was never written.
        assertEquals(ADDRESS, SharedPreferencesUtils.getString("CONECTBLUEDEVICEADDRES"));
        assertEquals("Piano One", SharedPreferencesUtils.getString("CONECTBLUEDEVICENAME"));
        assertEquals(0, SharedPreferencesUtils.getInt("mode", 1));
    }

    /** Saved on Wi-Fi, the screen hands over to the Wi-Fi one without a scan, so later rescans stay allowed. */
    @Test
    public void connectScreenSavedOnWifiHandsOverWithoutAScan() {
        // Mode 1 is saved before the screen is created, so the screen already sees it during
        // setup.
        SharedPreferencesUtils.saveInt("mode", 1);
        BleConnectActivity screen = Robolectric.buildActivity(BleConnectActivity.class).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals(WifiConnectActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // An empty callback list shows that no scan was started.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // The global isPersonOprate flag must still be false after the hand-over.
        assertFalse(GlobalUtils.isPersonOprate);
        screen.seachDone(); // a scan another screen started ends here
        // Runs whatever seachDone posted, so it completes within this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogConnectsThePianoAndSwitchesToWifi() throws Exception {
        // showTips is passed so the test can check that it is forwarded to the Wi-Fi dialog.
        BleConnectDialogActivity dialog = Robolectric.buildActivity(BleConnectDialogActivity.class,
                new Intent().putExtra("showTips", true)).setup().get();

        connect(dialog);

        RecyclerView list = dialog.findViewById(R.id.rv_device);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // After connecting, row 0 shows its wifi_set view while the saved mode is still 0.
        assertEquals(View.VISIBLE, row.findViewById(R.id.wifi_set).getVisibility());
        assertEquals(0, SharedPreferencesUtils.getInt("mode", 1));
        // tv_wifi switches to the Wi-Fi dialog and carries showTips=true along.
        dialog.findViewById(R.id.tv_wifi).performClick();
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(WifiConnectDialogActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showTips", false));
    }

    @Test
    public void landDialogSwitchesToTheLandWifiDialog() {
        // Opened without extras; only the switch target is checked.
        BleConnectLandDialogActivity dialog = Robolectric.buildActivity(BleConnectLandDialogActivity.class).setup().get();

        dialog.findViewById(R.id.tv_wifi).performClick();

        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(WifiConnectLandDialogActivity.class.getName(), next.getComponent().getClassName());
    }
}
