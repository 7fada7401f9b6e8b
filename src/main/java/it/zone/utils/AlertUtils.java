/*
 * Builds and shows ZK Messagebox dialogs for errors, confirmations and successes. getErrorMsg and
 * getErrorRollbackMsg pack a fixed title, state and description into a StateMessageBean, along
 * with the exception's stack trace as text. showErrorMessage displays that bean, and its OK button
 * opens a second box with the trace. The confirm methods turn a button press into a ZK global
 * command named by the caller, posted through BindUtils, so a bound view model handling that
 * command name runs it.
 */
package it.zone.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.zkoss.bind.BindUtils;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Messagebox;

public class AlertUtils {

	/**
	 * Appended to every error description shown by showErrorMessage, turning the box into a yes/no
	 * question about opening the detail.
	 */
	public final static String DETAIL_TO_SEE = "\n\nvuoi vedere il dettaglio dell'errore?";
	public final static String ERROR_TITLE = "Errore";
	public final static String ERRORE_GRAVE_TITLE = "ERRORE GRAVE!!!";
	public final static String ERROR_DETAIL_TITLE = "Dettaglio Errore";
	/**
	 * State markers stored in StateMessageBean that tell error messages from success messages.
	 */
	public final static String ERROR_STATE = "ERROR_STATE";
	public final static String SUCCESS_TITLE = "Success";
	public final static String SUCCESS_DETAIL_TITLE = "Success";
	public final static String SUCCESS_STATE = "SUCCESS_STATE";
	public final static String DB_ERROR_DESCRIPTION = "Errore durante la connessione con il DataBase";
	public final static String DB_ERROR_ROLLBACK = "Errore durante la rollback: contattare il c.e.d.";
	public final static String SUCCESS_NUOVO_TESTATA_MESSAGE = "Nuova Testata salvata con successo";
	public final static String SUCCESS_UPDATE_TESTATA_MESSAGE = "Testata aggiornata con successo";
	public final static String ALERT_NO_ARTICLE_FOUND = "Nessun articolo trovato per il valore inserito";
	public final static String ALERT_TITLE = "Attenzione";
	public final static String ALERT_NO_ARTICLE_TYPE_MANAGED = "Tipo articolo non gestito";
	
	public static void showErrorMessage(final StateMessageBean msg){
		// OK opens the stack-trace box. The NO button raises onNo, which matches neither branch,
		// so it just closes the dialog.
		Messagebox.show(msg.getDescription() + DETAIL_TO_SEE, 
				msg.getTitle(), 
				Messagebox.OK + Messagebox.NO, 
				Messagebox.ERROR, 
				new EventListener() {
					public void onEvent(Event evt) throws InterruptedException {
						if (evt.getName().equals("onOK")){
							Messagebox.show(msg.getStackTrace(), 
									ERROR_DETAIL_TITLE, 
									Messagebox.OK, 
									Messagebox.ERROR);
						} else if (evt.getName().equals("onIgnore")){}
						}
		});					

	}
	
	public static void confirmMethodOnlyOK(final String method, String message){
		Messagebox.show(message, 
				ALERT_TITLE, 
				Messagebox.OK, 
				Messagebox.EXCLAMATION, 
				 new EventListener(){
		         @Override  
		         public void onEvent(Event evt) throws InterruptedException {
		        	 if (evt.getName().equals("onOK")){
		        		 // The null queue, scope and arguments leave BindUtils to post on its
		        		 // default queue with nothing attached. The command runs only if OK is
		        		 // pressed.
		        		 BindUtils.postGlobalCommand(null, null, method, null);
		        	 }
		         }  
		     }
		);
	}
	
	public static void confirmMethod(final String method, String message){
		Messagebox.show(message, 
				ALERT_TITLE, 
				Messagebox.OK + Messagebox.NO, 
				Messagebox.EXCLAMATION, 
				 new EventListener(){
		         @Override  
		         public void onEvent(Event evt) throws InterruptedException {
		        	 if (evt.getName().equals("onOK")){
		        		 BindUtils.postGlobalCommand(null, null, method, null);
		        	 } else if (evt.getName().equals("onIgnore")){
		        		 
		        	 }
		         }  
		     }
		);
	}
	
	
	
	/**
	 * Any event other than onOK posts methodNOK, including NO and closing the box, so each dialog
	 * ends in one of the two commands.
	 */
	public static void confirmMethods(
			final String methodOk, 
			final String methodNOK, 
			String message) {
		Messagebox.show(message, 
				ALERT_TITLE, 
				Messagebox.OK + Messagebox.NO,
				Messagebox.EXCLAMATION,
				new EventListener(){
		         public void onEvent(Event evt) throws InterruptedException {  	 
		        	 if (evt.getName().equals("onOK")){
		        		 BindUtils.postGlobalCommand(null, null, methodOk, null);
			     	 } else if (evt.getName().equals("onIgnore")){
			     		BindUtils.postGlobalCommand(null, null, methodNOK, null);
			     	 } else {
			     		BindUtils.postGlobalCommand(null, null, methodNOK, null);	 
			     	 }
		         }  
			}
		); 
	}


	public static StateMessageBean getErrorMsg(Exception e){
		StateMessageBean msg = new StateMessageBean();
		msg.setTitle(ERROR_TITLE);
		msg.setState(ERROR_STATE);
		msg.setDescription(DB_ERROR_DESCRIPTION);
		// The full trace text goes in the bean so showErrorMessage can offer it on demand.
		msg.setStackTrace(getStackTrace(e));
		return msg;
	}
	
	/**
	 * Same shape as getErrorMsg but with the severe title and the rollback description, for
	 * failures during rollback.
	 */
	public static StateMessageBean getErrorRollbackMsg(Exception e){
		StateMessageBean msg = new StateMessageBean();
		msg.setTitle(ERRORE_GRAVE_TITLE);
		msg.setState(ERROR_STATE);
		msg.setDescription(DB_ERROR_ROLLBACK);
		msg.setStackTrace(getStackTrace(e));
		return msg;
	}
	
	/**
	 * Unlike the error builders, it sets no stack trace, and the caller supplies the description.
	 */
	public static StateMessageBean getSuccessMsg(String description){
		StateMessageBean msg = new StateMessageBean();
		msg.setTitle(SUCCESS_TITLE);
		msg.setState(SUCCESS_STATE);
		msg.setDescription(description);
		return msg;
	}
	
	/**
	 * Prints the full printStackTrace output, causes included, into an in-memory writer and
	 * returns it as one string.
	 */
	public static String getStackTrace(Throwable aThrowable) {
		Writer result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		aThrowable.printStackTrace(printWriter);
		return result.toString();
	}
	
	public static void showSuccess(String content) {
		// Shows a single OK button, with no listener.
		Messagebox.show(content, SUCCESS_TITLE, Messagebox.OK, "OK");
	}

}
