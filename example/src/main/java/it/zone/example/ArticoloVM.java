/*
 * Configures AbstractCrudVM with an ArticoloBusiness and empty Articolo beans; @Init(superclass =
 * true) has ZK run the parent's init method.
 */
package it.zone.example;

import it.zone.vm.AbstractCrudVM;

import org.zkoss.bind.annotation.Init;

@Init(superclass = true)
public class ArticoloVM extends AbstractCrudVM {

	public ArticoloVM() {
		setBusiness(new ArticoloBusiness());
		ricerca = new Articolo();
		nuovo = new Articolo();
	}
}
