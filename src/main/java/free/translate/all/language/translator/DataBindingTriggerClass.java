/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package free.translate.all.language.translator;

public class DataBindingTriggerClass {


}
