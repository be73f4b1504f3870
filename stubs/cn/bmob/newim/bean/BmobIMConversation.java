/* Stand-in for Bmob's IM SDK: a conversation with one other user. */
package cn.bmob.newim.bean;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.listener.MessageSendListener;
import cn.bmob.v3.exception.BmobException;

import org.greenrobot.eventbus.EventBus;

public class BmobIMConversation {

	private final String otherId;

	public BmobIMConversation(String otherId) {
		this.otherId = otherId;
	}

	public static BmobIMConversation obtain(BmobIMClient client, BmobIMConversation conversation) {
		return conversation;
	}

	/**
	 * This stub queues the message locally and answers at once, unlike the SDK, which sends it
	 * over the network.
	 */
	public void sendMessage(BmobIMMessage msg, MessageSendListener listener) {
		String me = BmobIM.getInstance().getConnectedId();
		if (me == null) {
			listener.done(msg, new BmobException(9016, "not connected"));
			return;
		}
		BmobIM.waiting(otherId).add(msg);
		if (otherId.equals(me)) {
			EventBus.getDefault().post(new MessageEvent());
		}
		listener.done(msg, null);
	}
}
