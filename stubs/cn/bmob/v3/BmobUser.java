/* Stand-in for Bmob's sign-in: the signed-in user is the one that the setting bmob.user names. */
package cn.bmob.v3;

public class BmobUser extends BmobObject {

	private String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/** Saved in the user table on first use; null while no one is signed in. */
	public static <T extends BmobUser> T getCurrentUser(Class<T> type) {
		String name = System.getProperty("bmob.user");
		if (name == null) {
			return null;
		}
		for (BmobObject row : table(type)) {
			if (name.equals(((BmobUser) row).username)) {
				return type.cast(row);
			}
		}
		try {
			T user = type.newInstance();
			user.setUsername(name);
			user.insert();
			return user;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
