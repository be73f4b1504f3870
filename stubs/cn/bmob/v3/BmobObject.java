/* Stand-in for Bmob's data SDK: each class's rows are kept in memory for the process. */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;

import java.io.Serializable;
import java.util.*;

public class BmobObject implements Serializable {

	private static final Map<Class<?>, List<BmobObject>> TABLES = new HashMap<>();

	private String objectId;

	public String getObjectId() {
		return objectId;
	}

	public void save(Context context, SaveListener listener) {
		insert();
		listener.onSuccess();
	}

	void insert() {
		objectId = UUID.randomUUID().toString().substring(0, 10);
		table(getClass()).add(this);
	}

	static List<BmobObject> table(Class<?> type) {
		if (!TABLES.containsKey(type)) {
			TABLES.put(type, new ArrayList<BmobObject>());
		}
		return TABLES.get(type);
	}
}
