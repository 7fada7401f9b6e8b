// Stand-in for the outside automation library, which no registry serves: it-zone only declares a
// field of this type.
package automation.parser;

public class BeanParser<T> {

}
