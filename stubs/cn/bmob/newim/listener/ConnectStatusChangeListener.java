/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.listener;

import cn.bmob.newim.core.ConnectionStatus;

public interface ConnectStatusChangeListener {

	void onChange(ConnectionStatus status);
}
