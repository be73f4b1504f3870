/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.bean;

public class BmobIMTextMessage extends BmobIMMessage {
}
