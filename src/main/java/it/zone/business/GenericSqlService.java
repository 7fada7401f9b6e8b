package it.zone.business;

/**
 * Created by AbstractBusiness for each subclass; the library calls none of its members.
 */
public class GenericSqlService<T> {

}
