/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.listener;

import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.v3.exception.BmobException;

public interface MessageSendListener {

	void done(BmobIMMessage msg, BmobException e);
}
