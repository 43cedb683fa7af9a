/*
 * Declares another empty type with no fields, methods or constructors of its own.
 */
package free.translate.all.language.translator.event;

@SuppressWarnings("unused")
public class Sentinel {
}
