/*
 * Holds a host list that is re-sorted on every set: online hosts first, then hosts with access 0
 * ahead of any other access value, then ascending condition time.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Protocal2000Parser extends BaseProtoBufParser{

	public Onhosts.hostLists hostLists;

	public Onhosts.hostLists getHostLists() {
		return hostLists;
	}

	@SuppressWarnings("unchecked")
	public void setHostLists(Onhosts.hostLists hostLists) {

		List<Onhosts.hostInfo> list=new ArrayList<Onhosts.hostInfo>();
		list.addAll(hostLists.getHostsList());
		if(list!=null && list.size()>1){
			Collections.sort(list, comparator);
		}
		// Protobuf messages are immutable, so the sorted copy replaces the hosts inside a rebuilt
		// message.
		this.hostLists=hostLists.toBuilder().clearHosts().addAllHosts(list).build();

	}
	public Comparator comparator=new Comparator() {

		@Override
		public int compare(Object arg0, Object arg1) {
			int flag = -1;
			Onhosts.hostInfo h1=(Onhosts.hostInfo)arg0;
			Onhosts.hostInfo h2=(Onhosts.hostInfo)arg1;
			//先比较在线与离线
			if(h1.getOnline()^h2.getOnline()){
				flag=h1.getOnline()?-1:1;
			}else{
				//在线或离线时，都要比较限制与不限制
				if(h1.getAccess()==0^h2.getAccess()==0){
					flag=h1.getAccess()==0?-1:1;
				}else{
					//在线状态与限制状态都相同时比较时间
					flag=h1.getCondtionTime()>h2.getCondtionTime()?1:h1.getCondtionTime()==h2.getCondtionTime()?0:-1 ;
				}
			}
			return flag;
		}
	};
}
