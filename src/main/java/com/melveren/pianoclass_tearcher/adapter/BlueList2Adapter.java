/*
 * Binds MyDevice entries to rows that show a device label, a connecting spinner, a connection
 * status text and a Wi-Fi settings button. The label depends on the device kind: a camera shows
 * its IP host, type 1 shows its name, and any other device uses a Wi-Fi name stored in shared
 * preferences under the device name, falling back to its IP. The status comes from the device's
 * own flags first, then is overridden by the stored "CONNECTWIFIDEVICE" address. The settings
 * button opens SetWifiActivity and finishes the host context, which must be an Activity.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.mine.SetWifiActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

public class BlueList2Adapter extends CommonRecyclerAdapter<MyDevice> {
    private final Context mContext;

    public BlueList2Adapter(Context context, List mData, int mLayoutId) {
        super(context, mData, mLayoutId);
        this.mContext = context;
    }

    @Override
    public void setmData(List<MyDevice> mData) {
        super.setmData(mData);
        // Replacing the data also redraws every row, so callers need not notify the adapter
        // themselves.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final MyDevice myDevice) {
        if ("IPCAM".equals(myDevice.getName())) {
            // Only the part before the first colon is shown, so an address in host:port form
            // displays just the host.
            holder.setText(R.id.name, mContext.getResources().getString(R.string.sxt) + myDevice.getIp().split(":")[0]);
        } else if (myDevice.getType() == 1) {
            holder.setText(R.id.name, mContext.getString(R.string.piano) + myDevice.getName());
        } else {
            // The stored Wi-Fi name is keyed by the device name; when none is stored the row shows
            // the IP instead.
            String wifiName = SharedPreferencesUtils.getString(myDevice.getName());
            if (TextUtils.isEmpty(wifiName)) {
                holder.setText(R.id.name, mContext.getString(R.string.piano) + myDevice.getIp());
            } else {
                holder.setText(R.id.name, mContext.getString(R.string.piano) + "Piano_" + wifiName);
            }
        }
        ProgressBar bar = (ProgressBar) holder.getView(R.id.connecting);
        TextView textView = (TextView) holder.getView(R.id.lianjie);
        if (myDevice.connecting) {
            bar.setVisibility(View.VISIBLE);
        } else {
            bar.setVisibility(View.GONE);
        }
        if (myDevice.isConnect()) {
            textView.setText(mContext.getString(R.string.connect));
            textView.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.getView(R.id.wifi_set).setVisibility(View.VISIBLE);
        } else {
            if (!myDevice.connecting) {
                bar.setVisibility(View.GONE);
            }
            textView.setText(R.string.click_connect);
            textView.setTextColor(mContext.getResources().getColor(R.color.black_21));
            holder.getView(R.id.wifi_set).setVisibility(View.GONE);
        }
        // This block runs after the connection branch and wins over it: any device with an IP
        // hides the settings button, and an IP equal to the stored connected address shows the
        // connected text even when isConnect is false.
        if (myDevice.getIp() != null) {
            if (SharedPreferencesUtils.getString("CONNECTWIFIDEVICE").equals(myDevice.getIp())) {
                textView.setText(mContext.getString(R.string.connect));
                textView.setTextColor(mContext.getResources().getColor(R.color.orange));
            }
            holder.getView(R.id.wifi_set).setVisibility(View.GONE);
        }
        holder.getView(R.id.wifi_set).setOnClickListener(new View.OnClickListener() {
            // lastTime belongs to this listener, and a new listener is attached on every bind, so
            // the 500 ms double-tap guard starts over whenever the row is rebound.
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
