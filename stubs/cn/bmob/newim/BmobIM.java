/* Stand-in for Bmob's IM SDK: one in-memory server that routes text messages between user ids. */
package cn.bmob.newim;

import cn.bmob.newim.bean.*;
import cn.bmob.newim.core.ConnectionStatus;
import cn.bmob.newim.event.OfflineMessageEvent;
import cn.bmob.newim.listener.*;

import java.util.*;

import org.greenrobot.eventbus.EventBus;

public class BmobIM {

	private static final BmobIM INSTANCE = new BmobIM();
	private static final Map<String, List<BmobIMMessage>> WAITING = new HashMap<>();

	private String connectedId;
	private ConnectStatusChangeListener statusListener;

	public static BmobIM getInstance() {
		return INSTANCE;
	}

	/**
	 * In this stub, connect succeeds at once and calls the listener before it returns, unlike the
	 * SDK, which connects over the network and reports later.
	 */
	public static void connect(String uid, ConnectListener listener) {
		INSTANCE.connectedId = uid;
		INSTANCE.tell(ConnectionStatus.CONNECTED);
		listener.done(uid, null);
		if (!waiting(uid).isEmpty()) {
			EventBus.getDefault().post(new OfflineMessageEvent());
		}
	}

	public void setOnConnectStatusChangeListener(ConnectStatusChangeListener listener) {
		statusListener = listener;
	}

	public BmobIMConversation startPrivateConversation(BmobIMUserInfo info, boolean isTransient, Object listener) {
		return new BmobIMConversation(info.getUserId());
	}

	public long getAllUnReadCount() {
		return connectedId == null ? 0 : waiting(connectedId).size();
	}

	public void clear() {
		connectedId = null;
		tell(ConnectionStatus.DISCONNECT);
	}

	public String getConnectedId() {
		return connectedId;
	}

	public static List<BmobIMMessage> waiting(String uid) {
		if (!WAITING.containsKey(uid)) {
			WAITING.put(uid, new ArrayList<BmobIMMessage>());
		}
		return WAITING.get(uid);
	}

	private void tell(ConnectionStatus status) {
		if (statusListener != null) {
			statusListener.onChange(status);
		}
	}
}
