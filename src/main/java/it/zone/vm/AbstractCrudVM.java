/*
 * ZK MVVM base view model for a search, list and edit screen backed by an AbstractBusiness.
 * ricerca holds the search criteria, risultati the rows shown, nuovo the bean being created and
 * dettaglio the last row deleted. Each command calls business and then reloads risultati with the
 * same criteria. Failures are printed and shown through AlertUtils rather than propagated.
 * business must be set before init runs, because init searches at once.
 */
package it.zone.vm;

import automation.bean.AutomationBean;

import it.zone.business.AbstractBusiness;
import it.zone.utils.AlertUtils;
import it.zone.utils.StateMessageBean;

import java.util.ArrayList;

import org.zkoss.bind.annotation.BindingParam;
import org.zkoss.bind.annotation.Command;
import org.zkoss.bind.annotation.Init;
import org.zkoss.bind.annotation.NotifyChange;

public abstract class AbstractCrudVM {

	protected ArrayList<AutomationBean> risultati;
	protected AutomationBean ricerca;
	protected AutomationBean dettaglio;
	protected AutomationBean nuovo;
	protected AbstractBusiness<AutomationBean> business;

	@Init
	@Command
	@NotifyChange("*")
	public void init(){
		try {
			this.risultati = business.cerca(this.ricerca);
		} catch (Exception e) {
			e.printStackTrace();
			StateMessageBean msg = AlertUtils.getErrorMsg(e);
			AlertUtils.showErrorMessage(msg);
		}

	}

	@Command
	@NotifyChange("*")
	public void cerca(){
		try {
			this.risultati = business.cerca(ricerca);
		} catch (Exception e) {
			e.printStackTrace();
			StateMessageBean msg = AlertUtils.getErrorMsg(e);
			AlertUtils.showErrorMessage(msg);
		}
	}

	@Command
	@NotifyChange("*")
	public void elimina(@BindingParam("dettaglio") AutomationBean bean) {
		try {
			// The deleted row is stored in dettaglio before the call, so it stays set even if the
			// delete fails.
			this.dettaglio = bean;
			business.elimina(this.dettaglio);
			risultati = business.cerca(ricerca);
		} catch (Exception e) {
			e.printStackTrace();
			StateMessageBean msg = AlertUtils.getErrorMsg(e);
			AlertUtils.showErrorMessage(msg);
		}
	}


	@Command
	@NotifyChange("*")
	public void inserisci() {
		try {
			business.insersici(nuovo);
			// Swaps the just-inserted bean for the result of getNewInstance before reloading. If
			// insersici throws, nuovo is kept.
			nuovo = nuovo.getNewInstance();
			this.risultati = business.cerca(ricerca);
		} catch (Exception e) {
			e.printStackTrace();
			StateMessageBean msg = AlertUtils.getErrorMsg(e);
			AlertUtils.showErrorMessage(msg);
		}
	}
	
	@Command
	@NotifyChange("*")
	public void updateRow(@BindingParam("par") AutomationBean bean){
		// Only flags the row. Nothing is written until salva passes risultati to business.update,
		// which writes only flagged rows.
		bean.setUpdate(true);
	}

	@Command
	@NotifyChange("*")
	public void nuovo() {

	}

	@Command
	@NotifyChange("*")
	public void salva(){
		try {
			this.business.update(this.risultati);
			// The reload replaces the list, so the edited bean objects are dropped after a
			// successful save.
			this.risultati = business.cerca(this.ricerca);
		} catch (Exception e) {
			e.printStackTrace();
			StateMessageBean msg = AlertUtils.getErrorMsg(e);
			AlertUtils.showErrorMessage(msg);
		}
	}

	public ArrayList<AutomationBean> getRisultati() {
		return risultati;
	}

	public void setRisultati(ArrayList<AutomationBean> risultati) {
		this.risultati = risultati;
	}

	public AutomationBean getRicerca() {
		return ricerca;
	}

	public void setRicerca(AutomationBean ricerca) {
		this.ricerca = ricerca;
	}

	public AutomationBean getDettaglio() {
		return dettaglio;
	}

	public void setDettaglio(AutomationBean dettaglio) {
		this.dettaglio = dettaglio;
	}

	public AutomationBean getNuovo() {
		return nuovo;
	}

	public void setNuovo(AutomationBean nuovo) {
		this.nuovo = nuovo;
	}

	public AbstractBusiness getBusiness() {
		return business;
	}

	public void setBusiness(AbstractBusiness business) {
		this.business = business;
	}



}
