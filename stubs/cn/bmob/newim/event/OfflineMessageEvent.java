/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.event;

public class OfflineMessageEvent {
}
