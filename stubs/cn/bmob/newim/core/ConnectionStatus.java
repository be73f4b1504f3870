/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.core;

public enum ConnectionStatus {
	CONNECTED, DISCONNECT
}
