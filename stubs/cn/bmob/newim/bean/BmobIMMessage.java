/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.bean;

import java.util.Map;

public class BmobIMMessage {

	private String content;
	private Map<String, Object> extraMap;

	public void setContent(String content) {
		this.content = content;
	}

	public void setExtraMap(Map<String, Object> extraMap) {
		this.extraMap = extraMap;
	}
}
