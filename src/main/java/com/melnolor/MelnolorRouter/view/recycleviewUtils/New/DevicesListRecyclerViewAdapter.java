package com.melnolor.MelnolorRouter.view.recycleviewUtils.New;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.util.NewUtils;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 设备列表的RecyclerView适配器
 */
public class DevicesListRecyclerViewAdapter extends RecyclerViewBaseAdapter<DevicesListRecyclerViewAdapter.DevicesListViewHolder, OlHostDev>
{
	/**
	 * Time of the last data load; online_time is taken as seconds before this moment, so it is
	 * reset in update().
	 */
	long baseTimeMillis; // 这是基础时间, 以毫秒计
	Resources resources;
	String macAddress;

	public DevicesListRecyclerViewAdapter(ArrayList<OlHostDev> data, Context context)
	{
		super(data, context);
		baseTimeMillis = Calendar.getInstance().getTimeInMillis();
		resources = context.getResources();
		// Read once here; bindItem compares each device's MAC against it to mark the phone's own
		// entry.
		macAddress = com.melnolor.MelnolorRouter.util.Utils.getMacAddr();
	}

	/**
	 * Pads to two digits: 7 gives "07", 12 gives "12".
	 */
	private String formatTimeNumber(int number)
	{
		if (number < 10)
		{
			return "0" + number;
		}
		return "" + number;
	}

