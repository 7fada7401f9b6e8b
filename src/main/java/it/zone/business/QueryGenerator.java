/*
 * Keeps one process-wide StringTemplate group, loaded from a directory path, and returns template
 * instances from it by name.
 */
package it.zone.business;

import org.antlr.stringtemplate.StringTemplate;
import org.antlr.stringtemplate.StringTemplateGroup;

public class QueryGenerator {

	private static StringTemplateGroup group;
	private static QueryGenerator instance;
	
	private QueryGenerator(String path) {
		group = new StringTemplateGroup("myGroup", path);
	}
	
	public static QueryGenerator getInstance(){
		return instance;
	}
	/**
	 * Later calls ignore their path and return the first instance. The no-argument getInstance
	 * returns null until this has run.
	 */
	public static QueryGenerator getInstance(String path){
		if(instance == null) {
			instance = new QueryGenerator(path);
		}
		return instance;
	}
	
	public StringTemplate getTemplate(String fileName) {
		return group.getInstanceOf(fileName);
		
	}
	
}
