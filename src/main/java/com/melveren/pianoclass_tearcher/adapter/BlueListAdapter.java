/*
 * Binds discovered MyDevice entries to rows with a display name, a device-type icon, a
 * signal-strength icon, a connecting spinner, a connected marker and a Wi-Fi settings button. Type
 * 1 entries are named from their advertised name, or from a BleDevice saved in Hawk under the
 * device address. Other entries are named from a Wi-Fi name saved in shared preferences.
 * Visibility is decided in layers: connection state first, then the dialog flag, then the stored
 * connected IP, with each later layer overriding the earlier ones. The settings button opens
 * SetWifiActivity and finishes the host context, which must be an Activity.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.commonlib.utils.BleDevice;
import com.orhanobut.hawk.Hawk;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.mine.SetWifiActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class BlueListAdapter extends CommonRecyclerAdapter<MyDevice> {
    private final Context mContext;
    /**
     * Holds the device type of the row bound just before this one. It is shared by every bind, so
     * the type icons depend on the order in which rows are bound.
     */
    private int lastType = 1;
    /**
     * When true, set through setDialog, the Wi-Fi settings button is hidden on every row, whatever
     * the connection state.
     */
    private boolean isDialog;
    public BlueListAdapter(Context context, List mData, int mLayoutId) {
        super(context, mData, mLayoutId);
        this.mContext = context;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    @Override
    public void setmData(List<MyDevice> mData) {
        super.setmData(mData);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final MyDevice myDevice) {
        // The Hawk entry saved under the device address supplies a stored name that takes the
        // place of the advertised name for A2 and A2 Plus pianos. When nothing is saved, the
        // advertised name is kept.
        BleDevice device = Hawk.get(myDevice.getAddress());
        if (myDevice.getType() == 1) {
            // An empty name or the literal text "null" both fall back to the piano label followed
            // by the IP.
            if (!TextUtils.isEmpty(myDevice.getName()) && !"null".equals(myDevice.getName())) {
                String name = myDevice.getName();
                if (name.startsWith(GlobalUtils.CarodAI)) {
                    holder.setText(R.id.name, myDevice.getName());
                } else if (name.startsWith(GlobalUtils.A2Piano) || name.startsWith(GlobalUtils.A2PlusPiano)) {
                    if (device != null) {
                        holder.setText(R.id.name, device.getName());
                    } else {
                        holder.setText(R.id.name, myDevice.getName());
                    }
                } else {
                    holder.setText(R.id.name, myDevice.getName());
                }

            } else {
                holder.setText(R.id.name, mContext.getString(R.string.piano) + myDevice.getIp());
            }

            int type = myDevice.getDeviceType();
            if (holder.getView(R.id.ble_type) != null) {
                if (type == 2) {
                    holder.setImageResource(R.id.ble_type, R.drawable.icon_dev_rainbow);
                } else if (type == 3) {
                    holder.setImageResource(R.id.ble_type, R.drawable.icon_dev_light);
                } else {
                    holder.setImageResource(R.id.ble_type, R.drawable.icon_dev_piano);
                }
            }
            // The type icon works as a group header. It is shown only when the type differs from
            // the previously bound row. For example, types 2, 2, 3 show the icon on the first and
            // third rows. Position 0 always shows it.
            holder.setViewVisibility(R.id.ble_type, type == lastType?View.INVISIBLE:View.VISIBLE);
            if (holder.getAbsoluteAdapterPosition() == 0)
                holder.setViewVisibility(R.id.ble_type, View.VISIBLE);
            lastType = type;

            ImageView view = (ImageView) holder.getView(R.id.power);
            view.setVisibility(View.VISIBLE);
            // RSSI in dBm is sorted into six bands by strict greater-than checks. For example, -70
            // fails the -65 check but passes the -71 check, so it gets the second icon. -89 and
            // anything weaker fall through to the last icon.
            if (myDevice.getRssi() > -65) {
                view.setImageResource(R.drawable.wu);
            } else if (myDevice.getRssi() > -71) {
                view.setImageResource(R.drawable.si);
            } else if (myDevice.getRssi() > -77) {
                view.setImageResource(R.drawable.san);
            } else if (myDevice.getRssi() > -83) {
                view.setImageResource(R.drawable.er);
            } else if (myDevice.getRssi() > -89) {
                view.setImageResource(R.drawable.yi);
            } else {
                view.setImageResource(R.drawable.wuxinhao);
            }
        } else {
            String wifiName = SharedPreferencesUtils.getString(myDevice.getName());
            // For an entry that is not type 1, a saved Wi-Fi name with an unrecognised prefix is
            // shown as the IP followed by "(Piano_name)". A missing name shows the piano label and
            // the IP.
            if (!TextUtils.isEmpty(wifiName) && !"null".equals(wifiName)) {
                if (wifiName.startsWith(GlobalUtils.CarodAI)) {
                    holder.setText(R.id.name, wifiName);
                } else if (wifiName.startsWith(GlobalUtils.A2Piano) || wifiName.startsWith(GlobalUtils.A2PlusPiano)) {
                    if (device != null) {
                        holder.setText(R.id.name, device.getName());
                    } else {
                        holder.setText(R.id.name, myDevice.getName());
                    }
                }else {
                    holder.setText(R.id.name, myDevice.getIp()+"(Piano_" + wifiName+")");
                }

            } else {
                holder.setText(R.id.name, mContext.getString(R.string.piano) + myDevice.getIp());
            }
        }
        ProgressBar bar = (ProgressBar) holder.getView(R.id.connecting);
        if (myDevice.connecting) {
            bar.setVisibility(View.VISIBLE);
        } else {
            bar.setVisibility(View.GONE);
        }
        if (myDevice.isConnect()) {
            holder.getView(R.id.lianjie).setVisibility(View.VISIBLE);
            String name = myDevice.getName();
            // The settings button appears only for connected devices whose name is non-empty and
            // contains neither the CarodAI nor the A2Piano prefix.
            if (!TextUtils.isEmpty(name) && !name.contains(GlobalUtils.CarodAI) && !name.contains(GlobalUtils.A2Piano)) {
                holder.getView(R.id.wifi_set).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.wifi_set).setVisibility(View.GONE);
            }
        } else {
            if (!myDevice.connecting) bar.setVisibility(View.GONE);
            holder.getView(R.id.lianjie).setVisibility(View.INVISIBLE);
            holder.getView(R.id.wifi_set).setVisibility(View.GONE);
        }
        // The dialog check and the IP check that follows run last, so they can hide a settings
        // button that the connection branch just showed.
        if (isDialog) {
            holder.getView(R.id.wifi_set).setVisibility(View.GONE);
        }
        if (myDevice.getIp() != null) {
            if (SharedPreferencesUtils.getString("CONNECTWIFIDEVICE").equals(myDevice.getIp())) {
                holder.getView(R.id.lianjie).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.wifi_set).setVisibility(View.GONE);
        }
        // Taps within 500 ms of the previous accepted tap are ignored. The timer lives in this
        // listener and starts over each time the row is rebound.
        holder.getView(R.id.wifi_set).setOnClickListener(new View.OnClickListener() {
            long lastTime;

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastTime < 500) {
                    return;
                }
                lastTime = System.currentTimeMillis();

                Intent intent = new Intent(mContext, SetWifiActivity.class);
                intent.putExtra("tag", 1);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });
    }


}