	private String getLastOnlineTime(OlHostDev dev)
	{
		long deltaSeconds = dev.online_time;
		Calendar calendar = Calendar.getInstance();
		// Example: base 10:00:00 and online_time 600 gives 09:50:00.
		calendar.setTimeInMillis(baseTimeMillis - deltaSeconds*1000);
		// Offline devices always show a full month/day hour:minute stamp. Calendar.MONTH is
		// zero-based, hence the +1.
		if (dev.state == CmdRouterListAResult.DevInfo.OnlineState.OFFLINE)
		{
			String temp = calendar.get(Calendar.MONTH)  +1 + "/"
					+ calendar.get(Calendar.DAY_OF_MONTH) + " "
					+ formatTimeNumber(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + formatTimeNumber(calendar.get(Calendar.MINUTE));
			return temp;
		}
		else {
			// Over two hours (7200 s) shows the full date, over one hour shows the date when
			// online or only hour:minute otherwise, over five minutes shows whole minutes (e.g.
			// 900 s gives 15), and otherwise the "just" string.
			if (deltaSeconds > 60 * 60 * 2)
			{
				String temp = calendar.get(Calendar.MONTH)  +1 + "/"
						+ calendar.get(Calendar.DAY_OF_MONTH) + " "
						+ formatTimeNumber(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + formatTimeNumber(calendar.get(Calendar.MINUTE));
				return temp;
			} else if (deltaSeconds > 60 * 60) {
				if (dev.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE)
				{
					String temp = calendar.get(Calendar.MONTH) +1 + "/"
							+ calendar.get(Calendar.DAY_OF_MONTH) + " "
							+ formatTimeNumber(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + formatTimeNumber(calendar.get(Calendar.MINUTE));
					return temp;
				} else {
					return TenApplication.getApplication().getString(R.string.connectdevices_text_timeformat, formatTimeNumber(calendar.get(Calendar.HOUR_OF_DAY)), formatTimeNumber(calendar.get(Calendar.MINUTE)));
				}
			} else if (deltaSeconds > 60 * 5) {
				return TenApplication.getApplication().getString(R.string.connectdevices_text_timeformat_min, deltaSeconds/60);
			} else if (deltaSeconds > 0) {
				return TenApplication.getApplication().getString(R.string.connectdevices_text_just);
			}
		}

		// Reached when a non-offline device has online_time 0 or negative, e.g. the -100 value
		// that also hides the time view.
		return "";
	}

	@Override
	void bindItem(DevicesListViewHolder holder, int position)
	{
		OlHostDev dev = data.get(position);
		holder.itemView.setBackgroundResource(dev.getState() == CmdRouterListAResult.DevInfo.OnlineState.ONLINE ? R.drawable.bg_item_commom : R.drawable.bg_offline_item);
		// Looks up a drawable named device_logo_<key>_no_shadow at run time; 0 means no such
		// resource, so a generic logo plus a text name is shown.
		int img = TenApplication.getApplication().getResources().getIdentifier("device_logo_" + com.melnolor.MelnolorRouter.util.Utils.getDeviceLogoKey(dev) + "_no_shadow", "mipmap", TenApplication.getApplication().getPackageName());
		holder.deviceLogo.setImageResource(img == 0? R.mipmap.device_logo_other_no_shadow : img);
		holder.otherName.setVisibility(img == 0? View.VISIBLE : View.GONE);
		if (img == 0) {
			holder.otherName.setText(com.melnolor.MelnolorRouter.util.Utils.getSixFormatName(com.melnolor.MelnolorRouter.util.Utils.getDeviceLogoKey(dev)));
		}
		holder.deviceName.setText(dev.getHostDeviceName());
		holder.deviceName.setTextColor(resources.getColor(dev.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE ? R.color.online_item_title_color : R.color.offline_item_title_coclor));
		holder.downSpeed.setText( NewUtils.formatSpeedKB_To_KB( dev.curr_down_rate));
		boolean onLine = (dev.getState() == CmdRouterListAResult.DevInfo.OnlineState.ONLINE);
		holder.downSpeed.setVisibility(onLine? View.VISIBLE : View.GONE);
		// Throws if dev.getMac() or macAddress is null; comparison ignores case.
		if (dev.getMac().toLowerCase().equals(macAddress.toLowerCase())) {
			holder.yoursafeMac.setVisibility(View.VISIBLE);
		} else {
			holder.yoursafeMac.setVisibility(View.GONE);
		}
		String temp = "";
		// Access type 0/1/10/11 map to wired, wireless, 2.4G and 5G labels, 12 and 13 share the
		// guest label, and unknown codes give an empty label.
		if (onLine) {
			switch (dev.getAccess_type()) {
				case 0:
					temp = TenApplication.getApplication().getString(R.string.connect_text_wiredaccess);
				break;
				case 1:
					temp = TenApplication.getApplication().getString(R.string.connect_text_wirelessacces);
					break;
				case 10:
					temp = TenApplication.getApplication().getString(R.string.connect_text_24gaccess);
					break;
				case 11:
					temp = TenApplication.getApplication().getString(R.string.connect_text_50gaccess);
					break;
				case 12:
				case 13:
					temp = TenApplication.getApplication().getString(R.string.connect_text_guestaccess);
					break;
				default:
					temp = "";
					break;
			}
			holder.lastConnectTime.setVisibility(View.VISIBLE);
		} else {
			temp = TenApplication.getApplication().getString(R.string.connect_text_offlineaccess);
		}
		holder.netAccessType.setText(temp);
		// Overrides the visibility set in the online branch: the time view depends only on
		// online_time not being -100.
		holder.lastConnectTime.setVisibility(dev.getOnline_time() != -100? View.VISIBLE : View.GONE);
		holder.lastConnectTime.setText(getLastOnlineTime(dev));
	}


	@Override
	public DevicesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = inflater.inflate(R.layout.new_item_device_list_view, parent, false);
		return new DevicesListViewHolder(v);
	}

	@Override
	public void update(ArrayList<OlHostDev> data)
	{
		super.update(data);
		// Resets the reference time after new data so relative ages are measured from this
		// refresh.
		baseTimeMillis = Calendar.getInstance().getTimeInMillis();
	}

	@Override
	protected void afterItemClick(DevicesListViewHolder holder) {
		super.afterItemClick(holder);
	}

	@SuppressWarnings("unused")
	protected class DevicesListViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.id_item_connect_devices_log)
		ImageView deviceLogo;
		@Bind(R.id.id_item_connect_devices_other_name)
		TextView otherName;
		@Bind(R.id.id_item_connect_devices_connect_type)
		TextView netAccessType;
		@Bind(R.id.id_item_devices_list_last_connected_time)
		TextView lastConnectTime;
		@Bind(R.id.id_item_connect_devices_down_rate)
		TextView downSpeed;
		@Bind(R.id.id_item_connect_devices_alias)
		TextView deviceName;
		@Bind(R.id.id_item_connect_devices_yourself_mac)
		ImageView yoursafeMac;


		public DevicesListViewHolder(View itemView)
		{
			super(itemView);
			// Fills the @Bind fields through the matching generated ViewBinder; a missing view id
			// fails here.
			ButterKnife.bind(this, itemView);
		}
	}
}
