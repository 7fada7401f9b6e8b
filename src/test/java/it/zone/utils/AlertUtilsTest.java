/*
 * Tests AlertUtils with Messagebox and BindUtils mocked statically, so no ZK desktop is needed.
 * Each test opens a box, captures the listener passed to Messagebox.show, and fires events at it.
 * It then checks which global commands get posted or which further box opens.
 */
package it.zone.utils;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.zkoss.bind.BindUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Messagebox;

public class AlertUtilsTest {

	private MockedStatic<Messagebox> box;
	private MockedStatic<BindUtils> bind;

	@Before
	public void setUp() {
		box = Mockito.mockStatic(Messagebox.class);
		bind = Mockito.mockStatic(BindUtils.class);
	}

	@After
	public void tearDown() {
		// Static mocks must be closed, or the next test's mockStatic on the same class fails on
		// this thread.
		box.close();
		bind.close();
	}

	@SuppressWarnings("unchecked")
	private EventListener<Event> listener() {
		// forClass cannot carry the generic type, hence the unchecked warning suppressed above.
		ArgumentCaptor<EventListener<Event>> captor = ArgumentCaptor.forClass(EventListener.class);
		// Without times, verify demands exactly one show call with a listener, and getValue
		// returns the listener captured there.
		box.verify(() -> Messagebox.show(anyString(), anyString(), anyInt(), anyString(), captor.capture()));
		return captor.getValue();
	}

	private void posted(String method, int times) {
		// All four arguments are raw values, so the command must be posted with null for the three
		// others and the given name, exactly times times.
		bind.verify(() -> BindUtils.postGlobalCommand(null, null, method, null), times(times));
	}

	@Test
	public void okOnErrorBoxOpensStackTrace() throws Exception {
		StateMessageBean msg = AlertUtils.getErrorMsg(new IllegalStateException("guasto"));
		AlertUtils.showErrorMessage(msg);
		EventListener<Event> l = listener();
		// onNo must not open the stack trace box.
		l.onEvent(new Event("onNo"));
		box.verify(() -> Messagebox.show(anyString(), eq(AlertUtils.ERROR_DETAIL_TITLE), anyInt(), anyString()), never());
		l.onEvent(new Event("onOK"));
		box.verify(() -> Messagebox.show(msg.getStackTrace(), AlertUtils.ERROR_DETAIL_TITLE, Messagebox.OK, Messagebox.ERROR));
	}

	@Test
	public void confirmMethodPostsOnOkOnly() throws Exception {
		AlertUtils.confirmMethod("salva", "sicuro?");
		EventListener<Event> l = listener();
		l.onEvent(new Event("onNo"));
		posted("salva", 0);
		l.onEvent(new Event("onOK"));
		posted("salva", 1);
	}

	@Test
	public void confirmMethodsPostsNokOnAnyOtherEvent() throws Exception {
		AlertUtils.confirmMethods("si", "no", "sicuro?");
		EventListener<Event> l = listener();
		// onClose and onNo both count as refusal, so no is posted twice.
		l.onEvent(new Event("onClose"));
		l.onEvent(new Event("onNo"));
		posted("no", 2);
		posted("si", 0);
		l.onEvent(new Event("onOK"));
		posted("si", 1);
		// OK posts si once and leaves the count for no at two.
		posted("no", 2);
	}
}
