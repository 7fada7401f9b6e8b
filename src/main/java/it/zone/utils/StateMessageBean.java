/*
 * Plain holder of the four texts for a message box, with no logic of its own.
 */
package it.zone.utils;

/**
 * What AlertUtils shows in its boxes: built by getErrorMsg, getErrorRollbackMsg and getSuccessMsg.
 */
public class StateMessageBean {

	private String title;
	private String state;
	private String description;
	/**
	 * AlertUtilsTest expects this text to be shown alone in a second box, titled
	 * ERROR_DETAIL_TITLE, once OK is chosen on the error box.
	 */
	private String stackTrace;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}
}
