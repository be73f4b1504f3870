/* Stand-in for Bmob's data SDK: finds the rows that BmobObject keeps in memory. */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.*;
import java.util.*;

public class BmobQuery<T> {

	private final Map<String, Object> where = new HashMap<>();
	private int limit = 100;
	private int skip;

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setSkip(int skip) {
		this.skip = skip;
	}

	public void addWhereEqualTo(String field, Object value) {
		where.put(field, value);
	}

	/**
	 * Ignored in this stub, while Bmob uses include to return a pointer field as the full object,
	 * which rows here already hold.
	 */
	public void include(String field) {
	}

	/** The table is the type argument of the listener's class. */
	@SuppressWarnings("unchecked")
	public void findObjects(Context context, FindListener<T> listener) {
		Class<?> type = (Class<?>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
				.getActualTypeArguments()[0];
		List<T> found = new ArrayList<>();
		for (BmobObject row : BmobObject.table(type)) {
			if (matches(row)) {
				found.add((T) row);
			}
		}
		int from = Math.min(skip, found.size());
		listener.onSuccess(found.subList(from, Math.min(from + limit, found.size())));
	}

	private boolean matches(BmobObject row) {
		try {
			for (Map.Entry<String, Object> condition : where.entrySet()) {
				Field field = row.getClass().getDeclaredField(condition.getKey());
				field.setAccessible(true);
				if (!condition.getValue().equals(field.get(row))) {
					return false;
				}
			}
			return true;
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}
}
