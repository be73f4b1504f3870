/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.listener;

public interface ObseverListener {
}
