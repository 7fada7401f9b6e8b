// Stand-in for the outside automation library, which no registry serves: only what it-zone calls.
package automation.bean;

public class AutomationBean {

	private boolean update;

	public boolean isUpdate() {
		return update;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}

	/**
	 * A new, empty bean of the same runtime class.
	 */
	public AutomationBean getNewInstance() {
		try {
			return getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
