/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

public interface ConnectListener {

	void done(String uid, BmobException e);
}
